package com.evvivia.acl.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.support.v4.app.Fragment
import android.util.Patterns
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.evvivia.acl.view.activity.AuthActivity
import com.google.firebase.auth.FirebaseAuth

/**
 * The mobile number's own 10 digits, without the "+91" country code.
 */
fun String.getOnlyNumber(): String {
    return filter { it.isDigit() }.takeLast(10)
}

/**
 * The number in the form the phone-auth service needs: "+91" and the 10 digits.
 */
fun String.getValidPhoneNumber(): String {
    return "+91" + getOnlyNumber()
}

/**
 * True for a 10-digit Indian mobile number, which starts with 6, 7, 8 or 9.
 */
fun isNumberValid(number: String): Boolean {
    return number.matches(Regex("[6-9][0-9]{9}"))
}

fun isEmailValid(email: String): Boolean {
    return Patterns.EMAIL_ADDRESS.matcher(email).matches()
}

fun isNetworkAvailable(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return connectivityManager.activeNetworkInfo?.isConnected == true
}

fun Context.toastError(message: Int) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

fun Context.toastError(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

fun Context.toastInfo(message: Int) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * The fragment forms show nothing once the fragment has left its activity.
 */
fun toastError(fragment: Fragment, message: Int) {
    fragment.activity?.toastError(message)
}

fun toastError(fragment: Fragment, message: String) {
    fragment.activity?.toastError(message)
}

fun toastSuccess(fragment: Fragment, message: Int) {
    fragment.activity?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
}

fun hideKeyboard(fragment: Fragment) {
    val activity = fragment.activity ?: return
    val view = fragment.view ?: activity.currentFocus ?: return
    val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Signs out of phone auth and opens AuthActivity with the back stack cleared.
 */
fun logout(activity: Activity) {
    FirebaseAuth.getInstance().signOut()
    val intent = Intent(activity, AuthActivity::class.java)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    activity.startActivity(intent)
}
