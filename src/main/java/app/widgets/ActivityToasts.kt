/*
 * Shows a toast from an Activity, either from a string resource with a long duration by default or
 * from text with an explicit duration.
 */
package app.widgets

import android.app.Activity
import android.widget.Toast
import androidx.annotation.StringRes

fun Activity.toast(@StringRes resId: Int, duration: Int = Toast.LENGTH_LONG) {
    toast(getString(resId), duration)
}

fun Activity.toast(message: CharSequence, duration: Int) {
    Toast.makeText(this, message, duration).show()
}
