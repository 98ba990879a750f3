/*
 * Holds a recurring purchase's id and its raw type text, and exposes the type parsed into a
 * RecurringPurchaseType.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;

@com.squareup.moshi.JsonClass(generateAdapter = true)
public abstract class RecurringPurchaseDTO extends JumboCascadeDTO {
    @Json(name = "id")
    public abstract String getID();

    @Json(name = "type")
    abstract String getTypeRaw();

    public RecurringPurchaseType getPurchaseType() {
        // The raw text is parsed again on every call, because the result is not cached.
        return RecurringPurchaseType.fromValue(getTypeRaw());
    }
}
