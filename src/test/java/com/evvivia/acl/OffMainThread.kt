package com.evvivia.acl

import kotlin.concurrent.thread

/** Runs work on a thread of its own, as Room allows no queries on the main thread, and returns its result. */
fun <T> offMainThread(work: () -> T): T {
    var result: Result<T>? = null
    thread { result = runCatching(work) }.join()
    return result!!.getOrThrow()
}
