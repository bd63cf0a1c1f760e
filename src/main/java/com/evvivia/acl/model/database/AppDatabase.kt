/*
 * Room database over the Login and ApplicationDetail tables, with a DAO for each. getInstance
 * builds one process-wide instance on its first call and returns that same instance afterwards.
 */
package com.evvivia.acl.model.database

import android.arch.persistence.room.Database
import android.arch.persistence.room.Room
import android.arch.persistence.room.RoomDatabase
import android.content.Context
import com.evvivia.acl.model.database.dao.ApplicationDetailDao
import com.evvivia.acl.model.database.dao.LoginDao
import com.evvivia.acl.model.database.entity.Login
import com.evvivia.acl.model.entity.ApplicationDetail

@Database(entities = [Login::class, ApplicationDetail::class],version =2)
abstract class AppDatabase: RoomDatabase(){

    companion object {

        private  var mInstance:AppDatabase? = null
        private var DB_NAME:String ="database.db"

        /**
         * Synchronized so that concurrent first calls cannot each see null and build separate
         * databases.
         */
        @Synchronized
        fun getInstance(context: Context): AppDatabase{
            if(mInstance == null) {
                // No migrations are added here, so moving from version 1 to 2 drops and recreates
                // the tables and loses the stored rows.
                mInstance = Room.databaseBuilder(context.applicationContext,
                        AppDatabase::class.java, DB_NAME)
                        .fallbackToDestructiveMigration()
                        .build()
            }
            return mInstance!!
        }
    }


    abstract val loginDeo : LoginDao
    abstract val appliactionDao : ApplicationDetailDao
}
