// Stand-in for JobDispatcher's scheduling driver, written for this project: a job with
// the NOW trigger is started at once as the job's service.
package com.firebase.jobdispatcher

import android.content.Context
import android.content.Intent

class GooglePlayDriver(context: Context) {

    private val context: Context = context.applicationContext

    internal fun schedule(job: Job) {
        val intent = Intent(context, job.service).putExtra(EXTRA_JOB_TAG, job.tag)
        context.startService(intent)
            ?: throw IllegalStateException("Job service ${job.service.name} could not be started")
    }
}
