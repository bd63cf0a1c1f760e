// Stand-in for the gms task type, written for this project: the finished result of a
// sign-in call, handed to its completion listeners on the main thread.
package com.google.android.gms.tasks

import android.os.Handler
import android.os.Looper

fun interface OnCompleteListener {
    fun onComplete(task: Task)
}

class Task internal constructor(val isSuccessful: Boolean, val exception: Exception?) {

    fun addOnCompleteListener(listener: OnCompleteListener): Task {
        Handler(Looper.getMainLooper()).post { listener.onComplete(this) }
        return this
    }
}
