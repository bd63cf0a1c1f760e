/*
 * Room queries over the application_detail table, treated as one form: reads take the first row
 * with LIMIT 1, and the id update writes to every row.
 */
package com.evvivia.acl.model.database.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.evvivia.acl.model.entity.ApplicationDetail

@Dao
interface ApplicationDetailDao {

    /**
     * On a clash with a unique key, such as the app_id the tests use, the new form replaces the
     * old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertForm(detail: ApplicationDetail): Long

    /**
     * There is no WHERE clause, so every row gets the id and synced '1', which also leaves
     * nonSyncForm null.
     */
    @Query("UPDATE application_detail SET applicationId =:Id,synced ='1' ")
    fun updateApplicationId(Id: String): Long

    @Query("Select * from application_detail LIMIT 1")
    fun getEditForm(): ApplicationDetail?

    /**
     * The form waiting to be sent (synced 0, save 2), or null.
     */
    @get:Query("Select * from application_detail where synced ='0' and save='2' LIMIT 1")
    val nonSyncForm: ApplicationDetail?

    @Query("Select applicationId from application_detail LIMIT 1")
    fun getApplicationId(): String?
}
