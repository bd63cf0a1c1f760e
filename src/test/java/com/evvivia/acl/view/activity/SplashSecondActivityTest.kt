/*
 * Checks where the second splash's continue button leads and whether it starts the upload job.
 * With no stored form it goes to the form and the upload job service is started. With no active
 * network and a stored form id, it goes to the form-id screen and no service is started.
 */
package com.evvivia.acl.view.activity

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.Button
import com.evvivia.acl.AppTest
import com.evvivia.acl.R
import com.evvivia.acl.offMainThread
import com.evvivia.acl.job.UploadJobService
import com.evvivia.acl.model.entity.ApplicationDetail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class SplashSecondActivityTest : AppTest() {

    /**
     * Returns the class name of the first activity started after continue is tapped. Idling stops
     * as soon as one appears, and that activity's class name is captured on the way.
     */
    private fun continueTo(): String {
        val activity = Robolectric.buildActivity(SplashSecondActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.findViewById<Button>(R.id.buttonContinue).performClick()
        var next: String? = null
        idleUntil { nextStartedActivity()?.also { next = it.component!!.className } != null }
        return next!!
    }

    @Test
    fun schedulesTheUploadAndContinuesToTheFormWithoutAFormId() {
        assertEquals(HomeActivity::class.java.name, continueTo())
        assertEquals(UploadJobService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun offlineSchedulesNothingAndContinuesToTheFormIdWhenOneIsStored() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the screen treat the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        offMainThread { database().appliactionDao.insertForm(ApplicationDetail().apply { applicationId = "ACL-42" }) }

        assertEquals(ApplicationIdActivity::class.java.name, continueTo())
        assertNull(shadowOf(app).nextStartedService)
    }
}
