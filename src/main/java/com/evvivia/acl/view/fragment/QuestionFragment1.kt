/*
 * Collects the first page of an application form (personal details, address and two photos) and
 * writes each value straight into the ApplicationDetail taken from HomeActivity. onViewCreated
 * fetches that object and wires every input, so each edit, radio click, spinner choice or date
 * pick updates it at once. Then, if a name is already set, it copies the stored values back into
 * the views. Each photo view opens a chooser that starts either an image picker or a crop activity
 * under one of four request codes. onActivityResult tells the results apart by code, compresses
 * the image and stores the resulting path on the profile or home photo field.
 */
package com.evvivia.acl.view.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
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
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView

import com.bumptech.glide.Glide
import com.crashlytics.android.Crashlytics
import com.nguyenhoanglam.imagepicker.model.Image
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import com.evvivia.acl.R
import com.evvivia.acl.model.entity.ApplicationDetail
import com.evvivia.acl.utils.AclTextWatcker
import com.evvivia.acl.utils.ImageCompressor
import com.evvivia.acl.utils.hideKeyboard
import com.evvivia.acl.view.activity.HomeActivity

import java.util.Calendar

import org.jetbrains.anko.doAsync

class QuestionFragment1 : Fragment() {

    companion object {
        /**
         * Packs the update flag under the IS_UPDATE key of the arguments bundle.
         */
        fun newInstance(update: Boolean): QuestionFragment1 {
            val fragment = QuestionFragment1()
            val bundle = Bundle()
            bundle.putBoolean("IS_UPDATE", update)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned from HomeActivity.appDetail in onViewCreated, before any listener can fire. Every
     * listener below writes into whatever object that property returned.
     */
    private lateinit var appDetail: ApplicationDetail

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_question_1, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must be set before initViews, because the listeners it installs and initValue both read
        // appDetail.
        appDetail = (activity as HomeActivity).appDetail
        // Listeners are installed before the values are filled in. Each setText and setSelection
        // in initValue therefore also runs its listener and writes the same value back into
        // appDetail.
        initViews()
        // Only pre-fill the form when editing an existing application
        if (appDetail.name.isNotEmpty()) {
            initValue()
        }
    }

    private fun initValue() {
        // The spinner position is stored as the post value itself, so post 0 restores position 0.
        // The selection listener mirrors this by saving selectedItemPosition.
        requireView().findViewById<Spinner>(R.id.spinnerPost).setSelection(appDetail.post)
        requireView().findViewById<EditText>(R.id.etName).setText(appDetail.name)
        // Gender is kept as a code string ("1" male, "2" female, "3" other), matching the click
        // listeners in initViews. Any other value leaves all three buttons unchecked.
        // jumpDrawablesToCurrentState skips the check animation when restoring.
        if (appDetail.gender == "1") {
            requireView().findViewById<RadioButton>(R.id.rbMale).isChecked = true
            requireView().findViewById<RadioButton>(R.id.rbMale).jumpDrawablesToCurrentState()
        }
        if (appDetail.gender == "2") {
            requireView().findViewById<RadioButton>(R.id.rbFemale).isChecked = true
            requireView().findViewById<RadioButton>(R.id.rbFemale).jumpDrawablesToCurrentState()
        }
        if (appDetail.gender == "3") {
            requireView().findViewById<RadioButton>(R.id.rbOther).isChecked = true
        }

        // age holds the birth date text written by the date picker, not a number of years.
        requireView().findViewById<TextView>(R.id.tvAge).text = appDetail.age
        // Glide loads from whatever path or URL the photo fields hold; after a pick, that is the
        // compressed file path.
        Glide.with(activity!!).load(appDetail.profile_photo).into(requireView().findViewById<ImageView>(R.id.ivProfilePhoto))
        
       Glide.with(activity!!).load(appDetail.home_photo).into(requireView().findViewById<ImageView>(R.id.ivHusband))
        
        requireView().findViewById<EditText>(R.id.etHusbandName).setText(appDetail.fatherName)
        requireView().findViewById<EditText>(R.id.etHamlet).setText(appDetail.addressHalmet)
        requireView().findViewById<EditText>(R.id.etVillageName).setText(appDetail.addressVillage)
        requireView().findViewById<EditText>(R.id.etGp).setText(appDetail.addressGp)
        requireView().findViewById<EditText>(R.id.etPincode).setText(appDetail.addressPin)
        requireView().findViewById<EditText>(R.id.etDistrict).setText(appDetail.address_district)

        }

        /**
         * Request codes that tell onActivityResult which picker and which photo a result belongs
         * to: gallery profile 1, gallery home 23, crop profile 123, crop home 124.
         */
        private val GALLERY = 1
private val homePic = 23
private val CAMERA_REQUEST_PROFILE = 123
private val CAMERA_REQUEST_HOME = 124

        /**
         * Reads the layout through requireView, so it must run after onCreateView has returned;
         * onViewCreated is its only caller.
         */
        private fun initViews() {
            requireView().findViewById<RadioButton>(R.id.rbMale).setOnClickListener {
                appDetail.gender = "1"
            }

            requireView().findViewById<RadioButton>(R.id.rbFemale).setOnClickListener {
                appDetail.gender = "2"
            }

            requireView().findViewById<RadioButton>(R.id.rbOther).setOnClickListener {
                appDetail.gender = "3"
            }

            requireView().findViewById<ImageView>(R.id.ivProfilePhoto).setOnClickListener {
                showPictureDialog(GALLERY, CAMERA_REQUEST_PROFILE)
            }
            requireView().findViewById<ImageView>(R.id.ivHusband).setOnClickListener {
                showPictureDialog(homePic, CAMERA_REQUEST_HOME)
            }

            requireView().findViewById<Spinner>(R.id.spinnerPost)
                    .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
                    // Reads the position back from the spinner rather than using the position
                    // argument; both refer to the same selection.
                    appDetail.post = requireView().findViewById<Spinner>(R.id.spinnerPost).selectedItemPosition
                }
                override fun onNothingSelected(parentView: AdapterView<*>?) {
                }
            }

