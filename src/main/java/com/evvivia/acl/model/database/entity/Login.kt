package com.evvivia.acl.model.database.entity

import android.arch.persistence.room.Entity
import android.arch.persistence.room.Index
import android.arch.persistence.room.PrimaryKey

/**
 * loginName is unique, so inserting a record with an existing loginName replaces that row.
 */
@Entity(tableName = "login", indices = arrayOf(Index(unique = true, value = ["loginName"])))
class Login(val loginName: String, val password: String) {

    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
