/*
 * Drives the last page of a multi-page application form: eight declaration checkboxes plus Save
 * and Submit buttons acting on the ApplicationDetail held by HomeActivity. Checkbox changes write
 * declaration_1..declaration_8 straight into that object. Both buttons first run validate, which
 * checks fields from every page and scrolls the host pager back to the first one that fails. Save
 * stores the record locally. Submit builds a multipart map of text and file parts, sends it
 * through HomeViewModel and then stores the record, marked synced or unsynced, through
 * insertFormToDatabase. onViewCreated must run before any button or checkbox callback, because
 * appDetail and preferencesService are lateinit and only set there.
 */
package com.evvivia.acl.view.fragment

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.CompoundButton

import com.crashlytics.android.Crashlytics
import com.evvivia.acl.R
import com.evvivia.acl.model.dagger.PreferencesService
import com.evvivia.acl.model.entity.ApplicationDetail
import com.evvivia.acl.utils.getOnlyNumber
import com.evvivia.acl.utils.hideKeyboard
import com.evvivia.acl.utils.isEmailValid
import com.evvivia.acl.utils.isNetworkAvailable
import com.evvivia.acl.utils.isNumberValid
import com.evvivia.acl.utils.toastError
import com.evvivia.acl.utils.toastSuccess
import com.evvivia.acl.view.activity.ApplicationIdActivity
import com.evvivia.acl.view.activity.HomeActivity
import com.evvivia.acl.viewmodel.HomeViewModel

import java.io.File

import kotlinx.android.synthetic.main.fragment_question_5.*

import okhttp3.MediaType
import okhttp3.RequestBody

import org.jetbrains.anko.alert
import org.jetbrains.anko.indeterminateProgressDialog
import org.jetbrains.anko.okButton
import org.jetbrains.anko.startActivity

/**
 * Acts as its own OnCheckedChangeListener, so one callback serves all eight declaration checkboxes
 * and dispatches on which view fired.
 */
class QuestionFragment5 : Fragment(), CompoundButton.OnCheckedChangeListener {

  /**
   * Not injected here; onViewCreated copies it from HomeActivity. createRequest reads the IMEI,
   * mobile number and app version from it, so it has to be set before Submit is pressed.
   */
  lateinit var preferencesService: PreferencesService

