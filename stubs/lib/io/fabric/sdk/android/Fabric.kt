// Stand-in for Fabric's start-up, written for this project: records the kits started
// with the app.
package io.fabric.sdk.android

import android.content.Context
import android.util.Log
import com.crashlytics.android.Crashlytics

object Fabric {

    private val kits = ArrayList<Crashlytics>()

    fun with(context: Context, kit: Crashlytics) {
        synchronized(kits) { kits.add(kit) }
        Log.i("Fabric", "${kit.javaClass.simpleName} started for ${context.packageName}")
    }
}
