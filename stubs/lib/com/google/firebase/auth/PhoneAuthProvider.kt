// Stand-in for Firebase phone authentication, written for this project (a sign-in service
// is not rebuilt): it issues a one-time 6-digit code per verification id, keeps it in
// memory and writes it to the log, where an SMS would reach the phone.
package com.google.firebase.auth

import android.util.Log
import com.google.firebase.FirebaseException
import java.security.SecureRandom
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

class PhoneAuthProvider private constructor() {

    private val issuedCodes = ConcurrentHashMap<String, String>()
    private val random = SecureRandom()

    /** The stand-in never reads the code back by itself, so the auto-retrieval timeout is unused. */
    @Suppress("UNUSED_PARAMETER")
    fun verifyPhoneNumber(
        phoneNumber: String,
        timeout: Long,
        unit: TimeUnit,
        executor: Executor,
        callbacks: OnVerificationStateChangedCallbacks
    ) {
        val verificationId = UUID.randomUUID().toString()
        val code = String.format(Locale.US, "%06d", random.nextInt(1000000))
        issuedCodes[verificationId] = code
        Log.i("PhoneAuth", "SMS to $phoneNumber: your verification code is $code")
        executor.execute { callbacks.onCodeSent(verificationId, ForceResendingToken()) }
    }

    /** True once for the code issued under verificationId; the code is then used up. */
    internal fun redeem(verificationId: String, code: String?): Boolean =
        code != null && issuedCodes.remove(verificationId, code)

    abstract class OnVerificationStateChangedCallbacks {
        open fun onCodeSent(verificationId: String?, token: ForceResendingToken?) {}
        abstract fun onVerificationCompleted(credential: PhoneAuthCredential)
        abstract fun onVerificationFailed(exception: FirebaseException)
    }

    class ForceResendingToken internal constructor()

    companion object {
        private val instance = PhoneAuthProvider()

        fun getInstance(): PhoneAuthProvider = instance

        fun getCredential(verificationId: String, smsCode: String): PhoneAuthCredential =
            PhoneAuthCredential(verificationId, smsCode)
    }
}
