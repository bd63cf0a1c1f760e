// Stand-in for Firebase authentication, written for this project (a sign-in service is not
// rebuilt): signs in with a phone credential when its code is the one issued for its id.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseException

class FirebaseAuth private constructor() {

    fun signInWithCredential(credential: PhoneAuthCredential): Task {
        if (PhoneAuthProvider.getInstance().redeem(credential.verificationId, credential.smsCode)) {
            return Task(true, null)
        }
        return Task(false, FirebaseException("The verification code is wrong. Check the code and try again."))
    }

    /** The stand-in keeps no signed-in user, so there is nothing to clear. */
    fun signOut() {
    }

    companion object {
        private val instance = FirebaseAuth()

        fun getInstance(): FirebaseAuth = instance
    }
}
