package com.solrenix.jumbolottolibrary.ui.common.equality

/**
 * A key and value row; compared by [areKeysEqual] and [areAllFieldsEqual].
 */
class PairItem(
    val key: String,
    val subKey: String?,
    val value: String?
)
