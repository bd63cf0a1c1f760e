/*
 * Checks the save and submit buttons of the form's last page on the home screen. Both first
 * validate the whole form: the first broken rule is toasted, and the pager moves to the page
 * holding it. A valid save stores a draft and restarts the home screen. A submit to the local
 * server stores the returned applicant id and opens the form-id screen. Offline, a refusal or a
 * 409 leaves the form unsynced.
 */
package com.evvivia.acl.view.fragment

import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import com.evvivia.acl.FormTest
import com.evvivia.acl.R
import com.evvivia.acl.TestServer
import com.evvivia.acl.startServerStandIn
import com.evvivia.acl.model.entity.ApplicationDetail
import com.evvivia.acl.view.activity.ApplicationIdActivity
import com.evvivia.acl.view.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream

class QuestionFragment5Test : FormTest() {

    private fun HomeActivity.press(button: Int) = findViewById<View>(button).performClick()

    private fun toast() = ShadowToast.getTextOfLatestToast()

    private fun HomeActivity.opened() = nextStartedActivity()!!.component!!.className

    @Test
    fun theFirstBrokenRuleIsToastedOnItsPage() {
        val home = openHome()
        // Each case gives the expected toast, the page index the pager must land on, and one
        // change that breaks an otherwise valid form. fillValid runs before every case, so only
        // that one rule is broken.
        val cases = listOf<Triple<Int, Int, ApplicationDetail.() -> Unit>>(
                Triple(R.string.toast_error_please_choose_post, 0) { post = 0 },
                Triple(R.string.toast_error_please_name, 0) { name = "" },
                Triple(R.string.toast_error_please_valid_mobile_number, 1) { mobileno = "12345" },
                Triple(R.string.toast_error_please_choose_teaching_year, 2) { total_exp_0_select = 0 },
                Triple(R.string.toast_error_please_refernce_name, 3) { reference_brief_intro_1 = 2 },
                Triple(R.string.toast_error_please_declaration, 4) { declaration_1 = 0 })
        for ((message, page, broken) in cases) {
            home.appDetail.fillValid().broken()
            // The pager starts away from the target page: the page-2 case starts on page 4 and
            // every other case on page 2. Landing on the expected page therefore shows that the
            // button moved it; for example, the mobile-number case starts on 2 and must end on 1.
            pager(home).currentItem = if (page == 2) 4 else 2
            home.press(R.id.buttonSave)
            assertEquals(home.getString(message), toast())
            assertEquals(page, pager(home).currentItem)
        }
    }

    @Test
    fun saveStoresADraftAndReopensTheForm() {
        val home = openHome()
        home.appDetail.fillValid()
        home.press(R.id.buttonSave)
        idleUntil { toast() == home.getString(R.string.toast_success_save_data_offline) }

        val saved = forms { it.getEditForm() }!!
        // A draft reads save 1 and synced 0; a submitted form reads save 2.
        assertEquals(listOf("Sunita Devi", 1, 0), listOf(saved.name, saved.save, saved.synced))
        assertTrue(home.isFinishing)
        assertEquals(HomeActivity::class.java.name, home.opened())
    }

    @Test
    fun submitReachesTheServerStandInAndStoresTheApplicantId() {
        preferences().mobileNumber = "+919876543210"
        // Starts a local server for the submit to reach. It is destroyed in finally so a failed
        // assertion does not leave it running.
        val standIn = startServerStandIn(app)
        try {
            val home = openHome()
            home.appDetail.fillValid().apply {
                // Each of the four photo fields gets a real JPEG file to upload.
                profile_photo = photo("p.jpg"); home_photo = photo("h.jpg")
                aadharcard_front = photo("f.jpg"); aadharcard_back = photo("b.jpg")
            }
            home.press(R.id.buttonSubmit)
            // A longer limit covers the photo upload and the server's answer.
            idleUntil(20000) { home.isFinishing }
            val saved = forms { it.getEditForm() }!!
            // The applicant id from the server, ACL followed by six digits, is stored as
            // applicationId. app_id is the mobile number without the leading +91.
            assertTrue(saved.applicationId!!.matches(Regex("ACL\\d{6}")))
            assertEquals(listOf(1, 2, "9876543210"), listOf(saved.synced, saved.save, saved.app_id))
            val formId = Robolectric.buildActivity(ApplicationIdActivity::class.java, nextStartedActivity()).setup().get()
            val reference = formId.findViewById<TextView>(R.id.tvReference)
            idleUntil { reference.text.isNotEmpty() }
            assertEquals("Your form id is ${saved.applicationId}", reference.text.toString())
        } finally {
            standIn.destroy()
        }
    }

    /** A small JPEG in the app's files, as a page stores a chosen photo. */
    private fun photo(name: String): String {
        val file = File(app.filesDir, name)
        FileOutputStream(file).use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file.path
    }

    @Test
    fun submitTellsWhyNotOrKeepsTheFormForLater() {
        preferences().mobileNumber = "+919876543210"
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val online = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        TestServer(app).use { server ->
            // Offline, the server not answering: kept for the upload job.
            var home = openHome()
            home.appDetail.fillValid()
            server.answer = null
            connectivity.setActiveNetworkInfo(null)
            home.press(R.id.buttonSubmit)
            idleUntil { home.isFinishing }
            // An unsent form keeps a null applicationId, synced 0 and save 2.
            forms { it.getEditForm() }!!.run { assertEquals(listOf(null, 0, 2), listOf(applicationId, synced, save)) }
            assertEquals(HomeActivity::class.java.name, home.opened())

            // Restores the network captured before it was cleared.
            connectivity.setActiveNetworkInfo(online)
            home = openHome()
            home.appDetail.fillValid()
            // Status 0 is a refusal: its message is toasted and the form stays unsynced.
            server.answer = """{"status":"0","message":"Already registered","applicant_id":null}"""
            home.press(R.id.buttonSubmit)
            idleUntil { toast() == "Already registered" }
            assertEquals(0, forms { it.getEditForm() }!!.synced)

            // A 409 status brings up the logout alert instead of a toast, again without syncing.
            server.code = 409
            home.press(R.id.buttonSubmit)
            idleUntil { ShadowDialog.getLatestDialog()
                    ?.findViewById<TextView>(android.R.id.message)?.text == home.getString(R.string.alert_login_message_and_log_out) }
            assertEquals(0, forms { it.getEditForm() }!!.synced)
        }
    }
}
