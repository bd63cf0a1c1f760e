/*
 * Common base for the app's activities: it inflates the layout that each subclass names and builds
 * Hawk storage once. It wires up an optional toolbar with an up button and turns off autofill on
 * API 26 and above. Back and up both finish the screen. A few entry screens finish plainly, and
 * the others finish with a slide animation.
 */
package com.evvivia.acl.view.activity

import android.annotation.TargetApi
import android.os.Build
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View

import com.orhanobut.hawk.Hawk
import com.evvivia.acl.R

abstract class BaseActivity : AppCompatActivity() {

    var mLastClickTime: Long = 0

    var toolbar: Toolbar? = null

    abstract fun getLayout(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getLayout is called during the base onCreate, before any subclass onCreate body runs.
        setContentView(getLayout())

        // Hawk is built only when it is not already built, so later activities reuse the first
        // instance.
        if (!Hawk.isBuilt()) {
            Hawk.init(this)
                    .build()
        }

        // Layouts without a toolbar id give null here, and then no support action bar is set.
        toolbar = findViewById(R.id.toolbar)
        toolbar?.let {
            setSupportActionBar(it)
            supportActionBar?.let { ab ->
                if ((this !is HomeActivity && this !is ApplicationIdActivity)) {
                    ab.setDisplayHomeAsUpEnabled(true)
                    ab.setHomeButtonEnabled(true)
                }
            }
        }

        // disable auto fill
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            disableAutoFill()
        }
    }

    @TargetApi(26)
    private fun disableAutoFill() {
        // Excluding descendants turns off autofill for every view in the window.
        window.decorView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
    }

    override fun onBackPressed() {
        super.onBackPressed()
        if (this is HomeActivity || this is AuthActivity || this is VerifyPhoneActivity) {
            finish()
        } else {
            finishWithSlideAnimation()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The double-bang throws if the framework passes a null item.
        if (item!!.itemId == android.R.id.home) {
            if (this is HomeActivity || this is AuthActivity || this is VerifyPhoneActivity) {
                finish()
            } else {
                finishWithSlideAnimation()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun finishWithSlideAnimation() {
        finish()
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
    }

    fun finishWithFade() {
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
}
