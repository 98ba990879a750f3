/*
 * Order with no recognised kind; it routes visitors to visitUnknown and requests a Moshi-generated
 * adapter.
 */
package com.solrenix.services.dto.orders;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class OrderUnknownDTO extends BaseOrderDTO {

    @Override
    public void accept(OrderVisitor visitor) {
        visitor.visitUnknown(this);
    }
}
