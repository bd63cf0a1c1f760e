/*
 * Checks the form's question pages hosted in the home screen's pager. They write each input into
 * the shared appDetail, fill their views back from a saved form, and turn picked or cropped
 * pictures into JPEG files under the app's images folder. Short extension helpers type, click,
 * choose and read views on the home screen by id. The last test closes the screen while
 * compression is still running, then waits on real time, since that work runs off the main looper.
 */
package com.evvivia.acl.view.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Spinner
import com.evvivia.acl.FormTest
import com.evvivia.acl.R
import com.evvivia.acl.model.entity.ApplicationDetail
import com.evvivia.acl.view.activity.HomeActivity
import com.nguyenhoanglam.imagepicker.model.Image
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.io.FileOutputStream

class QuestionPagesTest : FormTest() {

    private fun HomeActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun HomeActivity.click(id: Int) = findViewById<View>(id).performClick()
    private fun HomeActivity.choose(id: Int, position: Int) = findViewById<Spinner>(id).setSelection(position)
    private fun HomeActivity.checked(id: Int) = findViewById<CompoundButton>(id).isChecked
    private fun HomeActivity.chosen(id: Int) = findViewById<Spinner>(id).selectedItemPosition
    private fun HomeActivity.text(id: Int) = findViewById<EditText>(id).text.toString()

    @Test
    fun everyPageWritesItsFieldsIntoTheForm() {
        val home = openHome()
        home.choose(R.id.spinnerPost, 2); home.type(R.id.etName, "Sunita Devi"); home.click(R.id.rbFemale)
        home.type(R.id.etMobileNo, "9876543210"); home.click(R.id.rbEducation3); home.click(R.id.cbTraining2)
        home.click(R.id.chTeaching); home.choose(R.id.spinnerTotalExp0, 3); home.click(R.id.rbAYes)
        home.choose(R.id.spinnerTotalDigitalMobile, 4)
        home.click(R.id.cbWant2); home.type(R.id.etNameFirstPerson, "Meena"); home.choose(R.id.spinnerBriefIntroFirstPerson1, 2)
        home.click(R.id.cbDeclaration1)
        // Drains the main looper so queued listener work has written into appDetail before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        with(home.appDetail) {
            // Spinner positions are stored as ints, while gender, education and
            // digital_profiency_3 hold strings. A checked box such as training2 is stored as 1.
            assertEquals(listOf(2, "Sunita Devi", "2"), listOf(post, name, gender))
            assertEquals(listOf("9876543210", "3", 1), listOf(mobileno, education, training2))
            assertEquals(listOf(1, 3, 1, "4"), listOf(total_exp_0, total_exp_0_select, digital_profiency_1, digital_profiency_3))
            assertEquals(listOf(1, "Meena", 2), listOf(apply_for_position_2, reference_name_1, reference_brief_intro_1))
            assertEquals(1, declaration_1)
        }
    }

    @Test
    fun aSavedFormComesBackOnEveryPage() {
        // The saved row is inserted before the home screen opens, so the pages load it at start.
        forms { it.insertForm(ApplicationDetail().fillValid().apply {
            post = 3; reference_name_1 = "Meena"; reference_brief_intro_1 = 2; reference_image_1 = "/photos/r1.jpg"
        }) }
        val home = openHome()

        assertEquals(3, home.chosen(R.id.spinnerPost))
        assertEquals("Sunita Devi", home.text(R.id.etName))
        assertTrue(home.checked(R.id.rbFemale))
        assertEquals("9876543210", home.text(R.id.etMobileNo))
        assertTrue(home.checked(R.id.rbEducation3) && home.checked(R.id.cbTraining2))
        // rbBNo and the position 2 on both spinners come from fillValid's values, not from this
        // test's changes.
        assertTrue(home.checked(R.id.chTeaching) && home.checked(R.id.rbAYes) && home.checked(R.id.rbBNo))
        assertEquals(listOf(2, 2), listOf(home.chosen(R.id.spinnerTotalExp0), home.chosen(R.id.spinnerTotalDigitalMobile)))
        assertTrue(home.checked(R.id.cbWant2))
        assertEquals("Meena", home.text(R.id.etNameFirstPerson))
        assertEquals(2, home.chosen(R.id.spinnerBriefIntroFirstPerson1))
        assertTrue(home.checked(R.id.cbDeclaration1))
        assertEquals("Sunita Devi", home.appDetail.name)
        // Saved photo paths whose files are gone are cleared.
        assertEquals(listOf("", ""), listOf(home.appDetail.profile_photo, home.appDetail.reference_image_1))
    }

    @Test
    fun aPhotoFromTheGalleryOrTheCameraIsStoredCompressed() {
        val home = openHome()
        val picked = photo("picked.png")
        // Request code 1 with the picker's image list is a gallery pick; here it sets the first
        // page's profile_photo.
        page<QuestionFragment1>(home).onActivityResult(1, Activity.RESULT_OK,
                Intent().putParcelableArrayListExtra("ImagePickerImages", arrayListOf(Image(picked.path))))
        val cropped = photo("cropped.png")
        // Request code 123 with a file uri is a crop result; here it sets the second page's
        // aadharcard_front.
        page<QuestionFragment2>(home).onActivityResult(123, Activity.RESULT_OK, Intent().setData(Uri.fromFile(cropped)))
        idleUntil { home.appDetail.aadharcard_front.isNotEmpty() }

        for (path in listOf(home.appDetail.profile_photo, home.appDetail.aadharcard_front)) {
            val stored = File(path)
            assertEquals(File(app.filesDir, "images"), stored.parentFile)
            // 0xFF 0xD8 is the JPEG start marker, so the PNG inputs were recompressed as JPEG.
            assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), stored.readBytes().take(2))
        }
        // The gallery file stays where it was, while the crop screen's file is deleted once
        // stored.
        assertTrue(picked.exists() && !cropped.exists())
    }

    @Test
    fun aCroppedPhotoIsStoredWhenItsScreenClosesDuringCompression() {
        // openHomeScreen returns the controller, so the test can drive the screen through its
        // lifecycle.
        val screen = openHomeScreen()
        val home = screen.get()
        val cropped = listOf(page<QuestionFragment1>(home), page<QuestionFragment2>(home), page<QuestionFragment4>(home)).map {
            val file = photo("${it.javaClass.simpleName}.png")
            // 123 asks each page's crop screen for its first photo.
            it.onActivityResult(123, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            file
        }
        // Destroying the screen right after the results are handed in leaves compression running
        // for an activity that is gone.
        screen.pause().stop().destroy()

        // All three stored paths must name existing files even though their screen was destroyed.
        waitUntil { with(home.appDetail) { listOf(profile_photo, aadharcard_front, reference_image_1) }.all { File(it).exists() } }
        waitUntil { !cropped[1].exists() && !cropped[2].exists() }
        // The short sleep lets any late background callback post to the main looper before the
        // looper is drained.
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
        // An exception logged under the doAsync tag during that work fails the test, listed by its
        // text.
        assertEquals(listOf<String>(), ShadowLog.getLogsForTag("doAsync").map { it.throwable.toString() })
    }

    /** A small picture in the app's files, as the picker or the crop screen leaves it. */
    private fun photo(name: String): File {
        val file = File(app.filesDir, name)
        // A 40 by 30 solid blue PNG gives the compression a real picture to decode.
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.BLUE)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
