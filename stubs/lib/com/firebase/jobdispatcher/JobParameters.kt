// Stand-in for JobDispatcher's job parameters, written for this project: the tag of the
// job being run.
package com.firebase.jobdispatcher

class JobParameters internal constructor(val tag: String)
