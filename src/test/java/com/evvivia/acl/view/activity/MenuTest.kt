/*
 * Drives the toolbar menu of the home and form-id screens and checks what each choice leaves
 * behind: a stored language with the same screen restarted, the about screen's texts, and a logout
 * that clears the login and starts sign-in in a new task. Helpers open a screen and wait for its
 * data, pick a menu item and answer the latest alert. Rows are inserted off the main thread before
 * a screen opens, so the form-id screen has an id to show.
 */
package com.evvivia.acl.view.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.support.v4.view.ViewPager
import android.support.v7.app.AlertDialog
import android.widget.EditText
import android.widget.TextView
import com.evvivia.acl.AppTest
import com.evvivia.acl.R
import com.evvivia.acl.offMainThread
import com.evvivia.acl.model.entity.ApplicationDetail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** The menu of the form and form-id screens: language, about, logout. */
class MenuTest : AppTest() {

    /**
     * Builds and resumes the activity, then waits for its data to load. The home screen is ready
     * once its question pager has an adapter, and any other screen once tvReference has text.
     * Tests read views only after this.
     */
    private fun <T : BaseActivity> open(type: Class<T>, intent: Intent? = null): T {
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        when (activity) {
            is HomeActivity -> idleUntil { activity.findViewById<ViewPager>(R.id.questionPager).adapter != null }
            else -> idleUntil { activity.findViewById<TextView>(R.id.tvReference).text.isNotEmpty() }
        }
        return activity
    }

    /** Picks the item from the toolbar's menu, as the overflow does. */
    private fun pick(activity: BaseActivity, itemId: Int) {
        val menu = activity.toolbar!!.menu
        assertNotNull(menu.findItem(itemId))
        menu.performIdentifierAction(itemId, 0)
        idleUntil { true }
    }

    private fun latestAlert() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun answer(button: Int) {
        latestAlert().getButton(button).performClick()
        idleUntil { true }
    }

    /**
     * Asserts that the screen finished itself and that the next started intent targets its own
     * class. It returns that intent so the caller can rebuild the screen from it.
     */
    private fun restarted(activity: Activity): Intent {
        assertTrue(activity.isFinishing)
        val next = nextStartedActivity()!!
        assertEquals(activity.javaClass.name, next.component!!.className)
        return next
    }

    @Test
    fun changingTheLanguageRestartsEachScreenInIt() {
        offMainThread { database().appliactionDao.insertForm(ApplicationDetail().apply { applicationId = "ACL-42" }) }
        val formId = open(ApplicationIdActivity::class.java)
        pick(formId, R.id.change_language)
        // Item 0 of the language list stores appLanguage 0, and the restarted form-id screen then
        // shows its id line in Hindi.
        latestAlert().listView.performItemClick(null, 0, 0)
        assertEquals(0, preferences().appLanguage)
        val hindi = open(ApplicationIdActivity::class.java, restarted(formId))
        assertEquals("आपकी फ़ॉर्म आईडी ACL-42 है", hindi.findViewById<TextView>(R.id.tvReference).text.toString())

        // The next screen opens in Hindi too; back to English from the form's menu.
        val home = open(HomeActivity::class.java)
        assertEquals("पूरा नाम", home.findViewById<EditText>(R.id.etName).hint.toString())
        pick(home, R.id.change_language)
        // Item 1 stores appLanguage 1, which brings back English.
        latestAlert().listView.performItemClick(null, 1, 1)
        assertEquals(1, preferences().appLanguage)
        val english = open(HomeActivity::class.java, restarted(home))
        assertEquals("Full name", english.findViewById<EditText>(R.id.etName).hint.toString())
    }

    @Test
    fun aboutShowsTheVersionAndReleaseDate() {
        // Choosing about only starts AboutActivity, so the test builds it from that intent to read
        // its texts.
        pick(open(HomeActivity::class.java), R.id.menu_about)
        val next = nextStartedActivity()!!
        assertEquals(AboutActivity::class.java.name, next.component!!.className)
        val about = Robolectric.buildActivity(AboutActivity::class.java, next).setup().get()
        assertEquals("Version 2.0", about.findViewById<TextView>(R.id.tvAbout).text.toString())
        assertEquals("Release date: 07-07-2019 08:04 AM", about.findViewById<TextView>(R.id.tvReleaseDate).text.toString())
    }

    @Test
    fun logoutAsksThenClearsTheLoginAndStartsOver() {
        preferences().isLogin = true
        offMainThread { database().appliactionDao.insertForm(ApplicationDetail().apply { applicationId = "ACL-42" }) }
        // Both screens get the same two-step check: the negative answer must leave the login in
        // place and start nothing, and then the positive answer must log out.
        for (screen in listOf(HomeActivity::class.java, ApplicationIdActivity::class.java)) {
            pick(open(screen), R.id.menu_logout)
            answer(DialogInterface.BUTTON_NEGATIVE)
            assertTrue(preferences().isLogin)
            assertNull(nextStartedActivity())

            pick(open(screen), R.id.menu_logout)
            answer(DialogInterface.BUTTON_POSITIVE)
            assertFalse(preferences().isLogin)
            val next = nextStartedActivity()!!
            assertEquals(AuthActivity::class.java.name, next.component!!.className)
            // Both flags must be set together, so sign-in starts in a fresh task and the old
            // screens are cleared.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
            // Restores the login so the next screen's pass starts from the same state.
            preferences().isLogin = true
        }
    }
}
