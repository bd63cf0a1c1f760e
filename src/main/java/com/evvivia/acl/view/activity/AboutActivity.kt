/*
 * Shows an about screen by filling two text views from format strings with a fixed version label
 * and a fixed release timestamp.
 */
package com.evvivia.acl.view.activity

import android.os.Bundle

import com.evvivia.acl.R

import kotlinx.android.synthetic.main.activity_about.*

class AboutActivity : BaseActivity() {
    override fun getLayout(): Int = R.layout.activity_about

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tvAbout.text = getString(R.string.about_version, "2.0")
        tvReleaseDate.text = getString(R.string.release_date, "07-07-2019 08:04 AM")
    }
}
