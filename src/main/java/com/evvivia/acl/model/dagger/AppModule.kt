/*
 * Dagger module that supplies the Application given at construction and preference access objects.
 */
package com.evvivia.acl.model.dagger

import android.app.Application
import com.orhanobut.hawk.Hawk
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule(private val app: Application) {

    @Singleton
    @Provides
    fun provideApplication() = app

   @Provides
    fun providePreferenceService() : PreferencesService{
       // Hawk is initialised only on the first request, while every call still returns a new
       // PreferencesService.
       if(!Hawk.isBuilt()){
           Hawk.init(app).build()
       }
       return PreferencesService()
    }

}
