/*
 * Shows the application ID that HomeViewModel supplies, behind a progress dialog that stays up
 * until the LiveData emits. The options menu can change the language, open the about screen or log
 * out. Dagger fills preferencesService before the base onCreate runs. That field holds the chosen
 * language index and the login flag. A language change is saved there, applied through Utils and
 * then shown by relaunching this screen.
 */
package com.evvivia.acl.view.activity

import android.app.ProgressDialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.DialogInterface
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.view.Menu
import android.view.MenuItem

import com.evvivia.acl.R
import com.evvivia.acl.model.AclApplication
import com.evvivia.acl.model.dagger.PreferencesService
import com.evvivia.acl.utils.Utils
import com.evvivia.acl.utils.logout
import com.evvivia.acl.viewmodel.HomeViewModel

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_application_id.*

import org.jetbrains.anko.alert
import org.jetbrains.anko.indeterminateProgressDialog
import org.jetbrains.anko.startActivity

class ApplicationIdActivity : BaseActivity() {

    @Inject
    lateinit var preferencesService: PreferencesService
    /**
     * Kept as a field so onDestroy can reach the same dialog that loadApplicationId opened.
     */
    private var progressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as AclApplication).appComponent.inject(this)
        super.onCreate(savedInstanceState)
        loadApplicationId()
    }

    private fun loadApplicationId() {
        val progressDialog = indeterminateProgressDialog(R.string.alert_msg_please_wait)
        this.progressDialog = progressDialog
        progressDialog.show()
        val homeViewModel = ViewModelProviders.of(this)
            .get(HomeViewModel::class.java)
        // The observer is tied to this activity's lifecycle, so it only runs while the screen is
        // started.
        homeViewModel.getApplicationId()
            .observe(this, Observer { applicationId ->
                progressDialog.dismiss()
                // A null emission still closes the dialog but leaves the reference text as it was.
                if (applicationId != null) {
                    tvReference.text = getString(R.string.form_id, applicationId)
                }
            })
    }

    override fun onDestroy() {
        // The observer that dismisses the dialog goes with this screen, so a dialog still
        // waiting for its value is closed here.
        progressDialog?.dismiss()
        super.onDestroy()
    }

    override fun getLayout(): Int = R.layout.activity_application_id

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Only the about item returns true here. The language and logout items fall through to the
        // base handler, which ignores them because they are not the home item.
        when (item?.itemId) {
            R.id.change_language -> {
                showChangeLanguagePopup()
            }

            R.id.menu_about -> {
                startActivity<AboutActivity>()
                overridePendingTransition(R.anim.enter, R.anim.exit)
                return true
            }
            R.id.menu_logout -> askForLogout()
        }

        return super.onOptionsItemSelected(item)
    }

    private fun showChangeLanguagePopup() {
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setTitle(R.string.select_language)

        val languages = resources.getStringArray(R.array.langauges)

        // The stored appLanguage value is used as the preselected position in the languages array.
        // The same index is saved and passed to Utils, so the array order and the stored values
        // must match.
        alertDialog.setSingleChoiceItems(languages,
            preferencesService.appLanguage) { dialog: DialogInterface, index: Int ->
            preferencesService.appLanguage = index
            dialog.dismiss()
            Utils.changeAppLanguage(this, index)
            restartActivity()
        }

        alertDialog.create().show()
    }

    private fun restartActivity() {
        // The intent is read before finish so the relaunch reuses the same extras. The new
        // instance inflates its layout again under the newly applied language.
        val intent = intent
        finish()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        startActivity(intent)
    }

    private fun askForLogout() {
        alert(R.string.alert_logout_msg, R.string.label_logout) {
            positiveButton(R.string.label_yes) {
                // The login flag is cleared before the logout helper runs, so the stored state is
                // already logged out whatever that helper starts.
                preferencesService.isLogin = false
                logout(this@ApplicationIdActivity)
            }
            negativeButton(R.string.label_no) { }
        }.show()
    }

}
