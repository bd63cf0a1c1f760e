/*
 * Reusable dialog callback that dismisses the dialog it receives and is used as the yes-button
 * action by ConfirmDialogConfig.
 */
package com.evvivia.acl.view.fragment

import android.content.DialogInterface

internal object DismissDialogListener:(DialogInterface) -> Unit{
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
