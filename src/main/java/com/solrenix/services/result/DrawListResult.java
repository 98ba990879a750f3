/*
 * Declares a response whose result is a list of draws; the raw list comes from the JSON key result
 * through getResultUnfiltered. getResult returns a filtered copy that is built on first call and
 * then cached.
 */
package com.solrenix.services.result;

import com.solrenix.services.dto.DrawDTO;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.ArrayList;
import java.util.List;

@JsonClass(generateAdapter = true)
public abstract class DrawListResult extends JumboCascadeRestResult<ImmutableList<DrawDTO>> {

    /**
     * transient keeps the cache out of serialization, and volatile lets a thread that skips the
     * lock see a fully built list.
     */
    private transient volatile ImmutableList<DrawDTO> filteredResult;

    @Override
    public ImmutableList<DrawDTO> getResult() {
        // Lazily builds the result without the draws that have no draw date

        if (filteredResult == null) {
            synchronized (this) { // For DCL
                if (filteredResult == null) {
                    List<DrawDTO> buildingResult = new ArrayList<>();

                    // A missing list gives an empty list, not null, so callers can always iterate.
                    if (getResultUnfiltered() != null) {
                        for (DrawDTO drawDTO : getResultUnfiltered()) {
                            if (drawDTO.getDrawDate() != null) {
                                buildingResult.add(drawDTO);
                            }
                        }
                    }

                    // For input [A, B, C] where only B has a null draw date, the cache becomes [A,
                    // C]; later calls return it without filtering again.
                    filteredResult = ImmutableList.copyOf(buildingResult);
                }
            }
        }

        return filteredResult;
    }

    @Json(name = "result")
    public abstract ImmutableList<DrawDTO> getResultUnfiltered();
}
