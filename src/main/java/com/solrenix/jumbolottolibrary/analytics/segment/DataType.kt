/*
 * Declares a fixed set of product and draw field kinds as bare constants with no codes or lookup
 * attached.
 */
package com.solrenix.jumbolottolibrary.analytics.segment

enum class DataType {
    Brand,
    CartID,
    Category,
    Description,
    DrawDate,
    DrawNo,
    Favourite,
    MinimumJackpotAmount,
    Name,
    NumDraws,
    NumGames,
    Price,
    PrizePool,
    ProductID,
    Quickpick,
    RecurringPurchaseEnabled,
    RecurringPurchaseType,
    Source,
    Variant
}
