// Stand-in for Firebase JobDispatcher, written for this project: builds jobs and hands
// them to the driver, which starts them.
package com.firebase.jobdispatcher

class FirebaseJobDispatcher(private val driver: GooglePlayDriver) {

    fun newJobBuilder(): Job.Builder = Job.Builder()

    /** Starts the job; throws when its service cannot be started. */
    fun mustSchedule(job: Job) {
        driver.schedule(job)
    }
}
