// Stand-in for Anko's dialogs, intents and async helpers, written for this project:
// only the members the app calls.
package org.jetbrains.anko

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.support.v7.app.AlertDialog
import android.util.Log
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Collects the buttons and options of an alert dialog; show() builds and shows it. */
class AlertDialogBuilder internal constructor(context: Context) {

    internal val builder = AlertDialog.Builder(context)

    fun positiveButton(buttonText: Int, onClicked: (DialogInterface) -> Unit) {
        builder.setPositiveButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    fun negativeButton(buttonText: Int, onClicked: (DialogInterface) -> Unit) {
        builder.setNegativeButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    fun yesButton(onClicked: (DialogInterface) -> Unit) = positiveButton(android.R.string.yes, onClicked)

    fun cancellable(value: Boolean) {
        builder.setCancelable(value)
    }

    fun show(): AlertDialog = builder.show()
}

fun AlertDialogBuilder.okButton(onClicked: (DialogInterface) -> Unit) = positiveButton(android.R.string.ok, onClicked)

fun Context.alert(message: Int, title: Int, init: AlertDialogBuilder.() -> Unit): AlertDialogBuilder {
    val alert = AlertDialogBuilder(this)
    alert.builder.setMessage(message)
    alert.builder.setTitle(title)
    alert.init()
    return alert
}

/** An indeterminate progress dialog with the given message; the caller shows it. */
fun Context.indeterminateProgressDialog(message: Int): ProgressDialog {
    val dialog = ProgressDialog(this)
    dialog.isIndeterminate = true
    dialog.setMessage(getString(message))
    return dialog
}

inline fun <reified T : Activity> Context.startActivity() {
    this.startActivity(Intent(this, T::class.java))
}

private val asyncExecutor: ExecutorService = Executors.newCachedThreadPool { task ->
    Thread(task, "doAsync").apply { isDaemon = true }
}

/** Runs task on a background thread; anything it throws is logged and goes no further. */
fun doAsync(task: () -> Unit) {
    asyncExecutor.execute {
        try {
            task()
        } catch (t: Throwable) {
            Log.e("doAsync", "Background task failed", t)
        }
    }
}
