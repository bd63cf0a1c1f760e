package com.evvivia.acl

import android.arch.lifecycle.ViewModelProvider.AndroidViewModelFactory
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import com.evvivia.acl.model.AclApplication
import com.evvivia.acl.model.dagger.PreferencesService
import com.evvivia.acl.model.database.AppDatabase
import com.orhanobut.hawk.Hawk
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Base of the tests: each starts on a fresh device (an ANDROID_ID, empty preferences and database),
 * with the app's own AclApplication from the manifest.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    val app: AclApplication get() = RuntimeEnvironment.getApplication() as AclApplication

    @Before
    fun freshDevice() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        // Hawk, the database and the view models' factory are process-wide: let them be built
        // again on this test's app.
        if (Hawk.isBuilt()) Hawk.destroy()
        val database = AppDatabase::class.java.getDeclaredField("mInstance").apply { isAccessible = true }
        (database.get(null) as AppDatabase?)?.close()
        database.set(null, null)
        AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        Hawk.init(app).build()
    }

    fun preferences() = PreferencesService()

    fun database() = AppDatabase.getInstance(app)

    fun nextStartedActivity(): Intent? = shadowOf(app).nextStartedActivity

    /** Runs the main looper, giving background work time, until the condition holds. */
    fun idleUntil(timeoutMillis: Long = 10000, condition: () -> Boolean) =
        waitUntil(timeoutMillis) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    /** Gives background work time, leaving the main looper alone, until the condition holds. */
    fun waitUntil(timeoutMillis: Long = 10000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("Timed out waiting")
            Thread.sleep(20)
        }
    }
}
