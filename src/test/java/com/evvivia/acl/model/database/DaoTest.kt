/*
 * Checks both DAOs against a fresh Room database. Each test runs its whole body on a separate
 * thread through offMainThread.
 */
package com.evvivia.acl.model.database

import com.evvivia.acl.AppTest
import com.evvivia.acl.model.database.entity.Login
import com.evvivia.acl.offMainThread
import com.evvivia.acl.model.entity.ApplicationDetail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DaoTest : AppTest() {

    @Test
    fun loginRecordsAreStoredFoundByNameAndPasswordAndDeleted() = offMainThread {
        val dao = database().loginDeo
        dao.insertLoginRecord(Login("asha", "secret"))
        // A second login shows that deletion and lookup touch only the matching name.
        dao.insertLoginRecord(Login("ravi", "other"))

        assertEquals("asha", dao.getLoginRecord("asha", "secret")!!.loginName)
        // The right name with the wrong password finds nothing.
        assertNull(dao.getLoginRecord("asha", "other"))

        assertEquals(1, dao.deleteLogin("asha"))
        assertNull(dao.getLoginRecord("asha", "secret"))
        assertEquals("ravi", dao.getLoginRecord("ravi", "other")!!.loginName)
    }

    @Test
    fun onlyASubmittedUnsentFormIsPendingAndTheIdMarksItSent() = offMainThread {
        val dao = database().appliactionDao
        // save 1 is a draft, and save 2 with synced 1 was already sent, so neither counts as
        // pending.
        dao.insertForm(ApplicationDetail().apply { app_id = "draft"; save = 1 })
        dao.insertForm(ApplicationDetail().apply { app_id = "sent"; save = 2; synced = 1 })
        assertNull(dao.nonSyncForm)

        // save 2 with synced left at its default is found as pending, so that default matches the
        // query's synced '0'.
        dao.insertForm(ApplicationDetail().apply { app_id = "pending"; save = 2 })
        assertEquals("pending", dao.nonSyncForm!!.app_id)

        // The id goes onto every row and sets synced to 1, so the pending form is gone and the
        // first row reads synced 1.
        dao.updateApplicationId("ACL-42")
        assertNull(dao.nonSyncForm)
        assertEquals("ACL-42", dao.getApplicationId())
        assertEquals(1, dao.getEditForm()!!.synced)
    }

    @Test
    fun aFormWithTheSameAppIdReplacesTheFirst() = offMainThread {
        val dao = database().appliactionDao
        dao.insertForm(ApplicationDetail().apply { app_id = "device-1"; name = "First" })
        dao.insertForm(ApplicationDetail().apply { app_id = "device-1"; name = "Second" })

        // The first row read is the second form: the first is gone.
        assertEquals("Second", dao.getEditForm()!!.name)
    }
}
