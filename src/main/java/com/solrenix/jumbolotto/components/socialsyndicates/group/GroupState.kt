/*
 * Group screen state: either empty, or an error whose exception is wrapped in a OneTimeEvent.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group

import com.solrenix.util.misc.OneTimeEvent

sealed class GroupState {
    object Empty : GroupState()
    class Error(val error: OneTimeEvent<Exception>) : GroupState()
}
