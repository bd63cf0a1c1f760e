/*
 * Holds the second page of an application form: phone numbers, email, front and back ID card
 * images, an education choice and four training checkboxes. The fragment keeps no copy of the
 * data. In onViewCreated it takes the ApplicationDetail held by HomeActivity, and every listener
 * writes user input straight into that object. onViewCreated runs three steps in a fixed order:
 * text watchers, then existing values, then checkbox listeners. Images come from a picker or a
 * crop activity and return through onActivityResult, which tells the four request codes apart and
 * stores a compressed image path on the detail.
 */
package com.evvivia.acl.view.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AlertDialog
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton

import com.bumptech.glide.Glide
import com.nguyenhoanglam.imagepicker.model.Image
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import com.evvivia.acl.R
import com.evvivia.acl.model.entity.ApplicationDetail
import com.evvivia.acl.utils.AclTextWatcker
import com.evvivia.acl.utils.ImageCompressor
import com.evvivia.acl.view.activity.HomeActivity

import java.io.File

import org.jetbrains.anko.doAsync

class QuestionFragment2 : Fragment(), CompoundButton.OnCheckedChangeListener {

    /**
     * Points at the same object HomeActivity holds, so edits here need no separate save. It is
     * assigned in onViewCreated, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appDetail: ApplicationDetail

    companion object {
        /**
         * Stores the flag in the fragment's arguments under "IS_UPDATE", so it survives the
         * fragment being recreated.
         */
        fun newInstance(update: Boolean): QuestionFragment2 {
            val fragment = QuestionFragment2()
            val bundle = Bundle()
            bundle.putBoolean("IS_UPDATE", update)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The four codes must differ so onActivityResult can route each result. The CAMERA codes go to
     * the crop activity and the PICKER codes go to ImagePicker. Each pair, FRONT or BACK, picks
     * the image slot that gets filled.
     */
    private val CAMERA_REQUEST_FRONT = 123
    private val CAMERA_REQUEST_BACK = 124
    private val PICKER_FRONT = 23
    private val PICKER_BACK = 24

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_question2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws ClassCastException if another activity hosts this fragment.
        val homeActivity = activity as HomeActivity
        appDetail = homeActivity.appDetail
        // The watchers are attached before initValue, so its setText calls fire them and write the
        // same values back into appDetail.
        initViews()
        // A non-empty name is taken to mean the record already has data. A new application with an
        // empty name leaves every field blank.
        if(appDetail.name.isNotEmpty()){
            initValue()
        }
        // Checkbox listeners are added after initValue, so restoring isChecked there does not call
        // onCheckedChanged.
        addlisteners()

    }

