/*
 * Holds a customer's list of autoplays and derives from it the total number of shares across the
 * active ones.
 */
package com.solrenix.services.dto.social;

import android.os.Parcelable;

import com.solrenix.util.collections.ImmutableList;

import java.util.List;

@com.squareup.moshi.JsonClass(generateAdapter = true)
public abstract class SessionCustomerDataDTO implements Parcelable {

    @com.squareup.moshi.Json(name = "autoplays")
    public abstract ImmutableList<SessionAutoplayDTO> getAutoplays();

    /**
     * Adds up the share counts of autoplays whose status is Active and whose count is non-null; a
     * null list or no match gives 0. For example, Active with 3, Active with a null count and a
     * non-Active entry with 5 give a total of 3.
     */
    public int totalActiveShares() {
        int totalActiveShares = 0;
        List<SessionAutoplayDTO> autoplays = getAutoplays();
        if (autoplays != null) {
            for (SessionAutoplayDTO autoplay : autoplays) {
                if (autoplay.getStatus() == AutoplayStatus.Active && autoplay.getNumberOfShares() != null) {
                    totalActiveShares += autoplay.getNumberOfShares();
                }
            }
        }
        return totalActiveShares;
    }

    public static abstract class Builder {

        public abstract Builder setAutoplays(ImmutableList<SessionAutoplayDTO> autoplays);

        public abstract SessionCustomerDataDTO build();
    }
}
