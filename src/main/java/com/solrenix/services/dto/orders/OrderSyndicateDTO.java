/*
 * Order DTO for a syndicate entry, carrying the id read from "social_syndicate_id"; accept sends
 * it to the visitor's visitSyndicate method.
 */
package com.solrenix.services.dto.orders;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class OrderSyndicateDTO extends BaseOrderSyndicateDTO {

    @Json(name = "social_syndicate_id")
    public abstract String getSocialSyndicateId();

    @Override
    public void accept(BaseOrderDTO.OrderVisitor visitor) {
        visitor.visitSyndicate(this);
    }
}
