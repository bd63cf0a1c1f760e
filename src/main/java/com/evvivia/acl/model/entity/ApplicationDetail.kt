package com.evvivia.acl.model.entity

import android.arch.persistence.room.Entity
import android.arch.persistence.room.Index
import android.arch.persistence.room.PrimaryKey

/**
 * A second row with the same app_id breaks the unique index, so its insert either fails or
 * replaces the old row, depending on the insert's conflict strategy.
 */
@Entity(tableName = "application_detail", indices = arrayOf(Index(unique = true, value = ["app_id"])))
class ApplicationDetail {

    // With autoGenerate, Room treats the default 0 as unset and assigns a new key on insert, so
    // leave it at 0 when creating a row.
    @PrimaryKey(autoGenerate = true)
    var id1: Int = 0

    // This starts empty, so under the unique index two rows both still holding the default would
    // conflict.
    var app_id: String = ""
    var name: String = ""
    var fatherName: String = ""
    var gender: String = ""
    var age: String = ""
    var profile_photo: String = ""
    var home_photo: String = ""
    var addressHalmet: String = ""
    var addressVillage: String = ""
    var addressGp: String = ""
    var addressPin: String = ""
    var address_district: String = ""

    var mobileno: String = ""
    var alternateMobileno: String = ""
    var whatsappno: String = ""
    var emailid: String = ""


    // This is separate from the primary key id1, and null means no value was set.
    var id : Int? = null

    var education: String = ""
    var training1: Int = 0
    var training2: Int = 0
    var training3: Int = 0
    var training4: Int = 0
    // These default to -1 rather than 0 like the other choice fields, and no method here reads
    // them; digital_profiency_3 is a String while the others are Int.
    var digital_profiency_1: Int = -1
    var digital_profiency_2: Int = -1
    var digital_profiency_3: String = ""
    var digital_profiency_4: Int = -1
    //Qualities Yourself
    var qualities_1: Int = 0
    var qualities_2: Int = 0
    var qualities_3: Int = 0
    var qualities_4: Int = 0
    var qualities_5: Int = 0
    //Total experiences
    var total_exp_0: Int = 0
    var total_exp_1: Int = 0
    var total_exp_2: Int = 0
    var total_exp_3: Int = 0
    var total_exp_4: Int = 0
    var total_exp_5: Int = 0
    var total_exp_6: Int = 0
    var total_exp_7: Int = 0
    // The _select variants are not read by isTotalExpChecked or getExperienceitemsList, which look
    // only at total_exp_0 to total_exp_7.
    var total_exp_0_select: Int = 0
    var total_exp_1_select: Int = 0
    var total_exp_2_select: Int = 0
    var total_exp_3_select: Int = 0
    var total_exp_4_select: Int = 0
    var total_exp_5_select: Int = 0
    var total_exp_6_select: Int = 0
    var total_exp_7_select: Int = 0

    //Future Plans
    var future_plan_1: Int = 0
    var future_plan_2: Int = 0
    var future_plan_3: Int = 0
    var future_plan_4: Int = 0
    var future_plan_5: Int = 0
    var future_plan_6: Int = 0
    var future_plan_7: Int = 0
    //Declrations
    var declaration_1: Int = 0
    var declaration_2: Int = 0
    var declaration_3: Int = 0
    var declaration_4: Int = 0
    var declaration_5: Int = 0
    var declaration_6: Int = 0
    var declaration_7: Int = 0
    var declaration_8: Int = 0

    var aadharcard_front: String = ""
    var aadharcard_back: String = ""
    var reference_name_1: String = ""
    var reference_phone_1: String = ""
    var reference_image_1: String = ""
    var reference_name_2: String = ""
    var reference_phone_2: String = ""
    var reference_image_2: String = ""
    // save starts at 1 while post and synced start at 0, and nothing in this class reads them.
    var save: Int = 1
    var apply_for_position_1: Int = 0
    var apply_for_position_2: Int = 0
    var apply_for_position_3: Int = 0
    var apply_for_position_4: Int = 0
    var apply_for_position_5: Int = 0
    var apply_for_position_6: Int = 0
    var apply_for_position_7: Int = 0
    var apply_for_position_8: Int = 0
    var post: Int = 0
    // For these, 0 counts as no answer, as tested by isReferenceBreifIntro1Empty and
    // isReferenceBreifIntro2Empty.
    var reference_brief_intro_1: Int = 0
    var reference_brief_intro_2: Int = 0
    var synced: Int = 0
    // The applicant id the registration server gave; null until the form is submitted.
    var applicationId: String? = null


