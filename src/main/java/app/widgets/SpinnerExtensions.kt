/*
 * Reads the selected view's text, giving null when nothing is selected or the selected view is not
 * a TextView.
 */
package app.widgets

import android.widget.Spinner
import android.widget.TextView

fun Spinner.getSpinnerSelectedViewValue(): String? =
    (selectedView as? TextView)?.text?.toString()

/**
 * Same as [getSpinnerSelectedViewValue].
 */
fun Spinner.getSelectedText(): String? = getSpinnerSelectedViewValue()
