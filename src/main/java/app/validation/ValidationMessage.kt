/*
 * Models a validation message; its one case holds a string resource id.
 */
package app.validation

import androidx.annotation.StringRes

sealed class ValidationMessage {
    data class StringResourceMessage(@StringRes val value: Int) : ValidationMessage()
}