    // Callers treat true as missing input.
    fun isNameEmpty(): Boolean {
        return name.length == 0
    }

    // This is also true for an empty name, so "" and "ab" are both invalid and "abc" is not. Check
    // isNameEmpty first to tell the two cases apart. Spaces count toward the length, so "   "
    // passes.
    fun isNameInvalid(): Boolean {
        return name.length < 3
    }

    fun isFatherNameEmpty(): Boolean {
        return fatherName.length == 0
    }

    fun isFatherNameInvalid(): Boolean {
        return fatherName.length < 3
    }

    // Only emptiness is tested, so a non-numeric age such as "abc" passes.
    fun isAgeEmpty(): Boolean {
        return age.length == 0
    }

    fun isEmailEmpty(): Boolean {
        return emailid.length == 0
    }

    fun isAddressHalmetEmpty(): Boolean {
        return addressHalmet.length == 0
    }

    fun isAddressHalmetInvalid(): Boolean {
        return addressHalmet.length < 3
    }

    fun isAddresVillageEmpty(): Boolean {
        return addressVillage.length == 0
    }

    fun isAddresVillageInvalid(): Boolean {
        return addressVillage.length < 3
    }

    fun isAddressGpEmpty(): Boolean {
        return addressGp.length == 0
    }

    fun isAddressGpInvalid(): Boolean {
        return addressGp.length < 3
    }

    // Only emptiness is tested, with no check on length or digits.
    fun isPinEmpty(): Boolean {
        return addressPin.length == 0
    }

    fun isAddressDistrictEmpty(): Boolean {
        return address_district.length == 0
    }

    fun isAddressDistrictInvalid(): Boolean {
        return address_district.length < 3
    }

    // This and the other phone checks test only emptiness, not the format or the length of the
    // number.
    fun isMobileNoEmpty(): Boolean {
        return mobileno.length == 0
    }

    fun isAlternateMobileNoEmpty(): Boolean {
        return alternateMobileno.length == 0
    }

    fun isWhatsappNoEmpty(): Boolean {
        return whatsappno.length == 0
    }

    fun isAadharcardFrontEmpty(): Boolean {
        return aadharcard_front.length == 0
    }

    fun isAadharcardBackEmpty(): Boolean {
        return aadharcard_back.length == 0
    }

    fun isReferenceFirstnameisEmpty(): Boolean {
        return reference_name_1.length == 0
    }

    fun isReferenceFirstNameInvalid(): Boolean {
        return reference_name_1.length < 3
    }

    fun isReferenceFirstMobileEmpty(): Boolean {
        return reference_phone_1.length == 0
    }

   // Reference breif introduction

    fun isReferenceBreifIntro1Empty(): Boolean {
        // Any nonzero value counts as answered, including negative ones.
        return reference_brief_intro_1 == 0
    }

    fun isReferenceSecondNameisEmpty(): Boolean {
        return reference_name_2.length == 0
    }

    fun isReferenceSecondNameInvalid(): Boolean {
        return reference_name_2.length < 3
    }

    fun isReferenceSecondMobileisEmpty(): Boolean {
        return reference_phone_2.length == 0
    }

    fun isReferenceBreifIntro2Empty(): Boolean {
        return reference_brief_intro_2  == 0
    }

    // True when at least one flag is exactly 1; a flag holding any other nonzero value, such as 2,
    // does not count as checked.
    fun isTrainingChecked(): Boolean {
        return (training1 == 1 || training2 == 1 || training3 == 1 || training4 == 1)
    }

    //Qualities
    fun isQualityChecked(): Boolean {
        return (qualities_1 == 1 || qualities_2 == 1 || qualities_3 == 1 || qualities_4 == 1 || qualities_5 == 1)
    }

    //Total experiences
    fun isTotalExpChecked(): Boolean {
        // Reads total_exp_0 through total_exp_7; the _select fields do not affect the result.
        return (total_exp_0 == 1 || total_exp_1 == 1 || total_exp_2 == 1 || total_exp_3 == 1 || total_exp_4 == 1||total_exp_5==1 || total_exp_6 == 1 || total_exp_7 == 1)
    }

    //Future Plan
    fun isFuturePlanChecked(): Boolean {
        return (future_plan_1 == 1 || future_plan_2 == 1 || future_plan_3 == 1 || future_plan_4 == 1 || future_plan_5 == 1||future_plan_6 == 1 || future_plan_7 == 1)
    }

