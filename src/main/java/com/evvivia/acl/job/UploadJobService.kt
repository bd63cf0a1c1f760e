/*
 * Uploads one locally stored, not-yet-synced application form to the server as a background job.
 * onStartJob builds the key-value store if needed and injects the network, database and preference
 * dependencies, which must happen before uploadRequest touches them. uploadRequest reads the
 * pending form on an IO coroutine, turns it into multipart parts through createRequest plus six
 * item lists, and waits for the response. On success it broadcasts "SyncComplete" and stores the
 * returned applicant ID. The coroutine ends the job itself: no form or a non-success response
 * finishes without retry, while any thrown error is logged and asks for a reschedule.
 */
package com.evvivia.acl.job

import android.content.Intent
import android.support.v4.content.LocalBroadcastManager
import android.webkit.MimeTypeMap
import com.crashlytics.android.Crashlytics
import com.firebase.jobdispatcher.JobParameters
import com.firebase.jobdispatcher.JobService
import com.orhanobut.hawk.Hawk
import com.evvivia.acl.model.AclApplication
import com.evvivia.acl.model.dagger.PreferencesService
import com.evvivia.acl.model.database.AppDatabase
import com.evvivia.acl.model.entity.ApplicationDetail
import com.evvivia.acl.model.retrofit.NetworkApi
import com.evvivia.acl.utils.getOnlyNumber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.RequestBody
import timber.log.Timber
import java.io.File
import javax.inject.Inject

/**
 * Runs under Firebase JobDispatcher, and sends at most one form per run: whichever one nonSyncForm
 * returns.
 */
class UploadJobService : JobService() {

    /**
     * These three fields are filled by appComponent.inject in onStartJob; they are lateinit, so
     * reading any of them before that call throws.
     */
    @Inject
    lateinit var service: NetworkApi
    @Inject
    lateinit var db: AppDatabase
    @Inject
    lateinit var preferencesService: PreferencesService

    /**
     * Returns true while the upload runs in its coroutine, which calls jobFinished when it ends
     * and asks for a reschedule when it fails. Returns false when setup fails.
     */
    override fun onStartJob(job: JobParameters): Boolean {
        //background tasks
        try {
            // Initialize Hawk
            if (!Hawk.isBuilt())
                Hawk.init(this).build()

            (application as AclApplication).appComponent.inject(this)
            uploadRequest(job)
            return true
        }catch (e : Exception){
            // Any setup failure is swallowed, and the job reports itself finished.
            Timber.d("")
        }
        return false
    }

    /**
     * Returning true asks the dispatcher to reschedule the job when the system stops it before
     * jobFinished is called.
     */
    override fun onStopJob(job: JobParameters): Boolean {
        return true
    }

