/*
 * Drives the phone-number screen: typing into the field and pressing Continue either marks the
 * field with an error, shows a toast, or starts VerifyPhoneActivity with the number.
 */
package com.evvivia.acl.view.activity

import android.content.Context
import android.net.ConnectivityManager
import android.widget.Button
import android.widget.EditText
import com.evvivia.acl.AppTest
import com.evvivia.acl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class AuthActivityTest : AppTest() {

    /**
     * Lazy, so the activity is built after freshDevice and, in the offline test, after the network
     * has been removed.
     */
    private val activity = lazy { Robolectric.buildActivity(AuthActivity::class.java).setup().get() }

    private fun enter(number: String): EditText {
        val field = activity.value.findViewById<EditText>(R.id.editTextPhone)
        field.setText(number)
        activity.value.findViewById<Button>(R.id.buttonContinue).performClick()
        return field
    }

    @Test
    fun flagsABadNumberAndPassesAGoodOneOnNormalised() {
        // Empty, short, starting with 5 or 0, containing letters, and 11 digits each fail; each
        // input doubles as the assertion message.
        for (bad in listOf("", "98765", "5876543210", "0876543210", "98765abcde", "98765432101")) {
            assertEquals(bad, app.getString(R.string.enter_valid_number), enter(bad).error)
            assertNull(bad, nextStartedActivity())
        }

        // Surrounding spaces pass, and the number is sent with the +91 prefix in the phonenumber
        // extra.
        enter(" 9876543210 ")
        val next = nextStartedActivity()!!
        assertEquals(VerifyPhoneActivity::class.java.name, next.component!!.className)
        assertEquals("+919876543210", next.getStringExtra("phonenumber"))
    }

    @Test
    fun offlineAGoodNumberOnlyToasts() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Robolectric now reports no active network.
        shadowOf(connectivity).setActiveNetworkInfo(null)

        // The number is valid, so the field shows no error; only the no-network toast appears, and
        // no screen opens.
        assertNull(enter("9876543210").error)
        assertEquals(app.getString(R.string.toast_msg_no_network), ShadowToast.getTextOfLatestToast())
        assertNull(nextStartedActivity())
    }
}
