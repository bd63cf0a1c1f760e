// Stand-in for the image picker's launcher, written for this project: opens
// ImagePickerActivity for a fragment's result.
package com.nguyenhoanglam.imagepicker.ui.imagepicker

import android.content.Intent
import android.support.v4.app.Fragment

class ImagePicker private constructor(private val fragment: Fragment, private val requestCode: Int) {

    // The stand-in picker always lists the device's images and returns the single one tapped,
    // so these options are taken as given and change nothing.
    @Suppress("UNUSED_PARAMETER")
    fun setCameraOnly(cameraOnly: Boolean): ImagePicker = this

    @Suppress("UNUSED_PARAMETER")
    fun setMultipleMode(multipleMode: Boolean): ImagePicker = this

    @Suppress("UNUSED_PARAMETER")
    fun setShowCamera(showCamera: Boolean): ImagePicker = this

    fun start() {
        fragment.startActivityForResult(Intent(fragment.requireContext(), ImagePickerActivity::class.java), requestCode)
    }

    companion object {
        fun with(fragment: Fragment, requestCode: Int): ImagePicker = ImagePicker(fragment, requestCode)
    }
}
