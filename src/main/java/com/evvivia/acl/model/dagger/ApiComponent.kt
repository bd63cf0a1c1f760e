/*
 * Dagger component that joins the app, API and database modules, where each inject method fills
 * the @Inject members of one listed view model, activity or job service. Singleton scope ties
 * scoped bindings, such as the application, to a single component instance.
 */
package com.evvivia.acl.model.dagger

import com.evvivia.acl.job.UploadJobService
import com.evvivia.acl.view.activity.ApplicationIdActivity
import com.evvivia.acl.view.activity.HomeActivity
import com.evvivia.acl.view.activity.SplashActivity
import com.evvivia.acl.view.activity.VerifyPhoneActivity
import com.evvivia.acl.viewmodel.HomeViewModel
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class, ApiModule::class, DbModule::class])
interface ApiComponent {

    fun inject(homeViewModel: HomeViewModel)

    fun inject(splashActivity: SplashActivity)

    fun inject(homeActivity: HomeActivity)

    fun inject(activity: VerifyPhoneActivity)

    fun inject(uploadJobService: UploadJobService)

    fun inject(applicationIdActivity: ApplicationIdActivity)
}
