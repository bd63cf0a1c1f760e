/*
 * Runs after login, before the form. If the network is available it schedules UploadJobService
 * through FirebaseJobDispatcher to run now. The continue button asks HomeViewModel for an
 * application id. A non-null id opens ApplicationIdActivity and a null id opens HomeActivity, and
 * this screen finishes in either case.
 */
package com.evvivia.acl.view.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.os.SystemClock
import com.firebase.jobdispatcher.FirebaseJobDispatcher
import com.firebase.jobdispatcher.GooglePlayDriver
import com.firebase.jobdispatcher.Trigger
import com.evvivia.acl.R
import com.evvivia.acl.job.UploadJobService
import com.evvivia.acl.model.dagger.PreferencesService
import com.evvivia.acl.utils.isNetworkAvailable
import com.evvivia.acl.viewmodel.HomeViewModel
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_splash_second.*
import org.jetbrains.anko.startActivity

class SplashSecondActivity : BaseActivity() {

    @Inject
    lateinit var preferencesService: PreferencesService

    override fun getLayout(): Int {
        return R.layout.activity_splash_second
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        scheduleJob()

        // Taps less than 2000 ms after the last accepted tap are ignored. For example, taps at
        // 10000 and 11500 ms differ by 1500, so the second is dropped. The button is also disabled
        // once a tap is accepted.
        buttonContinue.setOnClickListener{
            //preventing double clicks, using threshold of 2000 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) return@setOnClickListener
            buttonContinue.isEnabled = false
            mLastClickTime = SystemClock.elapsedRealtime()
            loadApplicationId()
        }
    }

    private fun scheduleJob(){

        // Without a network connection no job is scheduled, and this class makes no later attempt.
        if(!isNetworkAvailable(this))
            return

        val dispatcher = FirebaseJobDispatcher(GooglePlayDriver(this))
        val myJob = dispatcher.newJobBuilder().setTag("tag")
                .setService(UploadJobService::class.java) // the JobService that will be called
                .setReplaceCurrent(true).setTrigger(Trigger.NOW).build()
        // mustSchedule throws if the dispatcher cannot schedule the job, rather than returning a
        // result code.
        dispatcher.mustSchedule(myJob)

    }

    private fun loadApplicationId() {

        val homeViewModel = ViewModelProviders.of(this@SplashSecondActivity).get(HomeViewModel::class.java)
        // Whichever value arrives first picks the next screen, and finish removes this one, so
        // back does not return to the splash.
        homeViewModel.getApplicationId().observe(this, Observer<String> { response ->
            if (response != null) {
                startActivity<ApplicationIdActivity>()
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                finish()
            }else{
                startActivity<HomeActivity>()
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                finish()
            }
        })
    }

}
