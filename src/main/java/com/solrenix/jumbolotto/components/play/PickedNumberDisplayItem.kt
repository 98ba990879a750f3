/*
 * Holds the row data for one picked number and its spacing.
 */
package com.solrenix.jumbolotto.components.play

import com.solrenix.jumbolottolibrary.ui.common.DisplayItemSpacing

data class PickedNumberDisplayItem(val id: String, val spacing: DisplayItemSpacing, val number: Int)