            requireView().findViewById<EditText>(R.id.etName).addTextChangedListener(object : AclTextWatcker() {
                override fun afterTextChanged(s: Editable?) {
                    appDetail.name = s.toString()
                }
            })

            requireView().findViewById<EditText>(R.id.etHusbandName).addTextChangedListener(object : AclTextWatcker() {
                override fun afterTextChanged(s: Editable?) {
                    appDetail.fatherName = s.toString()
                }
            })

            requireView().findViewById<EditText>(R.id.etHamlet).addTextChangedListener(object : AclTextWatcker() {
                override fun afterTextChanged(s: Editable?) {
                    appDetail.addressHalmet = s.toString()
                }
            })

            requireView().findViewById<EditText>(R.id.etVillageName).addTextChangedListener(object : AclTextWatcker() {
                override fun afterTextChanged(s: Editable?) {
                    appDetail.addressVillage = s.toString()
                }
            })

            requireView().findViewById<EditText>(R.id.etGp).addTextChangedListener(object : AclTextWatcker() {
                override fun afterTextChanged(s: Editable?) {
                    appDetail.addressGp = s.toString()
                }
            })

            requireView().findViewById<EditText>(R.id.etPincode).addTextChangedListener(object : AclTextWatcker() {
                override fun afterTextChanged(s: Editable?) {
                    appDetail.addressPin = s.toString()
                }
            })

            requireView().findViewById<EditText>(R.id.etDistrict).addTextChangedListener(object : AclTextWatcker() {
                override fun afterTextChanged(s: Editable?) {
                    appDetail.address_district = s.toString()
                }
            })

            // Hides the keyboard first so it does not cover the dialog. The picker opens on
            // today's month and day, 19 years back, which is the latest selectable date.
            requireView().findViewById<TextView>(R.id.tvAge).setOnClickListener {
                hideKeyboard(this@QuestionFragment1)
                val myCalendar = Calendar.getInstance()
                // DatePicker months are zero-based, hence month + 1. Picking 5 March 2000 gives
                // month 2 and stores "2000-3-5", with no zero padding.
                val datePicker = DatePickerDialog(activity!!,
                        DatePickerDialog.OnDateSetListener { _, year, month, day ->
                            appDetail.age = year.toString() + "-" + (month + 1) + "-" + day
                            requireView().findViewById<TextView>(R.id.tvAge).text = appDetail.age
                        }, myCalendar.get(Calendar.YEAR)-19, myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH))

