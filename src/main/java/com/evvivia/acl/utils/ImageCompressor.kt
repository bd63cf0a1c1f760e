package com.evvivia.acl.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

/**
 * Scales a picked or captured photo down so its longer side is at most MAX_SIZE pixels and
 * stores it as a JPEG in the app's own files.
 */
class ImageCompressor {

    /**
     * Returns the path of the new JPEG, or null when the image at imagePath can't be read.
     */
    fun compressImage(context: Context, imagePath: String?): String? {
        if (imagePath == null) return null
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imagePath, options)
        if (options.outWidth <= 0 || options.outHeight <= 0) return null

        var sampleSize = 1
        while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= MAX_SIZE) {
            sampleSize *= 2
        }
        options.inJustDecodeBounds = false
        options.inSampleSize = sampleSize
        val decoded = BitmapFactory.decodeFile(imagePath, options) ?: return null

        val longSide = Math.max(decoded.width, decoded.height)
        val bitmap = if (longSide > MAX_SIZE) {
            Bitmap.createScaledBitmap(decoded, Math.max(1, decoded.width * MAX_SIZE / longSide),
                    Math.max(1, decoded.height * MAX_SIZE / longSide), true)
        } else {
            decoded
        }

        val directory = File(context.filesDir, "images")
        directory.mkdirs()
        val file = File.createTempFile("IMG_", ".jpg", directory)
        FileOutputStream(file).use { out ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)
        }
        return file.absolutePath
    }

    companion object {
        private const val MAX_SIZE = 1024
        private const val QUALITY = 80
    }
}
