package app.spinner

import android.widget.Spinner
import app.errors.setError

/**
 * Error display on spinners.
 */
object SpinnerHelper {

    /**
     * Replaces the spinner's error with [error]; null clears it.
     */
    @JvmStatic
    fun clearSpinnerError(spinner: Spinner, error: CharSequence?) {
        spinner.setError(error)
    }
}
