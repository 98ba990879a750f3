/*
 * Resolves a validation message to text using the view context's strings.
 */
package app.validation

import android.view.View

fun View.resolveMessage(message: ValidationMessage): CharSequence =
    when (message) {
        is ValidationMessage.StringResourceMessage -> context.getString(message.value)
    }
