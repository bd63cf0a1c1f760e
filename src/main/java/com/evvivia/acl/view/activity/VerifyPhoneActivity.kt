/*
 * Verifies a phone number with Firebase phone authentication and, on success, marks the user as
 * logged in and starts SplashSecondActivity in a fresh task. onCreate asks Firebase to send an SMS
 * code to the "phonenumber" extra. The callback object keeps the verification id from onCodeSent,
 * and verifyCode later pairs that id with the typed or auto-retrieved code to build a credential.
 * Both the manual and automatic paths end in signInWithCredential, whose completion listener
 * re-enables the sign-in button and then logs in or shows the error.
 */
package com.evvivia.acl.view.activity

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.evvivia.acl.R
import com.evvivia.acl.model.AclApplication
import com.evvivia.acl.model.dagger.PreferencesService
import com.evvivia.acl.utils.toastError
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class VerifyPhoneActivity : BaseActivity() {

    /**
     * Set only by onCodeSent, so it stays null until Firebase reports that the SMS was sent.
     */
    private var verificationId: String? = null
    /**
     * Assigned in onCreate before any sign-in can start; signInWithCredential dereferences it with
     * !!.
     */
    private var mAuth: FirebaseAuth? = null
    /**
     * Filled by the Dagger inject call at the start of onCreate and read in loginNow.
     */
    @Inject lateinit var preferencesService: PreferencesService

    /**
     * Receives the results of verifyPhoneNumber on the main thread, because sendVerificationCode
     * passes TaskExecutors.MAIN_THREAD, so these methods can touch views directly.
     */
    private val mCallBack = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        override fun onCodeSent(s: String?, forceResendingToken: PhoneAuthProvider.ForceResendingToken?) {
            super.onCodeSent(s, forceResendingToken)
            verificationId = s
        }

        // Auto-retrieval path: fills the field and signs in without a button press. A credential
        // with no SMS code (instant verification) signs in as it is.
        override fun onVerificationCompleted(phoneAuthCredential: PhoneAuthCredential) {
            val code = phoneAuthCredential.smsCode

            if (code != null) {
                findViewById<EditText>(R.id.editTextCode).setText(code)
                verifyCode(code)
            } else {
                signInWithCredential(phoneAuthCredential)
            }
        }

        // Re-enables the button so the user can try again after a failed send or a failed
        // automatic verification.
        override fun onVerificationFailed(e: FirebaseException) {
            findViewById<Button>(R.id.buttonSignIn).isEnabled = true
            toastError(e.message.toString())
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_verify_phone
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as AclApplication).appComponent.inject(this)
        super.onCreate(savedInstanceState)
        mAuth = FirebaseAuth.getInstance()

        // The extra is required, because sendVerificationCode asserts it with !! and throws a
        // NullPointerException when it is absent.
        val phoneNumber = intent.getStringExtra("phonenumber")
        sendVerificationCode(phoneNumber)

        findViewById<Button>(R.id.buttonSignIn).setOnClickListener {
            val code = findViewById<EditText>(R.id.editTextCode).text.toString().trim()
            // Rejects any input shorter than six characters after trimming, and longer input is
            // not cut, so " 123456 " is sent as "123456" and "12345" is refused.
            if (code.isEmpty() || code.length < 6) {
                findViewById<EditText>(R.id.editTextCode).error = "Enter code..."
                findViewById<EditText>(R.id.editTextCode).requestFocus()
                return@setOnClickListener
            }
            // Taps within 2000 ms of the last accepted one are dropped. The button also stays
            // disabled until the sign-in attempt ends.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                return@setOnClickListener
            }
            // The button is disabled before verifyCode, so it is enabled again only when
            // verifyCode finds no id or when the sign-in completion listener runs.
            findViewById<Button>(R.id.buttonSignIn).isEnabled = false
            mLastClickTime = SystemClock.elapsedRealtime()
            verifyCode(code)
        }
    }

    private fun verifyCode(code: String) {
        // Before onCodeSent runs there is no id, so nothing is sent and the button is enabled again.
        if (verificationId != null) {
            val credential = PhoneAuthProvider.getCredential(verificationId!!, code)
            signInWithCredential(credential)
        } else {
            findViewById<Button>(R.id.buttonSignIn).isEnabled = true
        }
    }

    private fun signInWithCredential(credential: PhoneAuthCredential) {
        // The result arrives asynchronously, and the button is re-enabled for both outcomes before
        // the branch.
        mAuth!!.signInWithCredential(credential)
                .addOnCompleteListener { task ->
                    findViewById<Button>(R.id.buttonSignIn).isEnabled = true
                    if (task.isSuccessful) {
                        loginNow()
                    } else {
                        toastError(task.exception!!.message.toString())
                    }
                }
    }

    private fun loginNow() {

        preferencesService.isLogin = true
        // Reads the number from the launching intent again instead of reusing the value from
        // onCreate.
        val phoneNumber = intent.getStringExtra("phonenumber")
        preferencesService.mobileNumber = phoneNumber
        val intent = Intent(this@VerifyPhoneActivity, SplashSecondActivity::class.java)
        // NEW_TASK together with CLEAR_TASK removes this activity and everything under it, so Back
        // cannot return to the verification screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    private fun sendVerificationCode(number: String?) {
        val progressBar = findViewById<ProgressBar>(R.id.progressbar)
        progressBar.visibility = View.VISIBLE

        // Automatic code retrieval times out after 60 seconds, and the results are delivered to
        // mCallBack.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(number!!, 60, TimeUnit.SECONDS, TaskExecutors.MAIN_THREAD, mCallBack)
    }
}
