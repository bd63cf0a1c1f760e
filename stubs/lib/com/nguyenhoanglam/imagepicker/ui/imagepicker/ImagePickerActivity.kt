// Stand-in for the image picker's screen, written for this project: lists the paths of the
// device's images (MediaStore) and returns the one tapped as an ArrayList<Image> under
// "ImagePickerImages". Views are built in code.
package com.nguyenhoanglam.imagepicker.ui.imagepicker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import com.nguyenhoanglam.imagepicker.model.Image

class ImagePickerActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val paths = loadImagePaths()

        val list = ListView(this)
        // Each row shows only the image's file path as plain text, where the library's picker
        // shows a grid of image thumbnails.
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, paths)
        list.setOnItemClickListener { _, _, position, _ ->
            val images = arrayListOf(Image(paths[position]))
            setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra("ImagePickerImages", images))
            finish()
        }
        val empty = TextView(this)
        empty.text = "No images on this device"
        empty.gravity = Gravity.CENTER

        val root = FrameLayout(this)
        root.addView(list, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        root.addView(empty, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        list.emptyView = empty
        setContentView(root)
    }

    /** File paths of the images in MediaStore, newest first. */
    private fun loadImagePaths(): List<String> {
        val paths = ArrayList<String>()
        contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.MediaColumns.DATA),
            null,
            null,
            MediaStore.MediaColumns.DATE_ADDED + " DESC"
        )?.use { cursor ->
            val column = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
            while (cursor.moveToNext()) {
                cursor.getString(column)?.let { paths.add(it) }
            }
        }
        return paths
    }
}
