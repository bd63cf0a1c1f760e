package com.evvivia.acl.view.fragment

import android.support.v4.app.Fragment
import android.view.View

/**
 * The fragment's view; support Fragment 28 has no requireView, which the question pages call.
 * Throws when called before onCreateView has returned a view or after it is destroyed.
 */
fun Fragment.requireView(): View {
    return view ?: throw IllegalStateException("Fragment $this has no view")
}
