/*
 * Decides, for list diffing, whether two migration display items are the same entry and whether
 * their shown data match. Both checks return true at once when the two references are the same
 * object, and otherwise compare fields.
 */
package com.solrenix.jumbolotto.ui.productoffer.unavailable

fun areItemsEqual(obj1: UnavailableProductOffersMigrationDisplayItem, obj2: UnavailableProductOffersMigrationDisplayItem): Boolean {
    if (obj1 === obj2) {
        return true
    }
    // Identity rests on id alone, so two items with the same id but a different status still count
    // as the same row.
    return obj1.id == obj2.id
}

fun areContentsEqual(obj1: UnavailableProductOffersMigrationDisplayItem, obj2: UnavailableProductOffersMigrationDisplayItem): Boolean {
    if (obj1 === obj2) {
        return true
    }
    // Compares every field the item declares, so a change in image, text, status, either address
    // or the support article id marks the content as changed.
    return obj1.id == obj2.id &&
        obj1.image == obj2.image &&
        obj1.title == obj2.title &&
        obj1.body == obj2.body &&
        obj1.status == obj2.status &&
        obj1.websiteAddress == obj2.websiteAddress &&
        obj1.appDownloadAddress == obj2.appDownloadAddress &&
        obj1.supportArticleId == obj2.supportArticleId
}