    /**
     * Returns at once, so onStartJob can report the job as still running while the upload
     * continues in the coroutine.
     */
    private  fun uploadRequest(job: JobParameters){

        // The IO dispatcher keeps the database and network calls off the main thread, where
        // onStartJob is called.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // A null pending form skips the request entirely and falls through to jobFinished
                // with no retry.
                db.appliactionDao.nonSyncForm?.let {

                    // Form fields and files go as one part map, and the six list getters supply
                    // the repeated item sections; await suspends this coroutine until the call
                    // completes or throws.
                    val response = service.getRegistrationResponse(
                        createRequest(it),
                        it.getTrainingItemsList(),
                        it.getQualitiesitemsList(),
                        it.getExperienceitemsList(),
                        it.getFuturePlanitemsList(),
                        it.getApplyPositiontemsList(),
                        it.getDeclrationItemsList()
                    ).await()
                    // A non-success status is not an exception, so it neither broadcasts nor
                    // retries, and the job still ends as finished.
                    if (response.isSuccessful) {
                        // The broadcast goes out before the ID update below, so a receiver that
                        // reads the database right away may not yet see the new ID.
                        val intent = Intent("SyncComplete")
                        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
                        // Only a non-null applicant_id in the response body is written back to the
                        // database.
                        response.body()?.applicant_id?.let { applicantId ->
                            db.appliactionDao.updateApplicationId(applicantId)
                        }
                    }
                }
                // Passing false marks the attempt as done with no rerun, and this also covers the
                // case where no form was pending.
                jobFinished(job, false)
            }catch (e : Exception){
                // Any throw from the database, the request or await lands here, and passing true
                // asks the dispatcher to retry later.
                Crashlytics.logException(e)
                jobFinished(job, true)
            }
        }
    }
    /**
     * Builds the multipart part map keyed by server field names. Text fields become text/plain
     * bodies, and each of the six image paths goes through the same file-or-placeholder block.
     */
    private fun createRequest(appDetail : ApplicationDetail): HashMap<String, RequestBody> {
        val map = HashMap<String, RequestBody>()
        try {
            // Any throw in this outer block is logged, and the map is returned with only the
            // entries added before it.
            map["imei_no"] = RequestBody.create(MediaType.parse("text/plain"), preferencesService.imeiNumber)
            map["app_id"] = RequestBody.create(MediaType.parse("text/plain"), preferencesService.mobileNumber.getOnlyNumber())
            // Also writes the digits-only mobile number into the passed entity's app_id, which
            // changes the caller's object in memory.
            appDetail.app_id = preferencesService.mobileNumber.getOnlyNumber()
            map["app_version"] = RequestBody.create(MediaType.parse("text/plain"), preferencesService.appVersion)
            map["name"] = RequestBody.create(MediaType.parse("text/plain"), appDetail.name)
            map["gender_id"] = RequestBody.create(MediaType.parse("text/plain"), appDetail.gender)
            map["date_of_birth"] = RequestBody.create(MediaType.parse("text/plain"), appDetail.age)
            try{
                // For a path such as /storage/p.jpg, the text after the last dot (.jpg) is handed
                // to MimeTypeMap to find the MIME type. A path with no dot makes lastIndexOf
                // return -1, so substring throws and the catch below takes over.
                if(appDetail.profile_photo.length > 0) {
                    val ext = appDetail.profile_photo.substring(appDetail.profile_photo.lastIndexOf("."))
                    val extType = MimeTypeMap.getFileExtensionFromUrl(ext)
                    val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extType)
                    val file = File(appDetail.profile_photo)
                    if(!file.exists()){
                        // When the file is missing, an empty placeholder part is still sent under
                        // the plain name, so the field stays present in the request.
                        map["profile_photo"] = RequestBody.create(MediaType.parse("*/*"), "")
                    }else {
                        val reqFile = RequestBody.create(MediaType.parse(mimeType!!), file)
                        // The key closes the quoted part name and adds a filename attribute; for
                        // example, file p.jpg gives profile_photo"; filename="p.jpg, so a
                        // form-data header that quotes the key also names the file.
                        map["profile_photo\"; filename=\"" + file.name] = reqFile
                    }
                }else{
                    map["profile_photo"] = RequestBody.create(MediaType.parse("*/*"), "")
                }
            }catch (e: Exception){
                // Catches the no-dot substring failure and the null MIME type that an unknown
                // extension produces at the !! above, and falls back to the same empty part.
                map["profile_photo"] = RequestBody.create(MediaType.parse("*/*"), "")
            }

            map["name_of_father_husband"] = RequestBody.create(MediaType.parse("text/plain"), appDetail.fatherName)
            try{
                // Follows the same steps as the profile photo, but for the house photo path and
                // its own field name.
                if(appDetail.home_photo.length > 0) {
                    val ext = appDetail.home_photo.substring(appDetail.home_photo.lastIndexOf("."))
                    val extType = MimeTypeMap.getFileExtensionFromUrl(ext)
                    val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extType)
                    val file = File(appDetail.home_photo)
                    if(!file.exists()){
                        map["photo_of_your_house"] = RequestBody.create(MediaType.parse("*/*"), "")
                    }else {
                        val reqFile = RequestBody.create(MediaType.parse(mimeType!!), file)
                        map["photo_of_your_house\"; filename=\"" + file.name] = reqFile
                    }
                }else{
                    map["photo_of_your_house"] = RequestBody.create(MediaType.parse("*/*"), "")
                }
            }catch (e: Exception){
                map["photo_of_your_house"] = RequestBody.create(MediaType.parse("*/*"), "")
            }

            map["hamlet"] = RequestBody.create(MediaType.parse("text/plain"), appDetail.addressHalmet)
            map["village"] = RequestBody.create(MediaType.parse("text/plain"), appDetail.addressVillage)
            map["gp"] = RequestBody.create(MediaType.parse("text/plain"), appDetail.addressGp)
            map["pincode"] = RequestBody.create(MediaType.parse("text/plain"), appDetail.addressPin)
            map["district"] = RequestBody.create(MediaType.parse("text/plain"), appDetail.address_district)
            map["mobile_no"] = RequestBody.create(MediaType.parse("text/plain"), appDetail.mobileno)
            map["alternate_mobile_no"] = RequestBody.create(MediaType.parse("text/plain"), appDetail.alternateMobileno)
            map["whatsapp_no"] = RequestBody.create(MediaType.parse("text/plain"), appDetail.whatsappno)
            map["email_id"] = RequestBody.create(MediaType.parse("text/plain"), appDetail.emailid)

            try{
                // The front and back ID card images follow the same path-to-part steps, each with
                // its own empty-part fallback.
                if(appDetail.aadharcard_front.length > 0) {
                    val ext = appDetail.aadharcard_front.substring(appDetail.aadharcard_front.lastIndexOf("."))
                    val extType = MimeTypeMap.getFileExtensionFromUrl(ext)
                    val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extType)
                    val file = File(appDetail.aadharcard_front)
                    if(!file.exists()){
                        map["aadhar_card_image_front"] = RequestBody.create(MediaType.parse("*/*"), "")
                    }else {
                        val reqFile = RequestBody.create(MediaType.parse(mimeType!!), file)
                        map["aadhar_card_image_front\"; filename=\"" + file.name] = reqFile
                    }
                }else{
                    map["aadhar_card_image_front"] = RequestBody.create(MediaType.parse("*/*"), "")
                }

            }catch (e: Exception){
                map["aadhar_card_image_front"] = RequestBody.create(MediaType.parse("*/*"), "")
            }

            try{

                if(appDetail.aadharcard_back.length > 0) {
                    val ext = appDetail.aadharcard_back.substring(appDetail.aadharcard_back.lastIndexOf("."))
                    val extType = MimeTypeMap.getFileExtensionFromUrl(ext)
                    val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extType)
                    val file = File(appDetail.aadharcard_back)
                    if(!file.exists()){
                        map["aadhar_card_image_back"] = RequestBody.create(MediaType.parse("*/*"), "")
                    }else {
                        val reqFile = RequestBody.create(MediaType.parse(mimeType!!), file)
                        map["aadhar_card_image_back\"; filename=\"" + file.name] = reqFile
                    }
                }else{
                    map["aadhar_card_image_back"] = RequestBody.create(MediaType.parse("*/*"), "")
                }

            }catch (e: Exception){
                map["aadhar_card_image_back"] = RequestBody.create(MediaType.parse("*/*"), "")
            }
            map["education"] = RequestBody.create(MediaType.parse("text/plain"), appDetail.education)

            // The eight experience selections and the four digital proficiency answers below are
            // each sent as the string form of the stored value.
            map["experience_se_value_1"] = RequestBody.create(MediaType.parse("text/plain"), appDetail.total_exp_0_select.toString())
            map["experience_se_value_2"] = RequestBody.create(MediaType.parse("text/plain"), appDetail.total_exp_1_select.toString())
            map["experience_se_value_3"] = RequestBody.create(MediaType.parse("text/plain"), appDetail.total_exp_2_select.toString())
            map["experience_se_value_4"] = RequestBody.create(MediaType.parse("text/plain"), appDetail.total_exp_3_select.toString())
            map["experience_se_value_5"] = RequestBody.create(MediaType.parse("text/plain"), appDetail.total_exp_4_select.toString())
            map["experience_se_value_6"] = RequestBody.create(MediaType.parse("text/plain"), appDetail.total_exp_5_select.toString())

            map["experience_se_value_7"] = RequestBody.create(MediaType.parse("text/plain"), appDetail.total_exp_6_select.toString())
            map["experience_se_value_8"] = RequestBody.create(MediaType.parse("text/plain"), appDetail.total_exp_7_select.toString())

            map["dp_own_smart_phone"] = RequestBody.create(MediaType.parse("text/plain"), appDetail.digital_profiency_1.toString())
            map["dp_own_computer_laptop"] = RequestBody.create(MediaType.parse("text/plain"), appDetail.digital_profiency_2.toString())
            map["dp_use_social_regularly"] = RequestBody.create(MediaType.parse("text/plain"), appDetail.digital_profiency_3.toString())
            map["dp_how_long_using_smart_phone"] = RequestBody.create(MediaType.parse("text/plain"), appDetail.digital_profiency_4.toString())

            map["reference_person1_name"] = RequestBody.create(MediaType.parse("text/plain"), appDetail.reference_name_1)
            map["reference_person1_phone_no"] = RequestBody.create(MediaType.parse("text/plain"), appDetail.reference_phone_1)
            // The brief introductions go through toString, unlike the name and phone fields of the
            // same reference.
            map["reference_person1_brief_introduction"] = RequestBody.create(MediaType.parse("text/plain"), appDetail.reference_brief_intro_1.toString())
            try{
                // Reference photos use the same file-or-empty-part rule, once per reference
                // person, under separate field names.
                if(appDetail.reference_image_1.length > 0) {
                    val ext = appDetail.reference_image_1.substring(appDetail.reference_image_1.lastIndexOf("."))
                    val extType = MimeTypeMap.getFileExtensionFromUrl(ext)
                    val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extType)
                    val file = File(appDetail.reference_image_1)
                    if(!file.exists()){
                        map["reference_person1_photo"] = RequestBody.create(MediaType.parse("*/*"), "")
                    }else {
                        val reqFile = RequestBody.create(MediaType.parse(mimeType!!), file)
                        map["reference_person1_photo\"; filename=\"" + file.name] = reqFile
                    }
                }else{
                    map["reference_person1_photo"] = RequestBody.create(MediaType.parse("*/*"), "")
                }
            }catch (e: Exception){
                map["reference_person1_photo"] = RequestBody.create(MediaType.parse("*/*"), "")
            }
            map["reference_person2_name"] = RequestBody.create(MediaType.parse("text/plain"), appDetail.reference_name_2)
            map["reference_person2_phone_no"] = RequestBody.create(MediaType.parse("text/plain"), appDetail.reference_phone_2)
            map["reference_person2_brief_introduction"] = RequestBody.create(MediaType.parse("text/plain"), appDetail.reference_brief_intro_2.toString())
            // The chosen post is sent as the string form of appDetail.post.
            map["post_id"] = RequestBody.create(MediaType.parse("text/plain"), appDetail.post.toString())
            try{
                if(appDetail.reference_image_2.length > 0) {
                    val ext = appDetail.reference_image_2.substring(appDetail.reference_image_2.lastIndexOf("."))
                    val extType = MimeTypeMap.getFileExtensionFromUrl(ext)
                    val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extType)
                    val file = File(appDetail.reference_image_2)
                    if(!file.exists()){
                        map["reference_person2_photo"] = RequestBody.create(MediaType.parse("*/*"), "")
                    }else {
                        val reqFile = RequestBody.create(MediaType.parse(mimeType!!), file)
                        map["reference_person2_photo\"; filename=\"" + file.name] = reqFile
                    }
                }else{
                    map["reference_person2_photo"] = RequestBody.create(MediaType.parse("*/*"), "")
                }

            }catch (e: Exception){
                map["reference_person2_photo"] = RequestBody.create(MediaType.parse("*/*"), "")
            }
        }catch ( e : Exception){
            Crashlytics.logException(e)
        }
        // The map is returned even after the outer catch, so uploadRequest may send a map that
        // lacks the fields after the failing step.
        return map
    }
}
