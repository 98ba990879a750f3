/*
 * Response type whose result is a list of LotteryStatisticsDTO, handed to callers as an empty list
 * rather than null.
 */
package com.solrenix.services.result;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.solrenix.services.dto.LotteryStatisticsDTO;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@AutoValue
@JsonClass(generateAdapter = true)
public abstract class StatisticsResult extends JumboCascadeRestResult<ImmutableList<LotteryStatisticsDTO>> {

    /**
     * Falls back to ImmutableList.empty() when "result" was absent or null, so callers can iterate
     * without a null check.
     */
    @Override
    public ImmutableList<LotteryStatisticsDTO> getResult() {
        return getResultInternal() != null ? getResultInternal() :
                ImmutableList.<LotteryStatisticsDTO>empty();
    }

    /**
     * Holds the raw decoded "result" value, which may be null; getResult adds the empty-list
     * fallback.
     */
    @Nullable
    @Json(name = "result")
    protected abstract ImmutableList<LotteryStatisticsDTO> getResultInternal();
}
