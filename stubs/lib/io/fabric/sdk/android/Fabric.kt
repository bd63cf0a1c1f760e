// Stand-in for Fabric's start-up, written for this project: logs the kit started with the app.
package io.fabric.sdk.android

import android.content.Context
import android.util.Log
import com.crashlytics.android.Crashlytics

object Fabric {

    fun with(context: Context, kit: Crashlytics) {
        Log.i("Fabric", "${kit.javaClass.simpleName} started for ${context.packageName}")
    }
}
