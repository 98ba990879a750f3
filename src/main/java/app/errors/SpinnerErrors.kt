@file:JvmName("SpinnerErrors")

package app.errors

import android.widget.Spinner
import android.widget.TextView

/**
 * Shows [error] on the spinner's selected view when that is a [TextView]; null clears it.
 */
fun Spinner.setError(error: CharSequence?) {
    (selectedView as? TextView)?.error = error
}
