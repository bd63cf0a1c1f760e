/*
 * Collects a phone number on the login screen and checks its format, then checks for a network
 * connection. Only when both checks pass does it open the phone verification screen.
 */
package com.evvivia.acl.view.activity

import android.content.Intent
import android.os.Bundle

import com.evvivia.acl.R
import com.evvivia.acl.utils.getValidPhoneNumber
import com.evvivia.acl.utils.isNetworkAvailable
import com.evvivia.acl.utils.isNumberValid
import com.evvivia.acl.utils.toastError

import kotlinx.android.synthetic.main.activity_auth.*

class AuthActivity : BaseActivity() {

    override fun getLayout(): Int {
        return R.layout.activity_auth
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        buttonContinue.setOnClickListener {
            val number = editTextPhone.text.toString().trim()
            // On an invalid number the field shows an error and takes focus, and nothing is
            // launched.
            if (!isNumberValid(number)) {
                editTextPhone.error = getString(R.string.enter_valid_number)
                editTextPhone.requestFocus()
                return@setOnClickListener
            }
            if (isNetworkAvailable(this)) {
                val intent = Intent(this, VerifyPhoneActivity::class.java)
                // The trimmed input is normalised by getValidPhoneNumber and passed under the
                // "phonenumber" key.
                intent.putExtra("phonenumber", number.getValidPhoneNumber())
                startActivity(intent)
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            } else {
                toastError(R.string.toast_msg_no_network)
            }
        }
    }
}
