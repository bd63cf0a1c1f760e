// Stand-in for the Crashlytics kit, written for this project: a reported exception is
// written to the device log.
package com.crashlytics.android

import android.util.Log

class Crashlytics {

    companion object {
        fun logException(throwable: Throwable) {
            Log.e("Crashlytics", "Non-fatal exception", throwable)
        }
    }
}
