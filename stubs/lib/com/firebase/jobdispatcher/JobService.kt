// Stand-in for JobDispatcher's job service, written for this project: an android Service
// that runs onStartJob each time it is started and stops when the job reports it is done; a
// job that asks for a reschedule is started again after RETRY_DELAY_MS.
package com.firebase.jobdispatcher

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper

internal const val EXTRA_JOB_TAG = "com.firebase.jobdispatcher.TAG"
private const val RETRY_DELAY_MS = 30_000L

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

    /** Reports that the work onStartJob left running is over; may be called from any thread. */
    fun jobFinished(job: JobParameters, needsReschedule: Boolean) {
        if (needsReschedule) {
            val retry = Intent(this, javaClass).putExtra(EXTRA_JOB_TAG, job.tag)
            Handler(Looper.getMainLooper()).postDelayed({ applicationContext.startService(retry) }, RETRY_DELAY_MS)
        }
        stopSelf()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
