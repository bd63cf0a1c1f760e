/*
 * Shows the question pager that holds the application form and handles the screen's menu and back
 * button. On creation it injects dependencies, shows a wait dialog and observes the edit form from
 * HomeViewModel. When the form arrives it blanks stored image paths whose files are gone, then
 * builds the pager. While resumed it listens for a local "SyncComplete" broadcast. On that
 * broadcast it asks the view model for an application id and, once one exists, replaces itself
 * with ApplicationIdActivity.
 */
package com.evvivia.acl.view.activity

import android.app.ProgressDialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.app.AlertDialog
import android.view.Menu
import android.view.MenuItem
import com.evvivia.acl.R
import com.evvivia.acl.model.AclApplication
import com.evvivia.acl.model.dagger.PreferencesService
import com.evvivia.acl.model.entity.ApplicationDetail
import com.evvivia.acl.utils.Utils
import com.evvivia.acl.utils.logout
import com.evvivia.acl.utils.toastInfo
import com.evvivia.acl.view.adapters.QuestionPagerAdapter
import com.evvivia.acl.viewmodel.HomeViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_home.*
import org.jetbrains.anko.alert
import org.jetbrains.anko.indeterminateProgressDialog
import org.jetbrains.anko.startActivity

class HomeActivity : BaseActivity() {

    @Inject
    lateinit var preferencesService : PreferencesService
    /**
     * Holds a default instance until the edit-form observer replaces it with the loaded form.
     */
    var appDetail = ApplicationDetail()
    /**
     * Read only when setViewPager builds the adapter, so changing it later does not affect an
     * adapter already built.
     */
    var isUpdate = false
    /**
     * Kept as a field only so onDestroy can close a dialog that is still showing.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Receives broadcasts only between onResume and onPause, so a "SyncComplete" sent while the
     * screen is paused is missed.
     */
    private val uploadStatusReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            if (action == "SyncComplete") {
                loadApplicationId()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as AclApplication).appComponent.inject(this)
        super.onCreate(savedInstanceState)
        loadApplicationData()
    }

    private fun loadApplicationData() {

        // The observer uses the local value, and the field copy lets onDestroy reach the same
        // dialog.
        val progressDialog = indeterminateProgressDialog(R.string.alert_msg_please_wait)
        this.progressDialog = progressDialog
        progressDialog.show()
        val homeViewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)
        // LiveData delivers values only while this activity is started, and each delivery
        // dismisses the dialog and builds a fresh adapter.
        homeViewModel.getEditForm().observe(this, Observer<ApplicationDetail> { response ->
            progressDialog.dismiss()
            // On a null form appDetail keeps its previous value, but the pager is still built.
            if(response !=null) {
                appDetail = response
                // For example, a profile_photo path whose file was deleted becomes "". The four
                // main images are checked every time, and the two reference images only when a
                // path is set.
                if (!File(appDetail.profile_photo).exists())
                    appDetail.profile_photo = ""
                if (!File(appDetail.home_photo).exists())
                    appDetail.home_photo = ""
                if (!File(appDetail.aadharcard_front).exists())
                    appDetail.aadharcard_front = ""
                if (!File(appDetail.aadharcard_back).exists())
                    appDetail.aadharcard_back = ""
                if (appDetail.reference_image_1.isNotEmpty() && !File(appDetail.reference_image_1).exists())
                    appDetail.reference_image_1 = ""
                if (appDetail.reference_image_2.isNotEmpty() && !File(appDetail.reference_image_2).exists())
                    appDetail.reference_image_2 = ""
            }
            // Runs for both null and non-null responses, so the screen never stays without a pager
            // once a value arrives.
            setViewPager()
        })
    }

    private fun setViewPager() {
        //  Initializing the ViewPagerAdapter
        questionPager.adapter = QuestionPagerAdapter(supportFragmentManager, isUpdate)
        //  Set indicator
        dotsIndicator.setViewPager(questionPager)


        // Keeps up to five pages on each side of the current one alive, so their fragments are not
        // recreated while swiping.
        questionPager.offscreenPageLimit = 5

    }

    override fun onDestroy() {
        // The observer that dismisses the dialog goes with this screen, so a dialog still
        // waiting for its value is closed here.
        progressDialog?.dismiss()
        super.onDestroy()
    }

    override fun getLayout(): Int {
        return R.layout.activity_home
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }


    /**
     * Only the About item returns true directly, while the language and logout items fall through
     * to the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.change_language -> {
                showChangeLanguagePopup()
            }

            R.id.menu_about -> {
                startActivity<AboutActivity>()
                overridePendingTransition(R.anim.enter, R.anim.exit)
                return true
            }

            R.id.menu_logout -> {
                askForLogout()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        val filter = IntentFilter()
        filter.addAction("SyncComplete")
        // Registration is paired with the unregister in onPause, so the receiver is never left
        // registered after the screen pauses.
        LocalBroadcastManager.getInstance(this).registerReceiver(uploadStatusReceiver, filter)
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(uploadStatusReceiver)
    }

    private fun loadApplicationId() {

        val homeViewModel = ViewModelProviders.of(this@HomeActivity).get(HomeViewModel::class.java)
        // A null id leaves the user on the form. A non-null id opens ApplicationIdActivity and
        // finishes this one, so back does not return here.
        homeViewModel.getApplicationId().observe(this, Observer<String> { response ->
            if (response != null) {
                startActivity<ApplicationIdActivity>()
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                finish()
            }
        })
    }

    private fun showChangeLanguagePopup() {
        //  Creating and Building the Dialog
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.select_language)
        val languages = resources.getStringArray(R.array.langauges)
        // The saved language index preselects the matching radio item. Picking one saves the
        // index, applies the locale and restarts the screen so the new strings load.
        builder.setSingleChoiceItems(languages, preferencesService.appLanguage
        ) { dialogInterface, i ->
            preferencesService.appLanguage = i
            dialogInterface.dismiss()
            Utils.changeAppLanguage(this,i)
            restartActivity()
        }

        val radioDialog = builder.create()

        radioDialog.show()
    }

    private fun restartActivity() {
        // The same intent is reused. finish runs before startActivity, so the old instance closes
        // and a new one is created in the chosen language with a fade transition.
        val intent = intent
        finish()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        startActivity(intent)
    }

    private fun askForLogout() {
        alert(R.string.alert_logout_msg, R.string.label_logout) {
            positiveButton(R.string.label_yes) {
                // With isLogin false, SplashActivity sends the next launch to AuthActivity.
                preferencesService.isLogin = false
                logout(this@HomeActivity)

            }
            negativeButton(R.string.label_no) {

            }
        }.show()
    }

    private var doubleBackToExitPressedOnce = false

    /**
     * The first press shows a toast and sets the flag, and a 2000 ms delay clears it again. For
     * example, presses at 0 and 1500 ms exit, while presses at 0 and 2500 ms only show the toast
     * again.
     */
    override fun onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed()
            return
        }

        this.doubleBackToExitPressedOnce = true
        toastInfo(R.string.toast_press_again_to_exit)
        Handler().postDelayed({
            doubleBackToExitPressedOnce = false
        }, 2000)
    }

    /**
     * Moves the pager to page pos, which must lie within the adapter's page range.
     */
    fun pagerScroll(pos: Int) {
        questionPager.currentItem = pos
    }

}