    /**
     * Finds the box by comparing it with each looked-up checkbox in turn and stores 1 for checked,
     * 0 for unchecked. A button that matches none of the four is ignored.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if(buttonView == view!!.findViewById<CheckBox>(R.id.cbTraining1)){
            appDetail.training1 = if(isChecked) 1 else 0
        }else if(buttonView == view!!.findViewById<CheckBox>(R.id.cbTraining2)){
            appDetail.training2 = if(isChecked) 1 else 0
        }else if(buttonView == view!!.findViewById<CheckBox>(R.id.cbTraining3)){
            appDetail.training3 = if(isChecked) 1 else 0
        }else if(buttonView == view!!.findViewById<CheckBox>(R.id.cbTraining4)){
            appDetail.training4 = if(isChecked) 1 else 0
        }
    }

    private fun addlisteners() {
        view!!.findViewById<CheckBox>(R.id.cbTraining1).setOnCheckedChangeListener(this)
        view!!.findViewById<CheckBox>(R.id.cbTraining2).setOnCheckedChangeListener(this)
        view!!.findViewById<CheckBox>(R.id.cbTraining3).setOnCheckedChangeListener(this)
        view!!.findViewById<CheckBox>(R.id.cbTraining4).setOnCheckedChangeListener(this)

        // Education is stored as the strings "1" to "5". Click listeners fire only on user taps,
        // not when initValue sets isChecked.
        view!!.findViewById<RadioButton>(R.id.rbEducation1).setOnClickListener {
            appDetail.education = "1"
        }
        view!!.findViewById<RadioButton>(R.id.rbEducation2).setOnClickListener {
            appDetail.education = "2"
        }
        view!!.findViewById<RadioButton>(R.id.rbEducation3).setOnClickListener {
            appDetail.education = "3"
        }
        view!!.findViewById<RadioButton>(R.id.rbEducation4).setOnClickListener {
            appDetail.education = "4"
        }
        view!!.findViewById<RadioButton>(R.id.rbEducation5).setOnClickListener {
            appDetail.education = "5"
        }
    }

    private fun initValue() {
        view!!.findViewById<EditText>(R.id.etMobileNo).setText(appDetail.mobileno)
        view!!.findViewById<EditText>(R.id.etAlternateMobileNo).setText(appDetail.alternateMobileno)
        view!!.findViewById<EditText>(R.id.etWhatsappNo).setText(appDetail.whatsappno)
        view!!.findViewById<EditText>(R.id.etEmailId).setText(appDetail.emailid)
        // The stored value is a path from a previous pick or compression. Glide loads it into the
        // matching image view.
        Glide.with(activity!!).load(appDetail.aadharcard_front).into(view!!.findViewById<ImageView>(R.id.ivAadharcard))
        Glide.with(activity!!).load(appDetail.aadharcard_back).into(view!!.findViewById<ImageView>(R.id.ivAadharcardBack))
        // Any education value outside "1" to "5", including an empty one, leaves every radio
        // button unchecked.
        when(appDetail.education){
            "1" ->  view!!.findViewById<RadioButton>(R.id.rbEducation1).isChecked = true
            "2" ->  view!!.findViewById<RadioButton>(R.id.rbEducation2).isChecked = true
            "3" ->  view!!.findViewById<RadioButton>(R.id.rbEducation3).isChecked = true
            "4" ->  view!!.findViewById<RadioButton>(R.id.rbEducation4).isChecked = true
            "5" ->  view!!.findViewById<RadioButton>(R.id.rbEducation5).isChecked = true
        }

        // Skips the check animation so the restored selection appears at once instead of animating
        // in.
        view!!.findViewById<RadioButton>(R.id.rbEducation1).jumpDrawablesToCurrentState()
        view!!.findViewById<RadioButton>(R.id.rbEducation2).jumpDrawablesToCurrentState()
        view!!.findViewById<RadioButton>(R.id.rbEducation3).jumpDrawablesToCurrentState()
        view!!.findViewById<RadioButton>(R.id.rbEducation4).jumpDrawablesToCurrentState()
        view!!.findViewById<RadioButton>(R.id.rbEducation5).jumpDrawablesToCurrentState()

        // Only the value 1 shows as checked. For example, 0 or 2 both leave the box unchecked.
        view!!.findViewById<CheckBox>(R.id.cbTraining1).isChecked =  appDetail.training1 == 1
        view!!.findViewById<CheckBox>(R.id.cbTraining2).isChecked =  appDetail.training2 == 1
        view!!.findViewById<CheckBox>(R.id.cbTraining3).isChecked =  appDetail.training3 == 1
        view!!.findViewById<CheckBox>(R.id.cbTraining4).isChecked =  appDetail.training4 == 1

        view!!.findViewById<CheckBox>(R.id.cbTraining1).jumpDrawablesToCurrentState()
        view!!.findViewById<CheckBox>(R.id.cbTraining2).jumpDrawablesToCurrentState()
        view!!.findViewById<CheckBox>(R.id.cbTraining3).jumpDrawablesToCurrentState()
        view!!.findViewById<CheckBox>(R.id.cbTraining4).jumpDrawablesToCurrentState()
    }

    private fun initViews() {
        // Each watcher copies the whole current text into its field after every edit, so appDetail
        // always matches the screen.
        view!!.findViewById<EditText>(R.id.etWhatsappNo).addTextChangedListener(object:AclTextWatcker(){
            override fun afterTextChanged(s: Editable?) {
                appDetail.whatsappno = s.toString()
            }
        })
        view!!.findViewById<EditText>(R.id.etEmailId).addTextChangedListener(object:AclTextWatcker(){
            override fun afterTextChanged(s: Editable?) {
                appDetail.emailid = s.toString()
            }
        })
        view!!.findViewById<ImageView>(R.id.ivAadharcard).setOnClickListener {
            showPictureDialog(PICKER_FRONT, CAMERA_REQUEST_FRONT)
        }
        view!!.findViewById<ImageView>(R.id.ivAadharcardBack).setOnClickListener {
            showPictureDialog(PICKER_BACK, CAMERA_REQUEST_BACK)
        }
        view!!.findViewById<EditText>(R.id.etMobileNo).addTextChangedListener(object:AclTextWatcker(){
            override fun afterTextChanged(s: Editable?) {
                appDetail.mobileno = s.toString()
            }
        })
        view!!.findViewById<EditText>(R.id.etAlternateMobileNo).addTextChangedListener(object:AclTextWatcker(){
            override fun afterTextChanged(s: Editable?) {
                appDetail.alternateMobileno = s.toString()
            }
        })
    }


    /**
     * Item 0 opens the gallery picker and item 1 starts the crop activity. Both receive the
     * caller's code, which tells onActivityResult which side of the card to fill.
     */
    private fun showPictureDialog(galleryCode: Int, cameraCode: Int) {
        val pictureDialog = AlertDialog.Builder(activity!!)
        pictureDialog.setTitle(R.string.select_action)
        val pictureDialogItems = arrayOf(getString(R.string.select_photo_from_gallary), getString(R.string.capture_from_camera))
        pictureDialog.setItems(pictureDialogItems) { _, which ->
            when (which) {
                0 -> choosePhotoFromGallary(galleryCode)
                1 -> {
                    // Started with this fragment rather than the activity, so the result reaches
                    // this fragment's onActivityResult.
                    CropImage.activity()
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .start(this, cameraCode)
                }
            }
        }
        pictureDialog.show()
    }

