package com.solrenix.jumbolottolibrary.ui.common.equality

/**
 * A row of an expandable group; compared by [areKeysEqual] and [areAllFieldsEqual].
 */
class GroupItem(
    val key: String,
    val subKey: String?,
    val title: String?,
    val sectionIndex: Int,
    val itemIndex: Int,
    val isExpanded: Boolean,
    val description: String?,
    val sortOrder: Int
)
