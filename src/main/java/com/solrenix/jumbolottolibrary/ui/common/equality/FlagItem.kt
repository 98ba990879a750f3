package com.solrenix.jumbolottolibrary.ui.common.equality

/**
 * A row with a label, a count and a flag at a position; compared by [areKeysEqual] and
 * [areAllFieldsEqual].
 */
class FlagItem(
    val key: String,
    val subKey: String?,
    val label: String?,
    val count: Int,
    val position: Int,
    val flag: Boolean
)
