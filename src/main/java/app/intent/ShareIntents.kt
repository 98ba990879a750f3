/*
 * Opens the system share chooser so the user can send plain text to another app.
 */
package app.intent

import android.app.Activity
import androidx.core.app.ShareCompat

fun Activity.startChooserForText(text: String) {
    ShareCompat.IntentBuilder.from(this)
        .setType("text/plain")
        .setText(text)
        .startChooser()
}
