// Stand-in for Firebase's exception type, written for this project: the error the
// phone sign-in stand-in reports.
package com.google.firebase

class FirebaseException(message: String) : Exception(message)
