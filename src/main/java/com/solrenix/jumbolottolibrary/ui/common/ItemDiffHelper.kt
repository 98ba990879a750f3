/*
 * Compares two title-subtitle items, by label alone for identity and by label, primaryText and
 * secondaryText for content; the same instance passes both checks without reading any field.
 */
@file:JvmName("ItemDiffHelper")

package com.solrenix.jumbolottolibrary.ui.common

internal fun areAllFieldsEqual(obj1: TitleSubtitleDisplayItem, obj2: TitleSubtitleDisplayItem): Boolean {

    if (obj1 === obj2) return true

    return obj1.label == obj2.label &&
            obj1.primaryText == obj2.primaryText &&
            obj1.secondaryText == obj2.secondaryText
}

internal fun areKeysEqual(obj1: TitleSubtitleDisplayItem, obj2: TitleSubtitleDisplayItem): Boolean {

    if (obj1 === obj2) return true

    return obj1.label == obj2.label
}