    //Declrations
    fun isDeclarationChecked(): Boolean {
        // Needs only one of the eight declarations, not all of them; with every flag at 0 the
        // result is false.
        return declaration_1 == 1 || declaration_2 == 1 || declaration_3 == 1 || declaration_4 == 1 || declaration_5 == 1 || declaration_6 == 1 || declaration_7 == 1 || declaration_8 == 1
    }

    fun isApplyPositionChecked(): Boolean {
        return (apply_for_position_1 == 1 || apply_for_position_2 == 1 || apply_for_position_3 == 1 || apply_for_position_4 == 1 || apply_for_position_5 == 1 || apply_for_position_6 == 1 || apply_for_position_7 == 1 || apply_for_position_8 == 1)
    }

    fun isGenderNotSelected(): Boolean {
        return gender.length == 0
    }

    fun isEducationNotChecked(): Boolean {
        return education.length == 0
    }

    // Builds a new list of 1-based positions in ascending order, for example declaration_2 = 1 and
    // declaration_5 = 1 give [2, 5]. With no flag at 1 the list is empty, which matches
    // isDeclarationChecked returning false.
    fun getDeclrationItemsList(): ArrayList<Int> {
        val list = ArrayList<Int>()
        if(declaration_1==1){
            list.add(1)
        }
        if(declaration_2==1){
            list.add(2)
        }
        if(declaration_3==1){
            list.add(3)
        }
        if(declaration_4==1){
            list.add(4)
        }
        if(declaration_5==1){
            list.add(5)
        }
        if(declaration_6==1){
            list.add(6)
        }
        if(declaration_7==1){
            list.add(7)
        }
        if(declaration_8==1){
            list.add(8)
        }
        return list
    }

    // Tests the same eight fields with the same == 1 rule as isApplyPositionChecked, so this list
    // is empty exactly when that method returns false.
    fun getApplyPositiontemsList(): ArrayList<Int> {
        val list = ArrayList<Int>()
        if(apply_for_position_1==1){
            list.add(1)
        }
        if(apply_for_position_2==1){
            list.add(2)
        }
        if(apply_for_position_3==1){
            list.add(3)
        }
        if(apply_for_position_4==1){
            list.add(4)
        }
        if(apply_for_position_5==1){
            list.add(5)
        }
        if(apply_for_position_6==1){
            list.add(6)
        }
        if(apply_for_position_7==1){
            list.add(7)
        }
        if(apply_for_position_8==1){
            list.add(8)
        }
        return list
    }

    // Returns at most seven entries, one for each future_plan field that is 1, in field order.
    fun getFuturePlanitemsList(): ArrayList<Int> {
        val list = ArrayList<Int>()
        if(future_plan_1==1){
            list.add(1)
        }
        if(future_plan_2==1){
            list.add(2)
        }
        if(future_plan_3==1){
            list.add(3)
        }
        if(future_plan_4==1){
            list.add(4)
        }
        if(future_plan_5==1){
            list.add(5)
        }
        if(future_plan_6==1){
            list.add(6)
        }
        if(future_plan_7==1){
            list.add(7)
        }
        return list
    }

    // The fields start at total_exp_0 but the positions start at 1, so each value is the field
    // number plus one. For example total_exp_0 = 1 and total_exp_3 = 1 give [1, 4].
    fun getExperienceitemsList(): ArrayList<Int> {
        val list = ArrayList<Int>()
        if(total_exp_0==1){
            list.add(1)
        }
        if(total_exp_1==1){
            list.add(2)
        }
        if(total_exp_2==1){
            list.add(3)
        }
        if(total_exp_3==1){
            list.add(4)
        }
        if(total_exp_4==1){
            list.add(5)
        }
        if(total_exp_5==1){
            list.add(6)
        }

        if(total_exp_6==1){
            list.add(7)
        }
        if(total_exp_7==1){
            list.add(8)
        }
        return list
    }

    // Returns at most five entries, for example qualities_2 = 1 alone gives [2].
    fun getQualitiesitemsList(): ArrayList<Int> {
        val list = ArrayList<Int>()
        if(qualities_1==1){
            list.add(1)
        }
        if(qualities_2==1){
            list.add(2)
        }
        if(qualities_3==1){
            list.add(3)
        }
        if(qualities_4==1){
            list.add(4)
        }
        if(qualities_5==1){
            list.add(5)
        }
        return list
    }

    // Field number and position match, so training1 = 1 and training4 = 1 give [1, 4].
    fun getTrainingItemsList(): ArrayList<Int> {
        val list = ArrayList<Int>()
        if(training1==1){
            list.add(1)
        }
        if(training2==1){
            list.add(2)
        }
        if(training3==1){
            list.add(3)
        }
        if(training4==1){
            list.add(4)
        }
        return list
    }

}
