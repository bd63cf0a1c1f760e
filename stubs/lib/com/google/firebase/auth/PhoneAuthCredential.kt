// Stand-in for Firebase's phone credential, written for this project: a verification id
// paired with the code the user typed.
package com.google.firebase.auth

class PhoneAuthCredential internal constructor(internal val verificationId: String, val smsCode: String?)
