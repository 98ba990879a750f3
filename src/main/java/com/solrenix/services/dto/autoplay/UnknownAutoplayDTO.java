/*
 * An AutoplayDTO subtype with no properties of its own; accepting a visitor calls visitUnknown
 * with this object.
 */
package com.solrenix.services.dto.autoplay;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class UnknownAutoplayDTO extends AutoplayDTO {

    @Override
    public void accept(AutoplayDTO.AutoplayVisitor visitor) {
        visitor.visitUnknown(this);
    }
}
