// Stand-in for the crop screen, written for this project: takes a camera picture into a
// new file in the app's own storage (ACTION_IMAGE_CAPTURE) and returns that file's uri
// uncropped; RESULT_CANCELED when no picture was taken.
package com.theartofdev.edmodo.cropper

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import java.io.File

private const val REQUEST_CAPTURE = 1
private const val KEY_PHOTO = "photo"

class CropImageActivity : Activity() {

    private lateinit var photo: File

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val savedPath = savedInstanceState?.getString(KEY_PHOTO)
        if (savedPath != null) {
            // Recreated while the camera is open: its answer still comes to onActivityResult.
            photo = File(savedPath)
            return
        }
        val dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: filesDir
        photo = File.createTempFile("IMG_", ".jpg", dir)
        val capture = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo))
        try {
            startActivityForResult(capture, REQUEST_CAPTURE)
        } catch (e: ActivityNotFoundException) {
            photo.delete()
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_PHOTO, photo.path)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_CAPTURE) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        } else {
            photo.delete()
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }
}
