// Stand-in for JobDispatcher's job and its builder, written for this project.
package com.firebase.jobdispatcher

class Job internal constructor(internal val tag: String, internal val service: Class<out JobService>) {

    class Builder internal constructor() {
        private var tag: String? = null
        private var service: Class<out JobService>? = null

        fun setTag(tag: String): Builder {
            this.tag = tag
            return this
        }

        fun setService(service: Class<out JobService>): Builder {
            this.service = service
            return this
        }

        /** A job starts as soon as it is scheduled, so no earlier one is left waiting to replace. */
        @Suppress("UNUSED_PARAMETER")
        fun setReplaceCurrent(replaceCurrent: Boolean): Builder = this

        /** NOW is the only trigger: the job starts when it is scheduled. */
        @Suppress("UNUSED_PARAMETER")
        fun setTrigger(trigger: Trigger): Builder = this

        fun build(): Job = Job(
            checkNotNull(tag) { "A job needs a tag" },
            checkNotNull(service) { "A job needs a service" }
        )
    }
}
