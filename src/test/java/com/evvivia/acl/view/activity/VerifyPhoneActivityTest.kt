/*
 * Checks sign-in with a phone code. Before each test the verify screen is built with a phone
 * number, which makes the phone-auth service issue a six-digit code and log it under the PhoneAuth
 * tag. sentCode reads that code back from the log, so a test can type the right code or one
 * certain to differ. signIn types a code, taps sign in and drains the main looper so the sign-in
 * result arrives before any assertion.
 */
package com.evvivia.acl.view.activity

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import com.evvivia.acl.AppTest
import com.evvivia.acl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class VerifyPhoneActivityTest : AppTest() {

    private lateinit var activity: VerifyPhoneActivity

    @Before
    fun sendCode() {
        val intent = Intent(app, VerifyPhoneActivity::class.java).putExtra("phonenumber", "+919876543210")
        activity = Robolectric.buildActivity(VerifyPhoneActivity::class.java, intent).setup().get()
        // The code is sent; the clock passes the button's 2 s guard against double taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    private fun signIn(code: String): EditText {
        val field = activity.findViewById<EditText>(R.id.editTextCode)
        field.setText(code)
        activity.findViewById<Button>(R.id.buttonSignIn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return field
    }

    /** The code the phone-auth service sent, as the SMS would show it. */
    private fun sentCode(): String =
        ShadowLog.getLogsForTag("PhoneAuth").last().msg.takeLast(6)

    @Test
    fun aShortOrWrongCodeDoesNotLogIn() {
        // A five-digit code is refused on the field itself, with an error and no login.
        assertEquals("Enter code...", signIn("12345").error)

        // Picks a six-digit code that cannot match the issued one, whichever code was drawn.
        val wrong = if (sentCode() == "000000") "111111" else "000000"
        signIn(wrong)
        assertEquals("The verification code is wrong. Check the code and try again.",
                ShadowToast.getTextOfLatestToast())
        assertFalse(preferences().isLogin)
        assertNull(nextStartedActivity())
    }

    @Test
    fun theSentCodeLogsInAndStartsANewTask() {
        signIn(sentCode())

        assertEquals(true, preferences().isLogin)
        assertEquals("+919876543210", preferences().mobileNumber)
        val next = nextStartedActivity()!!
        assertEquals(SplashSecondActivity::class.java.name, next.component!!.className)
        // Both flags together clear the verify screen and the screens before it from the task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
    }
}
