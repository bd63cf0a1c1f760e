/*
 * Runs UploadJobService against a local TestServer, or against no server, and checks which stored
 * form it sends, what it writes back and how the open HomeActivity reacts. The forms are written
 * through the DAO off the main thread before the service starts.
 */
package com.evvivia.acl.job

import com.evvivia.acl.FormTest
import com.evvivia.acl.TestServer
import com.evvivia.acl.model.entity.ApplicationDetail
import com.evvivia.acl.view.activity.ApplicationIdActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.CopyOnWriteArrayList

class UploadJobServiceTest : FormTest() {

    @Test
    fun sendsOnlyThePendingFormAndTheOpenFormShowsItsId() {
        forms {
            // A different app_id keeps this draft as its own row, and it is not marked synced 0
            // and save 2, so only the next row is pending.
            it.insertForm(ApplicationDetail().fillValid().apply { app_id = "8765432109"; name = "Draft Only" })
            it.insertForm(ApplicationDetail().fillValid().apply { app_id = "9876543210"; synced = 0; save = 2 })
        }
        TestServer(app).use { server ->
            server.answer = """{"status":"1","message":"Registration successful","applicant_id":"ACL000009"}"""
            val home = openHome()
            Robolectric.buildService(UploadJobService::class.java).create().startCommand(0, 1)

            // The id is stored on the upload's thread; the broadcast waits for the main looper.
            waitUntil { forms { it.getApplicationId() } != null }
            // There is exactly one request, and it carries the pending form's name, not "Draft
            // Only".
            assertEquals(listOf("Sunita Devi"), server.requests.single().values("name"))
            assertEquals("ACL000009", forms { it.getApplicationId() })
            // The server's applicant_id is stored and marks the rows synced, so no form is left
            // pending.
            assertNull(forms { it.nonSyncForm })

            // HomeActivity finishes once the broadcast reaches the main looper, and
            // ApplicationIdActivity is the next screen started.
            idleUntil { home.isFinishing }
            assertEquals(ApplicationIdActivity::class.java.name, nextStartedActivity()!!.component!!.className)
        }
    }

    @Test
    fun anUnreachableServerLeavesTheFormPendingWithoutACrash() {
        forms { it.insertForm(ApplicationDetail().fillValid().apply { synced = 0; save = 2 }) }
        val uncaught = CopyOnWriteArrayList<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Collects exceptions thrown on any thread, so a failed upload shows up in the list
        // instead of ending the run.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught.add(e) }
        try {
            // Nothing serves the base_url's port, as when the device is offline.
            Robolectric.buildService(UploadJobService::class.java).create().startCommand(0, 1)
            // Stops at the first uncaught exception or the first log under the Crashlytics tag; if
            // neither comes, waitUntil fails after 10 seconds.
            waitUntil { uncaught.isNotEmpty() || ShadowLog.getLogsForTag("Crashlytics").isNotEmpty() }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        // Comparing with an empty list prints any caught exception when the assertion fails.
        assertEquals(listOf<Throwable>(), uncaught)
        assertNotNull(forms { it.nonSyncForm })
    }
}
