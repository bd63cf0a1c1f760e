// Stand-in for the crop screen's launcher and result, written for this project: opens
// CropImageActivity for a fragment's result and reads the picture's uri back.
package com.theartofdev.edmodo.cropper

import android.content.Intent
import android.net.Uri
import android.support.v4.app.Fragment

object CropImage {

    fun activity(): ActivityBuilder = ActivityBuilder()

    /** The picture of a RESULT_OK answer from CropImageActivity. */
    fun getActivityResult(data: Intent?): ActivityResult =
        ActivityResult(checkNotNull(data?.data) { "The crop screen returned no picture" })

    class ActivityBuilder internal constructor() {

        /** The stand-in returns the picture uncropped, so no guidelines are drawn. */
        @Suppress("UNUSED_PARAMETER")
        fun setGuidelines(guidelines: CropImageView.Guidelines): ActivityBuilder = this

        fun start(fragment: Fragment, requestCode: Int) {
            fragment.startActivityForResult(Intent(fragment.requireContext(), CropImageActivity::class.java), requestCode)
        }
    }

    class ActivityResult internal constructor(val uri: Uri)
}
