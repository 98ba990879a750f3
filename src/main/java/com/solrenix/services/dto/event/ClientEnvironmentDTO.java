/*
 * Immutable value holding the client's time zone ID and locale string. It is built either from
 * given strings or, by current, from the JVM defaults at call time.
 */
package com.solrenix.services.dto.event;

import com.google.auto.value.AutoValue;
import com.solrenix.services.dto.JumboCascadeDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.Locale;
import java.util.TimeZone;

@AutoValue
@JsonClass(generateAdapter = true)
public abstract class ClientEnvironmentDTO extends JumboCascadeDTO {

    public static ClientEnvironmentDTO create(String timezone, String locale) {
        return new AutoValue_ClientEnvironmentDTO(timezone, locale);
    }

    @Json(name = "timezone")
    public abstract String getTimezone();

    @Json(name = "locale")
    public abstract String getLocale();

    public static ClientEnvironmentDTO current() {
        Locale defaultLocale = Locale.getDefault();
        // Language and country are joined by an underscore, so English in the United States gives
        // "en_US"; with no country set the result ends in the underscore, as "en_".
        return create(TimeZone.getDefault().getID(), defaultLocale.getLanguage() + "_" + defaultLocale.getCountry());
    }
}
