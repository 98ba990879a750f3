/*
 * Selection change request: the previous key, possibly null, and the new key.
 */
package com.solrenix.jumbolotto.components.account.autoplay

data class UpdateRecurringSelectionData(val previousKey: String?, val newKey: String)
