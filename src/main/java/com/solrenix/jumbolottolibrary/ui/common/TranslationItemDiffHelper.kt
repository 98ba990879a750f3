/*
 * Gives list diffing its two tests for translation items: the same entry when ids match, and the
 * same content when id, translation DTO, fallback style and design all match.
 */
package com.solrenix.jumbolottolibrary.ui.common

internal fun areAllFieldsEqual(obj1: TranslationItemDisplayItem, obj2: TranslationItemDisplayItem): Boolean {

    if (obj1 === obj2) return true

    return obj1.id == obj2.id &&
            obj1.translationItemDTO == obj2.translationItemDTO &&
            obj1.fallbackStyle == obj2.fallbackStyle &&
            obj1.displayItemDesign == obj2.displayItemDesign
}

internal fun areKeysEqual(obj1: TranslationItemDisplayItem, obj2: TranslationItemDisplayItem): Boolean {

    if (obj1 === obj2) return true

    return obj1.id == obj2.id
}
