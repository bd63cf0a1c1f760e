/*
 * Application entry point that, at startup, enables multidex, crash reporting and vector drawables
 * from resources, then builds the single dependency component that the rest of the app reads
 * through appComponent.
 */
package com.evvivia.acl.model

import android.support.multidex.MultiDex
import android.support.multidex.MultiDexApplication
import android.support.v7.app.AppCompatDelegate
import com.crashlytics.android.Crashlytics
import com.evvivia.acl.model.dagger.ApiComponent
import com.evvivia.acl.model.dagger.AppModule
import com.evvivia.acl.model.dagger.DaggerApiComponent
import io.fabric.sdk.android.Fabric

class AclApplication : MultiDexApplication(){

    private lateinit var mAppComponent : ApiComponent

    override fun onCreate() {
        super.onCreate()
        MultiDex.install(this)
        Fabric.with(this, Crashlytics())
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        mAppComponent = DaggerApiComponent.builder()
                .appModule(AppModule(this))
                .build()
    }

    /**
     * Reading this before onCreate has run throws, because the lateinit backing field is still
     * unset.
     */
    val appComponent: ApiComponent get() = mAppComponent
}
