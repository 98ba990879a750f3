/*
 * Syndicate split of a prize: amounts per share and per session, plus a share count and a size.
 * Both counts are stored as nullable Integers behind int accessors.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;
import java.io.Serializable;

@JsonClass(generateAdapter = true)
public abstract class OrderPrizeSyndicateBreakdownDTO implements Serializable {

    /**
     * @return the number of shares, or 0 when not present.
     */
    public int getNumberShares() {
        return getNumberSharesInternal() != null ? getNumberSharesInternal() : 0;
    }

    public int getSize() {
        // Same defaulting as getNumberShares: a size absent from the JSON reads as 0 (null gives
        // 0, 12 gives 12).
        return getSizeInternal() != null ? getSizeInternal() : 0;
    }

    @Json(name = "num_shares")
    abstract Integer getNumberSharesInternal();

    @Json(name = "monetary_amount_per_session")
    public abstract MonetaryAmountDTO getPerSessionAmount();

    @Json(name = "monetary_amount_per_share")
    public abstract MonetaryAmountDTO getPerShareAmount();

    @Json(name = "size")
    abstract Integer getSizeInternal();

}
