/*
 * Room access to the login table: saving a login, deleting it by name, and finding it only when
 * name and password both match exactly.
 */
package com.evvivia.acl.model.database.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.evvivia.acl.model.database.entity.Login

@Dao
interface LoginDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLoginRecord(login: Login): Long

    /**
     * Returns how many rows were removed, which is 0 when the name is absent.
     */
    @Query("DELETE FROM login where loginName=:loginName")
    fun deleteLogin(loginName: String): Int

    @Query("Select * from login where loginName=:loginName AND password=:password LIMIT 1")
    fun getLoginRecord(loginName: String, password: String): Login?
}
