/*
 * Checks that ApplicationIdActivity shows the id stored on the form in the database.
 */
package com.evvivia.acl.view.activity

import android.widget.TextView
import com.evvivia.acl.AppTest
import com.evvivia.acl.R
import com.evvivia.acl.offMainThread
import com.evvivia.acl.model.entity.ApplicationDetail
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class ApplicationIdActivityTest : AppTest() {

    @Test
    fun showsTheStoredFormId() {
        offMainThread { database().appliactionDao.insertForm(ApplicationDetail().apply { applicationId = "ACL-42" }) }
        val activity = Robolectric.buildActivity(ApplicationIdActivity::class.java).setup().get()
        val reference = activity.findViewById<TextView>(R.id.tvReference)
        // The text appears only after the main looper runs, so the test idles until it is
        // non-empty.
        idleUntil { reference.text.isNotEmpty() }
        assertEquals("Your form id is ACL-42", reference.text.toString())
    }
}
