/*
 * Looks up an Activity's NavController by view ID through Navigation.
 */
package androidx.navigation

import android.app.Activity

fun Activity.findNavController(viewId: Int): NavController {
    return Navigation.findNavController(this,viewId)
}