  /**
   * Read from the host's appDetail property in onViewCreated. Every read and write in this
   * fragment goes through this field, including the sync and save flags set after a server reply.
   */
  private lateinit var appDetail: ApplicationDetail

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // attachToRoot is false, so the container only supplies layout parameters and the fragment
    // manager attaches the returned view itself.
    return inflater.inflate(R.layout.fragment_question_5, container, false)
  }

  /**
   * Runs after inflation, so the synthetic checkbox and button properties resolve. The casts throw
   * ClassCastException if the fragment is hosted by any activity other than HomeActivity.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    appDetail = (activity as HomeActivity).appDetail
    preferencesService = (activity as HomeActivity).preferencesService
    // A non-empty name is taken to mean the record was filled in before, so the saved declaration
    // states are restored. initValue runs before addListeners, so setting isChecked here does not
    // call onCheckedChanged and write the same values back.
    if (appDetail.name.length > 0) initValue()
    addListeners()
  }

  /**
   * Wires all interaction for the page. It is called once from onViewCreated, after appDetail has
   * been assigned.
   */
  private fun addListeners() {
    cbDeclaration1.setOnCheckedChangeListener(this)
    cbDeclaration2.setOnCheckedChangeListener(this)
    cbDeclaration3.setOnCheckedChangeListener(this)
    cbDeclaration4.setOnCheckedChangeListener(this)
    cbDeclaration5.setOnCheckedChangeListener(this)
    cbDeclaration6.setOnCheckedChangeListener(this)
    cbDeclaration7.setOnCheckedChangeListener(this)
    cbDeclaration8.setOnCheckedChangeListener(this)

    // Save sets save to 1 before storing and passes isOffline = true, so after the insert the user
    // gets the offline-save toast and HomeActivity restarts.
    buttonSave.setOnClickListener {
      if (validate()) {
        hideKeyboard(this)
        appDetail.save = 1
        insertFormToDatabase(appDetail, true)
      } else {
        // The keyboard is hidden on failure as well. validate has already shown its toast and
        // moved the pager to the page that failed.
        hideKeyboard(this)
      }
    }

    // Submit does nothing visible on a validation failure apart from validate's own toast and
    // pager scroll. On success, makeServerRequest shows a blocking progress dialog.
    buttonSubmit.setOnClickListener {
      if (validate()) {
        makeServerRequest()
      }
    }
  }

  /**
   * Sends the form and routes the (code, response) pair emitted by the view model. 200 with status
   * "1" stores the record as synced and opens ApplicationIdActivity. Other 200 results and the
   * 400/401/403/500 codes only toast a message. 409 shows an alert. Any other code is treated as a
   * network failure when no connection is available.
   */
  private fun makeServerRequest() {
    // The dialog cannot be cancelled and is dismissed only inside the observer, so the screen
    // stays blocked until the view model emits.
    val progressDialog = activity!!.indeterminateProgressDialog(message = R.string.alert_msg_please_wait)
    progressDialog.setCancelable(false)
    progressDialog.show()

    // ViewModelProviders.of(this) scopes the view model to this fragment. insertFormToDatabase
    // asks the same owner, so both calls share one HomeViewModel instance.
    val model = ViewModelProviders.of(this).get(HomeViewModel::class.java)

    // createRequest also writes appDetail.app_id, so it must run before any later
    // insertFormToDatabase call for the stored record to carry that id.
    val request = createRequest()

    // The map carries the scalar and file parts, while the list-valued answers (training,
    // qualities, experience, future plans, positions, declarations) go in as separate arguments
    // taken from appDetail.
    val observable =
      model.getRegistrationResponse(
        request, appDetail.getTrainingItemsList(), appDetail.getQualitiesitemsList(), appDetail.getExperienceitemsList(),
        appDetail.getFuturePlanitemsList(), appDetail.getApplyPositiontemsList(), appDetail.getDeclrationItemsList()
      )

    // The observer is tied to the fragment's lifecycle, so it only receives values while the
    // fragment is started. The first value dismisses the dialog.
    observable!!.observe(this, Observer {
      progressDialog.dismiss()
      // The emitted pair is asserted non-null. first is the status code and second is the
      // response, which may itself be null.
      val code = it!!.first
      val response = it.second
      val formSubmitResponse = response?.body()
      try {
        // Example: code 200, successful response, body status "0" and message "Duplicate" gives a
        // "Duplicate" toast, nothing is stored and the page stays open. Status "1" with
        // applicant_id "A12" stores applicationId "A12", synced 1 and save 2.
        when (code) {
          200 -> {
            val isSuccessful = response?.isSuccessful
            if (isSuccessful!!) {
              if (formSubmitResponse!!.status.equals("1")) {
                appDetail.applicationId = formSubmitResponse.applicant_id
                appDetail.synced = 1
                appDetail.save = 2
                // isOffline = false selects the online success toast and navigates to
                // ApplicationIdActivity instead of restarting HomeActivity.
                insertFormToDatabase(appDetail, false)
              } else {
                toastError(this@QuestionFragment5, formSubmitResponse.message!!)
              }
            } else {
              // This branch still dereferences the body, so a body that is null here ends in the
              // catch block below.
              toastError(this@QuestionFragment5, formSubmitResponse!!.message!!)
            }
          }
          // For 500, 403, 400 and 401, a present response supplies its own message() text, and the
          // string resource for that code is used only when the response is null.
          500 -> {
            if (response != null) {
              toastError(this, response.message().toString())
            } else {
              toastError(this@QuestionFragment5, R.string.CODE_500)
            }
          }
          403 -> {
            if (response != null) {
              toastError(this@QuestionFragment5, response.message().toString())
            } else {
              toastError(this@QuestionFragment5, R.string.CODE_403)
            }
          }
          400 -> {
            if (response != null) {
              toastError(this@QuestionFragment5, response.message())
            } else {
              toastError(this@QuestionFragment5, R.string.CODE_400)
            }
          }
          401 -> {
            if (response != null) {
              toastError(this@QuestionFragment5, response.message())
            } else {
              toastError(this@QuestionFragment5, R.string.CODE_401)
            }
          }
          // A 409 shows only a dialog with an OK button that closes it. The record is not stored
          // and no other action is taken.
          409 -> {
            requireContext().alert(
              R.string.alert_login_message_and_log_out,
              R.string.alert_login_error_logout,
              { okButton { } }
            ).show()

          }
          else -> {
            // Any other code, including ones the view model may emit when no response arrived, is
            // checked against connectivity. With no network, the record is stored with synced 0
            // and save 2, and the offline path restarts HomeActivity.
            if (!isNetworkAvailable(activity!!)) {
              toastError(this@QuestionFragment5, R.string.alert_no_internet)
              appDetail.synced = 0
              appDetail.save = 2
              insertFormToDatabase(appDetail, true)
            } else {
              // With a connection present, the toast shows the code and the body's string form,
              // which reads "null" when there is no body.
              toastError(this@QuestionFragment5, "Error Code: $code" + " error message: " + formSubmitResponse)
            }
          }
        }
      }catch (ex: Exception){
        Crashlytics.logException(ex)
        toastError(this@QuestionFragment5, "Error Code: $code" + " error message: " + ex.message)
      }
    })
  }

  /**
   * Builds the multipart map from part name to RequestBody and returns it through apply. The outer
   * catch logs any failure and returns whatever parts were added before it.
   */
  private fun createRequest() = HashMap<String, RequestBody>().apply {
    try {
      // Every scalar field is sent as a text/plain body of the stored string, or of toString() for
      // non-string fields.
      put(
        "imei_no",
        RequestBody.create(
          MediaType.parse("text/plain"),
          preferencesService.imeiNumber
        )
      )
      // app_id is the result of getOnlyNumber on the stored mobile number, not the raw preference
      // value.
      put(
        "app_id",
        RequestBody.create(
          MediaType.parse("text/plain"),
          preferencesService.mobileNumber.getOnlyNumber()
        )
      )
      // The same derived value is written back into the record, so a later local insert keeps the
      // id that was sent.
      appDetail.app_id = preferencesService.mobileNumber.getOnlyNumber()
      put(
        "app_version",
        RequestBody.create(
          MediaType.parse("text/plain"), preferencesService.appVersion
        )
      )
      put("name", RequestBody.create(MediaType.parse("text/plain"), appDetail.name))
      put("gender_id", RequestBody.create(MediaType.parse("text/plain"), appDetail.gender))
      // The part named date_of_birth carries whatever appDetail.age holds.
      put(
        "date_of_birth",
        RequestBody.create(
          MediaType.parse("text/plain"),
          appDetail.age
        )
      )

      // File parts carry the filename inside the map key; a missing or failed file is sent as an empty part
      try {
        // Example for a stored path "/sdcard/p/me.jpg": substring from the last dot gives ".jpg",
        // getFileExtensionFromUrl gives "jpg" and getMimeTypeFromExtension gives "image/jpeg". A
        // path with no dot makes substring(-1) throw, and an unknown extension makes mimeType!!
        // throw. Either way the catch sends an empty part.
        if (appDetail.profile_photo.length > 0) {
          val url = appDetail.profile_photo
          val index = url.lastIndexOf(".")
          val extension = url.substring(index)
          val type = MimeTypeMap.getFileExtensionFromUrl(extension)
          val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(type)

          val file = File(appDetail.profile_photo)
          if (!file.exists()) {
            val attachmentBody = RequestBody.create(MediaType.parse("*/*"), "")
            put("profile_photo", attachmentBody)
          } else {
            val attachmentBody = RequestBody.create(MediaType.parse(mimeType!!), file)
            val attachmentHeader = file.name
            // Where the request writes a header of the form name="<key>", this key closes the name
            // quote and adds a filename, e.g. name="profile_photo"; filename="me.jpg".
            put("profile_photo\"; filename=\"$attachmentHeader", attachmentBody)
          }
        } else {
          val attachmentBody = RequestBody.create(MediaType.parse("*/*"), "")
          put("profile_photo", attachmentBody)
        }
      } catch (ex: Exception) {
        val attachmentBody = RequestBody.create(MediaType.parse("*/*"), "")
        put("profile_photo", attachmentBody)
      }

      put(
        "name_of_father_husband",
        RequestBody.create(MediaType.parse("text/plain"), appDetail.fatherName)
      )

      // Same extension, MIME and existence handling as the profile photo, applied to home_photo
      // under photo_of_your_house.
      try {
        if (appDetail.home_photo.length > 0) {
          val url = appDetail.home_photo
          val index = url.lastIndexOf(".")
          val extension = url.substring(index)
          val type = MimeTypeMap.getFileExtensionFromUrl(extension)
          val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(type)

          val file = File(appDetail.home_photo)
          if (!file.exists()) {
            val attachmentBody = RequestBody.create(MediaType.parse("*/*"), "")
            put("photo_of_your_house", attachmentBody)
          } else {
            val attachmentBody = RequestBody.create(MediaType.parse(mimeType!!), file)
            val attachmentHeader = file.name
            put("photo_of_your_house\"; filename=\"$attachmentHeader", attachmentBody)
          }
        } else {
          val attachmentBody = RequestBody.create(MediaType.parse("*/*"), "")
          put("photo_of_your_house", attachmentBody)
        }
      } catch (ex: Exception) {
        val attachmentBody = RequestBody.create(MediaType.parse("*/*"), "")
        put("photo_of_your_house", attachmentBody)
      }
      // Address and contact parts are sent as stored. Their format has already been checked by
      // validate before this method is reached.
      put("hamlet", RequestBody.create(MediaType.parse("text/plain"), appDetail.addressHalmet))
      put("village", RequestBody.create(MediaType.parse("text/plain"), appDetail.addressVillage))
      put("gp", RequestBody.create(MediaType.parse("text/plain"), appDetail.addressGp))
      put("pincode", RequestBody.create(MediaType.parse("text/plain"), appDetail.addressPin))
      put(
        "district",
        RequestBody.create(MediaType.parse("text/plain"), appDetail.address_district)
      )
      put("mobile_no", RequestBody.create(MediaType.parse("text/plain"), appDetail.mobileno))
      put(
        "alternate_mobile_no",
        RequestBody.create(MediaType.parse("text/plain"), appDetail.alternateMobileno)
      )
      put("whatsapp_no", RequestBody.create(MediaType.parse("text/plain"), appDetail.whatsappno))
      put("email_id", RequestBody.create(MediaType.parse("text/plain"), appDetail.emailid))

      // Front and back ID images follow the same file-part pattern, each with its own try, so a
      // failure on one still lets the other be sent.
      try {
        if (appDetail.aadharcard_front.length > 0) {
          val url = appDetail.aadharcard_front
          val index = url.lastIndexOf(".")
          val extension = url.substring(index)
          val type = MimeTypeMap.getFileExtensionFromUrl(extension)
          val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(type)

          val file = File(appDetail.aadharcard_front)
          if (!file.exists()) {
            val attachmentBody = RequestBody.create(MediaType.parse("*/*"), "")
            put("aadhar_card_image_front", attachmentBody)
          } else {
            val attachmentBody = RequestBody.create(MediaType.parse(mimeType!!), file)
            val attachmentHeader = file.name
            put("aadhar_card_image_front\"; filename=\"$attachmentHeader", attachmentBody)
          }
        } else {
          val attachmentBody = RequestBody.create(MediaType.parse("*/*"), "")
          put("aadhar_card_image_front", attachmentBody)
        }
      } catch (ex: Exception) {
        val attachmentBody = RequestBody.create(MediaType.parse("*/*"), "")
        put("aadhar_card_image_front", attachmentBody)
      }

      try {
        if (appDetail.aadharcard_back.length > 0) {
          val url = appDetail.aadharcard_back
          val index = url.lastIndexOf(".")
          val extension = url.substring(index)
          val type = MimeTypeMap.getFileExtensionFromUrl(extension)
          val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(type)

          val file = File(appDetail.aadharcard_back)
          if (!file.exists()) {
            val attachmentBody = RequestBody.create(MediaType.parse("*/*"), "")
            put("aadhar_card_image_back", attachmentBody)
          } else {
            val attachmentBody = RequestBody.create(MediaType.parse(mimeType!!), file)
            val attachmentHeader = file.name
            put("aadhar_card_image_back\"; filename=\"$attachmentHeader", attachmentBody)
          }
        } else {
          val attachmentBody = RequestBody.create(MediaType.parse("*/*"), "")
          put("aadhar_card_image_back", attachmentBody)
        }
      } catch (ex: Exception) {
        val attachmentBody = RequestBody.create(MediaType.parse("*/*"), "")
        put("aadhar_card_image_back", attachmentBody)
      }
      put(
        "education",
        RequestBody.create(
          MediaType.parse("text/plain"),
          appDetail.education
        )
      )
      // Part numbering starts at 1 while the fields start at 0, so experience_se_value_1 carries
      // total_exp_0_select and so on up to value_8 carrying total_exp_7_select. A value of 0 means
      // no duration was chosen.
      put(
        "experience_se_value_1", RequestBody.create(
          MediaType.parse(
            "text/plain"
          ), appDetail.total_exp_0_select.toString()
        )
      )
      put(
        "experience_se_value_2", RequestBody.create(
          MediaType.parse(
            "text/plain"
          ), appDetail.total_exp_1_select.toString()
        )
      )
      put(
        "experience_se_value_3", RequestBody.create(
          MediaType.parse(
            "text/plain"
          ), appDetail.total_exp_2_select.toString()
        )
      )
      put(
        "experience_se_value_4", RequestBody.create(
          MediaType.parse(
            "text/plain"
          ), appDetail.total_exp_3_select.toString()
        )
      )
      put(
        "experience_se_value_5", RequestBody.create(
          MediaType.parse(
            "text/plain"
          ), appDetail.total_exp_4_select.toString()
        )
      )
      put(
        "experience_se_value_6", RequestBody.create(
          MediaType.parse(
            "text/plain"
          ), appDetail.total_exp_5_select.toString()
        )
      )
      put(
        "experience_se_value_7", RequestBody.create(
          MediaType.parse(
            "text/plain"
          ), appDetail.total_exp_6_select.toString()
        )
      )
      put(
        "experience_se_value_8",
        RequestBody.create(
          MediaType.parse("text/plain"),
          appDetail.total_exp_7_select.toString()
        )
      )
      // The four digital-proficiency answers are sent via toString(). Unanswered values use the
      // sentinels validate rejects: -1 for the numeric ones and "0" for digital_profiency_3.
      put("dp_own_smart_phone", RequestBody.create(MediaType.parse("text/plain"), appDetail.digital_profiency_1.toString()))
      put("dp_own_computer_laptop", RequestBody.create(MediaType.parse("text/plain"), appDetail.digital_profiency_2.toString()))
      put("dp_use_social_regularly", RequestBody.create(MediaType.parse("text/plain"), appDetail.digital_profiency_3.toString()))
      put("dp_how_long_using_smart_phone", RequestBody.create(MediaType.parse("text/plain"), appDetail.digital_profiency_4.toString()))
      put(
        "reference_person1_name",
        RequestBody.create(MediaType.parse("text/plain"), appDetail.reference_name_1)
      )
      put(
        "reference_person1_phone_no",
        RequestBody.create(
          MediaType.parse("text/plain"),
          appDetail.reference_phone_1
        )
      )
      // The intro is sent via toString(). References are optional, so empty reference fields still
      // produce parts.
      put(
        "reference_person1_brief_introduction", RequestBody.create(
          MediaType.parse(
            "text/plain"
          ), appDetail.reference_brief_intro_1.toString()
        )
      )
      // post_id carries appDetail.post, which validate guarantees is non-zero.
      put("post_id", RequestBody.create(MediaType.parse("text/plain"), appDetail.post.toString()))
      // Reference photos follow the same pattern. An empty path is allowed here because validate
      // does not require reference images.
      try {
        if (appDetail.reference_image_1.length > 0) {
          val url = appDetail.reference_image_1
          val index = url.lastIndexOf(".")
          val extension = url.substring(index)
          val type = MimeTypeMap.getFileExtensionFromUrl(extension)
          val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(type)

          val file = File(appDetail.reference_image_1)
          if (!file.exists()) {
            val attachmentBody = RequestBody.create(MediaType.parse("*/*"), "")
            put("reference_person1_photo", attachmentBody)
          } else {
            val attachmentBody = RequestBody.create(MediaType.parse(mimeType!!), file)
            val attachmentHeader = file.name
            put("reference_person1_photo\"; filename=\"$attachmentHeader", attachmentBody)
          }
        } else {
          val attachmentBody = RequestBody.create(MediaType.parse("*/*"), "")
          put("reference_person1_photo", attachmentBody)
        }
      } catch (ex: Exception) {
        val attachmentBody = RequestBody.create(MediaType.parse("*/*"), "")
        put("reference_person1_photo", attachmentBody)
      }
      put(
        "reference_person2_name",
        RequestBody.create(MediaType.parse("text/plain"), appDetail.reference_name_2)
      )
      put(
        "reference_person2_phone_no",
        RequestBody.create(
          MediaType.parse("text/plain"),
          appDetail.reference_phone_2
        )
      )
      put(
        "reference_person2_brief_introduction", RequestBody.create(
          MediaType.parse(
            "text/plain"
          ),
          appDetail.reference_brief_intro_2.toString()
        )
      )
      // The second reference photo repeats the first one's handling under reference_person2_photo.
      try {
        if (appDetail.reference_image_2.length > 0) {
          val url = appDetail.reference_image_2
          val index = url.lastIndexOf(".")
          val extension = url.substring(index)
          val type = MimeTypeMap.getFileExtensionFromUrl(extension)
          val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(type)

          val file = File(appDetail.reference_image_2)
          if (!file.exists()) {
            val attachmentBody = RequestBody.create(MediaType.parse("*/*"), "")
            put("reference_person2_photo", attachmentBody)
          } else {
            val attachmentBody = RequestBody.create(MediaType.parse(mimeType!!), file)
            val attachmentHeader = file.name
            put("reference_person2_photo\"; filename=\"$attachmentHeader", attachmentBody)
          }
        } else {
          val attachmentBody = RequestBody.create(MediaType.parse("*/*"), "")
          put("reference_person2_photo", attachmentBody)
        }
      } catch (ex: Exception) {
        val attachmentBody = RequestBody.create(MediaType.parse("*/*"), "")
        put("reference_person2_photo", attachmentBody)
      }
    }catch (ex: Exception){
      Crashlytics.logException(ex)
    }
  }

  /**
   * Checks run strictly in order and stop at the first failure. Each failure shows one toast and
   * scrolls the host pager to the page for that field: 0 for post, personal and address; 1 for
   * contact, ID, education and training; 2 for experience, digital and future plans; 3 for
   * positions and references; 4 for declarations. Example: with post 0 and no declarations, only
   * the post toast appears and the pager goes to page 0.
   */
  private fun validate(): Boolean {
    if (appDetail.post == 0) {
      toastError(this, R.string.toast_error_please_choose_post)
      (activity as HomeActivity).pagerScroll(0)
      return false
    } else if (appDetail.isNameEmpty()) {
      toastError(this, R.string.toast_error_please_name)
      (activity as HomeActivity).pagerScroll(0)
      return false
    } else if (appDetail.isNameInvalid()) {
      toastError(this, R.string.toast_error_valid_name)
      (activity as HomeActivity).pagerScroll(0)
      return false
    } else if (appDetail.isGenderNotSelected()) {
      toastError(this, R.string.toast_error_please_choose_gender)
      (activity as HomeActivity).pagerScroll(0)
      return false
    } else if (appDetail.isAgeEmpty()) {
      toastError(this, R.string.please_choose_type_of_age)
      (activity as HomeActivity).pagerScroll(0)
      return false
    } else if (appDetail.profile_photo.length ==0) {
      toastError(this, R.string.please_choose_profile_photo)
      (activity as HomeActivity).pagerScroll(0)
      return false
    } else if (appDetail.isFatherNameEmpty()) {
      toastError(this, R.string.toast_error_please_father)
      (activity as HomeActivity).pagerScroll(0)
      return false
    } else if (appDetail.isFatherNameInvalid()) {
      toastError(this, R.string.toast_error_invalid_father)
      (activity as HomeActivity).pagerScroll(0)
      return false
    } else if (appDetail.home_photo.length ==0) {
      toastError(this, R.string.please_choose_father_photo)
      (activity as HomeActivity).pagerScroll(0)
      return false
    } else if (appDetail.isAddressHalmetEmpty()) {
      toastError(this, R.string.toast_error_please_halmet)
      (activity as HomeActivity).pagerScroll(0)
      return false
    } else if (appDetail.isAddressHalmetInvalid()) {
      toastError(this, R.string.toast_error_valid_halmet)
      (activity as HomeActivity).pagerScroll(0)
      return false
    } else if (appDetail.isAddresVillageEmpty()) {
      toastError(this, R.string.toast_error_please_village)
      (activity as HomeActivity).pagerScroll(0)
      return false
    } else if (appDetail.isAddresVillageInvalid()) {
      toastError(this, R.string.toast_error_invalid_village_name)
      (activity as HomeActivity).pagerScroll(0)
      return false
    } else if (appDetail.isAddressGpEmpty()) {
      toastError(this, R.string.toast_error_please_gp)
      (activity as HomeActivity).pagerScroll(0)
      return false
    } else if (appDetail.isAddressGpInvalid()) {
      toastError(this, R.string.toast_invalid_gp)
      (activity as HomeActivity).pagerScroll(0)
      return false
    } else if (appDetail.isPinEmpty()) {
      toastError(this, R.string.toast_error_please_pin)
      (activity as HomeActivity).pagerScroll(0)
      return false
    } else if (appDetail.addressPin.length < 6) {
      toastError(this, R.string.toast_error_please_enter_valid_pin)
      (activity as HomeActivity).pagerScroll(0)
      return false
    } else if (appDetail.isAddressDistrictEmpty()) {
      toastError(this, R.string.toast_error_please_district)
      (activity as HomeActivity).pagerScroll(0)
      return false
    } else if (appDetail.isAddressDistrictInvalid()) {
      toastError(this, R.string.toast_error_invalid_district)
      (activity as HomeActivity).pagerScroll(0)
      return false
    } else if (appDetail.isMobileNoEmpty()) {
      toastError(this, R.string.toast_error_please_mobile)
      (activity as HomeActivity).pagerScroll(1)
      return false
    } else if (!isNumberValid(appDetail.mobileno)) {
      toastError(this, R.string.toast_error_please_valid_mobile_number)
      (activity as HomeActivity).pagerScroll(1)
      return false
    } else if (appDetail.isAlternateMobileNoEmpty()) {
      toastError(this, R.string.toast_error_please_alter)
      (activity as HomeActivity).pagerScroll(1)
      return false
    } else if (!isNumberValid(appDetail.alternateMobileno)) {
      toastError(this, R.string.toast_error_please_alter_invalid)
      (activity as HomeActivity).pagerScroll(1)
      return false
    } else if (appDetail.isWhatsappNoEmpty()) {
      toastError(this, R.string.toast_error_please_whatsapp)
      (activity as HomeActivity).pagerScroll(1)
      return false
    } else if (!isNumberValid(appDetail.whatsappno)) {
      toastError(this, R.string.toast_error_please_whatsapp_invalid)
      (activity as HomeActivity).pagerScroll(1)
      return false
    } else if (!appDetail.isEmailEmpty() && !isEmailValid(appDetail.emailid)) {
      toastError(this, R.string.toast_error_please_invalid_email_id)
      (activity as HomeActivity).pagerScroll(1)
      return false
    } else if (appDetail.isAadharcardFrontEmpty()) {
      toastError(this, R.string.toast_error_please_aadhar_front)
      (activity as HomeActivity).pagerScroll(1)
      return false
    } else if (appDetail.isAadharcardBackEmpty()) {
      toastError(this, R.string.toast_error_please_aadhar_back)
      (activity as HomeActivity).pagerScroll(1)
      return false
    } else if (appDetail.isEducationNotChecked()) {
      toastError(this, R.string.toast_error_please_education)
      (activity as HomeActivity).pagerScroll(1)
      return false
    } else if (!appDetail.isTrainingChecked()) {
      toastError(this, R.string.toast_error_please_traing)
      (activity as HomeActivity).pagerScroll(1)
      return false
    } else if (!appDetail.isTotalExpChecked()) {
      toastError(this, R.string.toast_error_please_training_total)
      (activity as HomeActivity).pagerScroll(2)
      return false
    } else if (appDetail.total_exp_0 == 1 && appDetail.total_exp_0_select == 0) {
      toastError(this, R.string.toast_error_please_choose_teaching_year)
      (activity as HomeActivity).pagerScroll(2)
      return false
    } else if (appDetail.total_exp_1 == 1 && appDetail.total_exp_1_select == 0) {
      toastError(this, R.string.toast_error_please_choose_tuition_year)
      (activity as HomeActivity).pagerScroll(2)
      return false
    } else if (appDetail.total_exp_2 == 1 && appDetail.total_exp_2_select == 0) {
      toastError(this, R.string.toast_error_please_choose_sales_agent_exp)
      (activity as HomeActivity).pagerScroll(2)
      return false
    } else if (appDetail.total_exp_3 == 1 && appDetail.total_exp_3_select == 0) {
      toastError(this, R.string.toast_error_please_choose_profession_job_exp)
      (activity as HomeActivity).pagerScroll(2)
      return false
    } else if (appDetail.total_exp_4 == 1 && appDetail.total_exp_4_select == 0) {
      toastError(this, R.string.toast_error_please_choose_work_with_ngo)
      (activity as HomeActivity).pagerScroll(2)
      return false
    } else if (appDetail.total_exp_5 == 1 && appDetail.total_exp_5_select == 0) {
      toastError(this, R.string.toast_error_please_choose_home_shop_experience)
      (activity as HomeActivity).pagerScroll(2)
      return false
    } else if (appDetail.total_exp_6 == 1 && appDetail.total_exp_6_select == 0) {
      toastError(this, R.string.toast_error_please_choose_village_worker_experience)
      (activity as HomeActivity).pagerScroll(2)
      return false
    } else if (appDetail.total_exp_7 == 1 && appDetail.total_exp_7_select == 0) {
      toastError(this, R.string.toast_error_please_choose_other_experience)
      (activity as HomeActivity).pagerScroll(2)
      return false
    }else if (appDetail.digital_profiency_1 == -1) {
      toastError(this, R.string.toast_error_please_choose_have_you_have_own_phone)
      (activity as HomeActivity).pagerScroll(2)
      return false
    }else if (appDetail.digital_profiency_2 == -1) {
      toastError(this, R.string.toast_error_please_choose_have_you_have_own_computer)
      (activity as HomeActivity).pagerScroll(2)
      return false
    }else if (appDetail.digital_profiency_3 == "0") {
      toastError(this, R.string.toast_error_please_choose_how_long_you_are_using_phone)
      (activity as HomeActivity).pagerScroll(2)
      return false
    }else if (appDetail.digital_profiency_4 == -1) {
      toastError(this, R.string.toast_error_please_choose_access_social_media)
      (activity as HomeActivity).pagerScroll(2)
      return false
    }else if (!appDetail.isFuturePlanChecked()) {
      toastError(this, R.string.toast_error_please_future_planned)
      (activity as HomeActivity).pagerScroll(2)
      return false
    } else if (!appDetail.isFuturePlanChecked()) {
      toastError(this, R.string.toast_error_please_future_planned)
      (activity as HomeActivity).pagerScroll(2)
      return false
    } else if (!appDetail.isApplyPositionChecked()) {
      toastError(this, R.string.toast_error_please_position_checked)
      (activity as HomeActivity).pagerScroll(3)
      return false
    }
    // Reference blocks apply only when something was entered. A non-empty intro or phone makes a
    // valid name mandatory, and a phone must also pass isNumberValid. Example: phone filled and
    // name blank gives the reference-name toast and scrolls to page 3.
    if (!appDetail.isReferenceBreifIntro1Empty()) {
      if (appDetail.isReferenceFirstnameisEmpty()) {
        toastError(this, R.string.toast_error_please_refernce_name)
        (activity as HomeActivity).pagerScroll(3)
        return false
      } else if (appDetail.isReferenceFirstNameInvalid()) {
        toastError(this, R.string.toast_error_invalid_refernce_name)
        (activity as HomeActivity).pagerScroll(3)
        return false
      }
    }
    if (!appDetail.isReferenceFirstMobileEmpty()) {
      if (!isNumberValid(appDetail.reference_phone_1)) {
        toastError(this, R.string.toast_error_please_valid_mobile_number)
        (activity as HomeActivity).pagerScroll(3)
        return false
      } else if (appDetail.isReferenceFirstnameisEmpty()) {
        toastError(this, R.string.toast_error_please_refernce_name)
        (activity as HomeActivity).pagerScroll(3)
        return false
      } else if (appDetail.isReferenceFirstNameInvalid()) {
        toastError(this, R.string.toast_error_invalid_refernce_name)
        (activity as HomeActivity).pagerScroll(3)
        return false
      }
    }
    if (!appDetail.isReferenceBreifIntro2Empty()) {
      if (appDetail.isReferenceSecondNameisEmpty()) {
        toastError(this, R.string.toast_error_please_refernce_name)
        (activity as HomeActivity).pagerScroll(3)
        return false
      } else if (appDetail.isReferenceSecondNameInvalid()) {
        toastError(this, R.string.toast_error_valid_refernce_name)
        (activity as HomeActivity).pagerScroll(3)
        return false
      }
    }
    if (!appDetail.isReferenceSecondMobileisEmpty()) {
      if (!isNumberValid(appDetail.reference_phone_2)) {
        toastError(this, R.string.toast_error_please_valid_mobile_number)
        (activity as HomeActivity).pagerScroll(3)
        return false
      } else if (appDetail.isReferenceSecondNameisEmpty()) {
        toastError(this, R.string.toast_error_please_refernce_name)
        (activity as HomeActivity).pagerScroll(3)
        return false
      } else if (appDetail.isReferenceSecondNameInvalid()) {
        toastError(this, R.string.toast_error_valid_refernce_name)
        (activity as HomeActivity).pagerScroll(3)
        return false
      }
    }
    // Declarations are checked last, so they are reported only when every earlier page passes.
    if (!appDetail.isDeclarationChecked()) {
      toastError(this, R.string.toast_error_please_declaration)
      (activity as HomeActivity).pagerScroll(4)
      return false
    }
    return true
  }

  /**
   * Stores the record through the view model and navigates once the insert emits. isOffline picks
   * the toast text and the route. Save and the no-network submit path pass true, and a confirmed
   * server submit passes false.
   */
  private fun insertFormToDatabase(applicationDetail: ApplicationDetail, isOffline: Boolean) {
    val model = ViewModelProviders.of(this).get(HomeViewModel::class.java)
    // Every emission of the returned LiveData repeats the toast and navigation. activity?. keeps
    // the calls from throwing if the fragment has already been detached.
    model.insertApplicationDetail(applicationDetail)
      .observe(this, Observer {
        toastSuccess(
          this,
          if (isOffline) R.string.toast_success_save_data_offline else R.string.toast_success_save_data_online
        )
        if (isOffline) {
          // The offline route finishes and restarts HomeActivity, which returns the user to the
          // start of the flow.
          activity?.finish()
          activity?.startActivity<HomeActivity>()
          activity?.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        } else {
          // The online route opens ApplicationIdActivity and finishes the host, so Back does not
          // return to the submitted form.
          activity?.startActivity<ApplicationIdActivity>()
          activity?.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
          activity?.finish()
        }
      })
  }

  companion object {
    /**
     * Stores the flag in the arguments bundle under IS_UPDATE. The fragment manager keeps
     * arguments when it recreates the fragment.
     */
    fun newInstance(
      update: Boolean
    ): QuestionFragment5 {
      val fragment = QuestionFragment5()
      val bundle = Bundle()
      bundle.putBoolean("IS_UPDATE", update)
      fragment.arguments = bundle
      return fragment
    }
  }

  /**
   * Restores each checkbox from its stored flag: 1 means checked and any other value unchecked.
   * jumpDrawablesToCurrentState skips the check animation so restored boxes appear already in
   * their final state.
   */
  private fun initValue() {
    cbDeclaration1.isChecked = appDetail.declaration_1 == 1
    cbDeclaration2.isChecked = appDetail.declaration_2 == 1
    cbDeclaration3.isChecked = appDetail.declaration_3 == 1
    cbDeclaration4.isChecked = appDetail.declaration_4 == 1
    cbDeclaration5.isChecked = appDetail.declaration_5 == 1
    cbDeclaration6.isChecked = appDetail.declaration_6 == 1
    cbDeclaration7.isChecked = appDetail.declaration_7 == 1
    cbDeclaration8.isChecked = appDetail.declaration_8 == 1
    cbDeclaration1.jumpDrawablesToCurrentState()
    cbDeclaration2.jumpDrawablesToCurrentState()
    cbDeclaration3.jumpDrawablesToCurrentState()
    cbDeclaration4.jumpDrawablesToCurrentState()
    cbDeclaration5.jumpDrawablesToCurrentState()
    cbDeclaration6.jumpDrawablesToCurrentState()
    cbDeclaration7.jumpDrawablesToCurrentState()
    cbDeclaration8.jumpDrawablesToCurrentState()
  }

  /**
   * Maps each checkbox to its declaration field, storing 1 for checked and 0 for unchecked. A view
   * matching none of the eight boxes is ignored. The change is written only into appDetail;
   * nothing is stored until Save or Submit runs.
   */
  override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
    when (buttonView){
      cbDeclaration1 -> {
        appDetail.declaration_1 = if (isChecked) 1 else 0
      }
      cbDeclaration2 -> {
        appDetail.declaration_2 = if (isChecked) 1 else 0
      }
      cbDeclaration3 -> {
        appDetail.declaration_3 = if (isChecked) 1 else 0
      }
      cbDeclaration4 -> {
        appDetail.declaration_4 = if (isChecked) 1 else 0
      }
      cbDeclaration5 -> {
        appDetail.declaration_5 = if (isChecked) 1 else 0
      }
      cbDeclaration6 -> {
        appDetail.declaration_6 = if (isChecked) 1 else 0
      }
      cbDeclaration7 -> {
        appDetail.declaration_7 = if (isChecked) 1 else 0
      }
      cbDeclaration8 -> {
        appDetail.declaration_8 = if (isChecked) 1 else 0
      }
    }
  }
}
