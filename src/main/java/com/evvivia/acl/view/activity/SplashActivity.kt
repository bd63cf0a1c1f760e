/*
 * Shows the splash layout and stores the device's Android ID and the app version name in
 * preferences. It also applies the saved language. After a 3000 ms delay it opens
 * SplashSecondActivity for a logged-in user or AuthActivity otherwise. Pressing back or destroying
 * the screen removes the pending runnable, so navigation does not happen after the user leaves.
 */
package com.evvivia.acl.view.activity

import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.support.v7.app.AppCompatActivity
import com.crashlytics.android.Crashlytics
import com.evvivia.acl.R
import com.evvivia.acl.model.AclApplication
import com.evvivia.acl.model.dagger.PreferencesService
import com.evvivia.acl.utils.Utils
import javax.inject.Inject
import org.jetbrains.anko.startActivity

class SplashActivity : AppCompatActivity() {

    @Inject
    lateinit var preferencesService: PreferencesService
    private var mDelayHandler: Handler? = null
    private val SPLASH_DELAY: Long = 3000

    private val mRunnable: Runnable = Runnable {
        // If the activity is already finishing, the runnable does nothing, so no second screen
        // opens.
        if (!isFinishing) {
            if (preferencesService.isLogin) {
                startActivity<SplashSecondActivity>()
            } else {
                startActivity<AuthActivity>()
            }
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as AclApplication).appComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        // The value saved as imeiNumber is the Settings.Secure ANDROID_ID.
        preferencesService.imeiNumber = androidId

        var pInfo: PackageInfo? = null
        try {
            pInfo = packageManager.getPackageInfo(packageName, 0)
        } catch (e: Exception) {
            Crashlytics.logException(e)
            e.printStackTrace()
        }
        //Applying the saved app language whenever app is opened
        Utils.changeAppLanguage(this,preferencesService.appLanguage)

        val version = pInfo!!.versionName
        preferencesService.appVersion = version
        mDelayHandler = Handler()
        mDelayHandler!!.postDelayed(mRunnable, SPLASH_DELAY)

    }

    override fun onDestroy() {
        if (mDelayHandler != null)
            // Cancels the delayed navigation so no screen opens after this one is gone.
            mDelayHandler!!.removeCallbacks(mRunnable)
        super.onDestroy()
    }

    override fun onBackPressed() {
        if (mDelayHandler != null)
            // Back cancels the pending navigation before the default handling closes the splash.
            mDelayHandler!!.removeCallbacks(mRunnable)
        super.onBackPressed()
    }
}
