/*
 * Shared Anko alert-dialog setup that adds a yes button which only dismisses the dialog and turns
 * off cancelling.
 */
package com.evvivia.acl.view.fragment

import org.jetbrains.anko.AlertDialogBuilder

internal object ConfirmDialogConfig:(AlertDialogBuilder) -> Unit{
    override fun invoke(builder: AlertDialogBuilder) {

        builder.yesButton(DismissDialogListener)
        builder.cancellable(false)
    }
}
