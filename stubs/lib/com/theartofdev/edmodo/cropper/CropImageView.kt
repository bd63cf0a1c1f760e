// Stand-in for the crop screen's view options, written for this project: only the
// guideline setting the app passes.
package com.theartofdev.edmodo.cropper

object CropImageView {
    enum class Guidelines { ON }
}
