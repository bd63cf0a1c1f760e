/*
 * Lets the user edit one page of the ApplicationDetail held by HomeActivity: eight position
 * checkboxes and, for two references, a name, phone number, intro spinner choice and photo.
 * onViewCreated takes the activity's appDetail, attaches the text and spinner listeners, restores
 * saved values when a name exists, and only then attaches the checkbox listeners. Every later edit
 * is written straight into appDetail; nothing in this class saves it. Photos come from a gallery
 * picker or a camera-and-crop screen. onActivityResult tells these apart by request code,
 * compresses the image and stores the compressed path in the matching reference image field.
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
import android.widget.AdapterView
import android.widget.CompoundButton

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

import kotlinx.android.synthetic.main.fragment_question_4.*
import org.jetbrains.anko.doAsync

class QuestionFragment4 : Fragment(), CompoundButton.OnCheckedChangeListener {

    /**
     * Request codes for the crop screen, one per reference. All four codes here differ, so
     * onActivityResult can route each result to the right reference and flow.
     */
    private val CAMERA_REQUEST_PERSON_ONE = 123
    private val CAMERA_REQUEST_PERSON_TWO = 124

    /**
     * Request codes for ImagePicker gallery results, handled in the final branch of
     * onActivityResult.
     */
    private val pic_code1 = 221
    private val pic_code2 = 222

    /**
     * Assigned in onViewCreated from the host activity. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var appDetail: ApplicationDetail

    companion object {
        /**
         * Puts the flag in the fragment arguments under "IS_UPDATE", so it survives when the
         * system recreates the fragment.
         */
        fun newInstance(update:Boolean): QuestionFragment4 {
            val fragment = QuestionFragment4()
            val bundle = Bundle()
            bundle.putBoolean("IS_UPDATE",update)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_question_4, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast makes HomeActivity the only usable host; any other host throws
        // ClassCastException here.
        appDetail = (activity as HomeActivity).appDetail
        initViews()
        // An empty name counts as a new application, so the widgets keep their layout defaults.
        if (appDetail.name.isNotEmpty())
            initValue()
        // Checkbox listeners are attached after initValue, so its restoring isChecked assignments
        // never reach onCheckedChanged.
        addListeners()
    }

    private fun addListeners() {
        cbWant1.setOnCheckedChangeListener(this)
        cbWant2.setOnCheckedChangeListener(this)
        cbWant3.setOnCheckedChangeListener(this)
        cbWant4.setOnCheckedChangeListener(this)
        cbWant5.setOnCheckedChangeListener(this)
        cbWant6.setOnCheckedChangeListener(this)
        cbWant7.setOnCheckedChangeListener(this)
        chWant8.setOnCheckedChangeListener(this)

        ivPersonOne.setOnClickListener {
            showPictureDialog(pic_code1, CAMERA_REQUEST_PERSON_ONE)
        }
        ivPersontwo.setOnClickListener {
            showPictureDialog(pic_code2, CAMERA_REQUEST_PERSON_TWO)
        }
    }

    private fun initValue() {
        // A stored 1 means checked; any other value leaves the box unchecked.
        cbWant1.isChecked = appDetail.apply_for_position_1 == 1
        cbWant2.isChecked = appDetail.apply_for_position_2 == 1
        cbWant3.isChecked = appDetail.apply_for_position_3 == 1
        cbWant4.isChecked = appDetail.apply_for_position_4 == 1
        cbWant5.isChecked = appDetail.apply_for_position_5 == 1
        cbWant6.isChecked = appDetail.apply_for_position_6 == 1
        cbWant7.isChecked = appDetail.apply_for_position_7 == 1
        chWant8.isChecked = appDetail.apply_for_position_8 == 1
        // Skips the check animation so that restored states appear at once instead of animating
        // in.
        cbWant1.jumpDrawablesToCurrentState()
        cbWant2.jumpDrawablesToCurrentState()
        cbWant3.jumpDrawablesToCurrentState()
        cbWant4.jumpDrawablesToCurrentState()
        cbWant5.jumpDrawablesToCurrentState()
        cbWant6.jumpDrawablesToCurrentState()
        cbWant7.jumpDrawablesToCurrentState()
        chWant8.jumpDrawablesToCurrentState()

        // setText fires the watchers added in initViews, which write the same value back into
        // appDetail.
        etNameFirstPerson.setText(appDetail.reference_name_1)
        etPhonenoFirstReference.setText(appDetail.reference_phone_1)

        // The stored intro value is a spinner item position, not a label.
        spinnerBriefIntroFirstPerson1.setSelection(appDetail.reference_brief_intro_1)
        spinnerBriefIntroFirstPerson2.setSelection(appDetail.reference_brief_intro_2)


        etNameSecondPerson.setText(appDetail.reference_name_2)
        etPhonenoSecondReference.setText(appDetail.reference_phone_2)

        // Shows the stored image path. For a camera photo this is the compressed copy made in
        // onActivityResult.
        Glide.with(activity!!).load(appDetail.reference_image_1).into(ivPersonOne)
        Glide.with(activity!!).load(appDetail.reference_image_2).into(ivPersontwo)

    }

    private fun showPictureDialog(code: Int, cameraCode: Int) {
        // activity!! throws if the fragment is not attached when the image view is tapped.
        val pictureDialog = AlertDialog.Builder(activity!!)
        pictureDialog.setTitle(R.string.select_action)
        val pictureDialogItems = arrayOf(getString(R.string.select_photo_from_gallary), getString(R.string.capture_from_camera))
        // Item 0 opens the gallery picker under code; item 1 opens the crop screen with guidelines
        // under cameraCode. The result comes back under that code.
        pictureDialog.setItems(pictureDialogItems) { dialog, which ->
            when (which) {
                0 -> choosePhotoFromGallary(code)
                1 -> CropImage.activity().setGuidelines(CropImageView.Guidelines.ON)
                        .start(this, cameraCode)
            }
        }
        pictureDialog.show()
    }

    private fun choosePhotoFromGallary(code: Int) {
        // Single selection with a camera button inside the picker; the chosen image returns to
        // onActivityResult under code.
        ImagePicker.with(this, code)
                .setCameraOnly(false)
                .setMultipleMode(false)
                .setShowCamera(true)
                .start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results are ignored, so the reference keeps its previous image.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CAMERA_REQUEST_PERSON_ONE) {
                val result = CropImage.getActivityResult(data)
                // The activity is captured before the background work starts, because the fragment
                // may detach before compression ends.
                val hostActivity = activity!!
                doAsync {
                    // Compression runs off the main thread. path!! throws if the compressor
                    // returns null, and then the image field is not updated.
                    val path = ImageCompressor().compressImage(hostActivity,result.uri.path)
                    appDetail.reference_image_1 = path!!
                    // The cropped source file is removed, since only the compressed copy is kept.
                    val file = File(result.uri.path)
                    file.delete()
                    file.deleteOnExit()
                    // View changes must run on the main thread.
                    hostActivity.runOnUiThread {
                        // The safe call skips the update if the fragment's view was destroyed
                        // during compression.
                        ivPersonOne?.setImageURI(Uri.parse(path))
                    }
                }
            } else if (requestCode == CAMERA_REQUEST_PERSON_TWO) {
                val result = CropImage.getActivityResult(data)
                val hostActivity = activity!!
                doAsync {
                    val path = ImageCompressor().compressImage(hostActivity,result.uri.path)
                    appDetail.reference_image_2 = path!!
                    val file = File(result.uri.path)
                    file.delete()
                    file.deleteOnExit()
                    hostActivity.runOnUiThread {
                        ivPersontwo?.setImageURI(Uri.parse(path))
                    }
                }
            } else {
                when (requestCode) {
                    pic_code1 -> {
                        try {
                            // Only the first image is used because multiple mode is off in
                            // choosePhotoFromGallary. The swallowed exception covers missing data,
                            // an empty list or a null compressed path; in those cases the field is
                            // left unchanged.
                            val images: ArrayList<Image> = data!!.getParcelableArrayListExtra("ImagePickerImages")
                            // Unlike the camera flow, this compression runs on the main thread.
                            val path = ImageCompressor().compressImage(activity!!,images[0].path)
                            appDetail.reference_image_1 = path!!
                            // The view shows the original picked file, while appDetail stores the
                            // compressed copy.
                            Glide.with(activity!!).load(images[0].path).into(ivPersonOne)
                        } catch (e: Exception){
                        }
                    }
                    pic_code2 -> {
                        try {
                            val images: ArrayList<Image> = data!!.getParcelableArrayListExtra("ImagePickerImages")
                            val path = ImageCompressor().compressImage(activity!!,images[0].path)
                            appDetail.reference_image_2 = path!!
                            Glide.with(activity!!).load(images[0].path).into(ivPersontwo)
                        } catch (e: Exception){
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps each checkbox to its own position flag as 1 or 0; a view that matches none of them is
     * ignored.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (buttonView == cbWant1)
            appDetail.apply_for_position_1 = if (isChecked) 1 else 0
        else if (buttonView == cbWant2)
            appDetail.apply_for_position_2 = if (isChecked) 1 else 0
        else if (buttonView == cbWant3)
            appDetail.apply_for_position_3 = if (isChecked) 1 else 0
        else if (buttonView == cbWant4)
            appDetail.apply_for_position_4 = if (isChecked) 1 else 0
        else if (buttonView == cbWant5)
            appDetail.apply_for_position_5 = if (isChecked) 1 else 0
        else if (buttonView == cbWant6)
            appDetail.apply_for_position_6 = if (isChecked) 1 else 0
        else if (buttonView == cbWant7)
            appDetail.apply_for_position_7 = if (isChecked) 1 else 0
        else if (buttonView == chWant8)
            appDetail.apply_for_position_8 = if (isChecked) 1 else 0
    }


    private fun initViews() {
        // Each keystroke stores the field's full current text, so appDetail always matches what is
        // on screen.
        etNameFirstPerson.addTextChangedListener(object : AclTextWatcker() {
            override fun afterTextChanged(s: Editable?) {
                appDetail.reference_name_1 = s.toString()
            }
        })
        etPhonenoFirstReference.addTextChangedListener(object : AclTextWatcker() {
            override fun afterTextChanged(s: Editable?) {
                appDetail.reference_phone_1 = s.toString()
            }
        })
        // onItemSelected also fires when the spinner first lays out, so the shown position reaches
        // appDetail even without a user choice.
        spinnerBriefIntroFirstPerson1.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
                // selectedItemPosition equals the position argument here. It is the index later
                // restored by setSelection in initValue.
                appDetail.reference_brief_intro_1 = spinnerBriefIntroFirstPerson1!!.selectedItemPosition
            }
        }



        etNameSecondPerson.addTextChangedListener(object : AclTextWatcker() {
            override fun afterTextChanged(s: Editable?) {
                appDetail.reference_name_2 = s.toString()
            }
        })
        etPhonenoSecondReference.addTextChangedListener(object : AclTextWatcker() {
            override fun afterTextChanged(s: Editable?) {
                appDetail.reference_phone_2 = s.toString()
            }
        })

        // Keeps reference_brief_intro_2 in step with this spinner, in the same way as the first
        // one.
        spinnerBriefIntroFirstPerson2.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
                appDetail.reference_brief_intro_2 = spinnerBriefIntroFirstPerson2!!.selectedItemPosition
            }
        }
    }
}
