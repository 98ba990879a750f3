/*
 * Order DTO for a social syndicate session that adds the "session_id" key; accept sends it to the
 * visitor's visitSocialSyndicateSession method.
 */
package com.solrenix.services.dto.orders;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class OrderSocialSyndicateSessionDTO extends BaseOrderSyndicateDTO {

    @Json(name = "session_id")
    public abstract String getSessionId();

    @Override
    public void accept(BaseOrderDTO.OrderVisitor visitor) {
        visitor.visitSocialSyndicateSession(this);
    }

}
