/*
 * Checks the home screen's back handling against the main looper's clock: a back press shows the
 * press-again toast and keeps the screen open, and only a second press within two seconds of the
 * last toasted one finishes the activity.
 */
package com.evvivia.acl.view.activity

import android.os.Looper
import com.evvivia.acl.AppTest
import com.evvivia.acl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class HomeBackTest : AppTest() {

    @Test
    fun backTwiceWithinTwoSecondsExits() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

        home.onBackPressed()
        assertEquals(app.getString(R.string.toast_press_again_to_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(home.isFinishing)

        // 2001 ms is just past the window, so this press toasts again and counts as a fresh first
        // press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2001))
        home.onBackPressed()
        assertEquals(2, ShadowToast.shownToastCount())
        assertFalse(home.isFinishing)

        // 1900 ms is inside the window that the second press opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900))
        home.onBackPressed()
        assertEquals(2, ShadowToast.shownToastCount())
        assertTrue(home.isFinishing)
    }
}