    private fun choosePhotoFromGallary(code: Int) {
        // Allows one image only and shows a camera tile inside the picker.
        ImagePicker.with(this, code).setCameraOnly(false).setMultipleMode(false).setShowCamera(true).start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Results other than RESULT_OK, such as a cancel, change nothing.
        if(resultCode == Activity.RESULT_OK){
            if (requestCode == CAMERA_REQUEST_FRONT) {
                // The crop result and host activity are read on the main thread before doAsync
                // moves compression and file work to a background thread.
                val result = CropImage.getActivityResult(data)
                val hostActivity = activity!!
                doAsync {
                    val compressedImageUrl = ImageCompressor().compressImage(hostActivity, result.uri.path)
                    appDetail.aadharcard_front = compressedImageUrl!!
                    // Once the compressed copy exists, the cropped file at result.uri.path is
                    // deleted. deleteOnExit also marks that path for removal when the process
                    // exits.
                    val fdelete = File(result.uri.path)
                    fdelete.delete()
                    fdelete.deleteOnExit()
                    // View changes must run on the UI thread. If the fragment's view has been
                    // destroyed by then, view is null and the image update is skipped.
                    hostActivity.runOnUiThread {
                        view?.findViewById<ImageView>(R.id.ivAadharcard)?.setImageURI(Uri.parse(compressedImageUrl))
                    }
                }
            }
            else if(requestCode == CAMERA_REQUEST_BACK){
                // Same steps as the front image, but the result goes to aadharcard_back and
                // ivAadharcardBack.
                val result = CropImage.getActivityResult(data)
                val hostActivity = activity!!
                doAsync {
                    val compressedImageUrl = ImageCompressor().compressImage(hostActivity, result.uri.path)
                    appDetail.aadharcard_back = compressedImageUrl!!
                    val fdelete = File(result.uri.path)
                    fdelete.delete()
                    fdelete.deleteOnExit()
                    hostActivity.runOnUiThread {
                        view?.findViewById<ImageView>(R.id.ivAadharcardBack)?.setImageURI(Uri.parse(compressedImageUrl))
                    }
                }
            }
            else if (requestCode == PICKER_FRONT) {
                // Unlike the crop path, compression here runs on the main thread. Any exception,
                // such as missing data, an empty list or a null compression result, is caught and
                // ignored, which leaves the earlier image and value in place.
                try {
                    // ImagePicker returns its selection as a list under this extra key. Multiple
                    // mode is off, so only the first item is used.
                    val images = data!!.getParcelableArrayListExtra<Image>("ImagePickerImages")
                    appDetail.aadharcard_front = ImageCompressor().compressImage(activity!!, images!![0].path)!!
                    // The preview shows the originally picked file, while appDetail keeps the
                    // compressed path.
                    Glide.with(activity!!).load(images[0].path).into(view!!.findViewById<ImageView>(R.id.ivAadharcard))
                }catch (e:Exception){}
            }
            else if (requestCode == PICKER_BACK) {
                try {
                    val images = data!!.getParcelableArrayListExtra<Image>("ImagePickerImages")
                    // Same steps as PICKER_FRONT, filling aadharcard_back and ivAadharcardBack
                    // instead.
                    appDetail.aadharcard_back = ImageCompressor().compressImage(activity!!, images!![0].path)!!
                    Glide.with(activity!!).load(images[0].path).into(view!!.findViewById<ImageView>(R.id.ivAadharcardBack))
                }catch (e:Exception){}
            }
        }
    }
}
