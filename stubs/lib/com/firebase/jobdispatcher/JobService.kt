// Stand-in for JobDispatcher's job service, written for this project: an android Service
// that runs onStartJob each time it is started and stops when the job reports it is done.
package com.firebase.jobdispatcher

import android.app.Service
import android.content.Intent
import android.os.IBinder

internal const val EXTRA_JOB_TAG = "com.firebase.jobdispatcher.TAG"

abstract class JobService : Service() {

    /** Returns true while work for the job is still running, false when it is finished. */
    abstract fun onStartJob(job: JobParameters): Boolean

    abstract fun onStopJob(job: JobParameters): Boolean

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val tag = intent?.getStringExtra(EXTRA_JOB_TAG) ?: ""
        if (!onStartJob(JobParameters(tag))) {
            stopSelf(startId)
        }
        return Service.START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
