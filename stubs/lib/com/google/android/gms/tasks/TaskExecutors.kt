// Stand-in for the gms task executors, written for this project: MAIN_THREAD runs work
// on the main looper.
package com.google.android.gms.tasks

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

object TaskExecutors {
    val MAIN_THREAD: Executor = Executor { command -> Handler(Looper.getMainLooper()).post(command) }
}