                // Selectable birth dates: between 80 and 19 years ago
                val cal19 = Calendar.getInstance()
                cal19.add(Calendar.YEAR, -19);
                val cal80 = Calendar.getInstance()
                cal80.add(Calendar.YEAR, -80);
                datePicker.datePicker.minDate = cal80.timeInMillis;
                datePicker.datePicker.maxDate = cal19.timeInMillis;
                datePicker.show()
            }

        }

        /**
         * Lists gallery first and camera second, so which values 0 and 1 map to those items. The
         * gallery code goes to the image picker and the camera code to the crop activity. Both are
         * started from this fragment, so their results come back to onActivityResult here.
         */
        private fun showPictureDialog(galleryCode: Int, cameraCode: Int){
            val pictureDialog = AlertDialog.Builder(activity!!)
            pictureDialog.setTitle(R.string.select_action)
            val pictureDialogItems = arrayOf(getString(R.string.select_photo_from_gallary), getString(R.string.capture_from_camera))
            pictureDialog.setItems(pictureDialogItems){ dialog, which ->
                when (which) {
                    0 -> choosePhotoFromGallary(galleryCode)
        1 -> CropImage.activity()
                .setGuidelines(CropImageView.Guidelines.ON)
                .start(this@QuestionFragment1, cameraCode)
             }
            }
            pictureDialog.show()
        }

        /**
         * Single mode means the returned list holds one image, and onActivityResult reads only
         * index 0.
         */
        private fun choosePhotoFromGallary(code: Int) {
            ImagePicker.with(this@QuestionFragment1, code)
                    .setCameraOnly(false) // Display camera only
                    .setMultipleMode(false) // Select multiple images or single image
                    .setShowCamera(true) // Show camera button
                    .start()
        }
        @SuppressLint("ObsoleteSdkInt")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            // Cancelled or failed results are ignored, leaving the previous photo in place.
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == CAMERA_REQUEST_PROFILE) {
                    // Crop results carry the cropped file's uri. Compression runs on a background
                    // thread, and the activity is captured first so the later steps use that
                    // reference rather than reading activity again.
                    val result = CropImage.getActivityResult(data)
                    val hostActivity = activity!!
                    doAsync {
                        val path = ImageCompressor().compressImage(hostActivity, result.uri.path)
                        appDetail.profile_photo = path!!
                        hostActivity.runOnUiThread {
                            // view?. skips the preview update if the fragment's view was destroyed
                            // while compressing; appDetail is still updated.
                            view?.findViewById<ImageView>(R.id.ivProfilePhoto)?.setImageURI(Uri.parse(path))
                        }
                    }
                } else if (requestCode == CAMERA_REQUEST_HOME) {
                    // Same flow as the profile branch, but the path goes to home_photo and the
                    // ivHusband preview.
                    val result = CropImage.getActivityResult(data)
                    val hostActivity = activity!!
                    doAsync {
                        val path = ImageCompressor().compressImage(hostActivity, result.uri.path)
                        appDetail.home_photo = path!!
                        hostActivity.runOnUiThread {
                            view?.findViewById<ImageView>(R.id.ivHusband)?.setImageURI(Uri.parse(path))
                        }
                    }
                }else if (requestCode == GALLERY) {
                    try {
                        // The picker returns its choice under the ImagePickerImages extra. A
                        // missing intent, a null or empty list or a null compressed path throws
                        // and lands in the catch. The catch only logs the error, so appDetail
                        // keeps its old photo.
                        val mUrlList = data!!.getParcelableArrayListExtra<Image>("ImagePickerImages")
                        // Unlike the crop branches, compression here runs on the main thread.
                        val path = ImageCompressor().compressImage(activity!!, mUrlList!![0].path)
                        appDetail.profile_photo = path!!
                        // The preview shows the picked original file, while appDetail stores the
                        // compressed copy's path.
                        Glide.with(activity!!).load(mUrlList[0].path).into(requireView().findViewById<ImageView>(R.id.ivProfilePhoto))

                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                } else if (requestCode == homePic) {
                    try {
                        // Mirrors the gallery profile branch, but fills home_photo and the
                        // ivHusband view.
                        val mUrlList = data!!.getParcelableArrayListExtra<Image>("ImagePickerImages")
                        val path = ImageCompressor().compressImage(activity!!, mUrlList!![0].path)
                        appDetail.home_photo = path!!
                        Glide.with(activity!!).load(mUrlList[0].path).into(requireView().findViewById<ImageView>(R.id.ivHusband))

                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }
        }
    }
