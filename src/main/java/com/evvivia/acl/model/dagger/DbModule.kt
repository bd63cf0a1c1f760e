/*
 * Supplies the database through AppDatabase's lazily built shared instance.
 */
package com.evvivia.acl.model.dagger

import android.app.Application
import com.evvivia.acl.model.database.AppDatabase
import dagger.Module
import dagger.Provides

@Module
class DbModule{

    @Provides
    fun provideDb(app:Application) = AppDatabase.getInstance(app)

}
