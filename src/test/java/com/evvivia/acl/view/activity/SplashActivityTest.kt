/*
 * Checks the splash screen. On setup it stores the device id and app version in preferences. After
 * three seconds of main-looper time it starts the sign-in screen, or the second splash when a
 * login is stored.
 */
package com.evvivia.acl.view.activity

import android.os.Looper
import com.evvivia.acl.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class SplashActivityTest : AppTest() {

    @Test
    fun storesTheDeviceAndVersionThenOpensPhoneEntryAfterThreeSeconds() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals("test-device", preferences().imeiNumber)
        assertEquals("2.0", preferences().appVersion)

        // 2900 ms is short of the three-second delay, so nothing has started yet; 200 ms more
        // passes it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        assertNull(nextStartedActivity())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(AuthActivity::class.java.name, nextStartedActivity()!!.component!!.className)
    }

    @Test
    fun opensTheSecondSplashWhenLoggedIn() {
        preferences().isLogin = true
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(SplashSecondActivity::class.java.name, nextStartedActivity()!!.component!!.className)
    }
}
