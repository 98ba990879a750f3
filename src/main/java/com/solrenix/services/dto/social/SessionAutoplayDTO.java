/*
 * Carries a session's autoplay status and share count as an abstract value type whose getters are
 * bound to JSON keys and whose instances are built through its Builder.
 */
package com.solrenix.services.dto.social;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import app.parcel.ClassListParcelizer;

@JsonClass(generateAdapter = true)
public abstract class SessionAutoplayDTO
{

    @Json(name = "status")
    public abstract AutoplayStatus getStatus();

    /**
     * Declared as a boxed Integer, so nothing here rules out null; check it before unboxing.
     */
    @Json(name = "number_of_shares")
    public abstract Integer getNumberOfShares();

    public abstract static class Builder
    {

        public abstract Builder setStatus(AutoplayStatus autoplayStatus);

        public abstract Builder setNumberOfShares(Integer numberOfShares);

        public abstract SessionAutoplayDTO build();

    }

    public static class SessionAutoplayDTOTypeToken extends ClassListParcelizer {

        public SessionAutoplayDTOTypeToken(){
            super(SessionAutoplayDTO.class);
        }
    }
}
