/*
 * Adds NavController helpers that compare the current destination id and navigate only when the
 * controller sits at an expected starting destination.
 */
package app.nav

import androidx.annotation.IdRes
import androidx.navigation.NavController
import timber.log.Timber

fun NavController.currentDestinationEquals(@IdRes destinationId: Int): Boolean {
    return currentDestination?.id == destinationId
}

fun NavController.navigate(
    @IdRes toId: Int,
    @IdRes fromId: Int?
) {
    // A null fromId navigates unconditionally; otherwise a mismatch, including a null current
    // destination, only logs a warning and does not navigate.
    if (fromId != null && !currentDestinationEquals(fromId)) {
        Timber.w(
            "Unexpected current destination (expected %s, found %s)",
            fromId,
            currentDestination?.id
        )
    } else {
        navigate(toId)
    }
}
