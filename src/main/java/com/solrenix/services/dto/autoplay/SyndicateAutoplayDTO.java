/*
 * Abstract syndicate autoplay model whose JSON keys are bound through @Json names for a
 * Moshi-generated adapter, with visitor dispatch and a null-to-zero share count.
 */
package com.solrenix.services.dto.autoplay;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.math.BigDecimal;

@JsonClass(generateAdapter = true)
public abstract class SyndicateAutoplayDTO extends AutoplayDTO {

    @Json(name = "syndicate_id")
    public abstract String getSyndicateId();

    @Json(name = "syndicate_name")
    public abstract String getSyndicateName();

    @Json(name = "number_of_shares")
    public abstract Integer getNumberOfSharesInternal();

    @Json(name = "cost_per_share")
    public abstract BigDecimal getCostPerShare();

    /**
     * Double dispatch: routes the visitor to its syndicate-specific method.
     */
    @Override
    public void accept(AutoplayDTO.AutoplayVisitor autoplayVisitor) {
        autoplayVisitor.visitSyndicate(this);
    }

    /**
     * Maps a missing share count to 0.
     */
    public int getNumberOfShares() {
        return getNumberOfSharesInternal() == null ? 0 : getNumberOfSharesInternal().intValue();
    }

    @Json(name = "number_of_weeks")
    public abstract Integer getNumberOfWeeksInternal();
}
