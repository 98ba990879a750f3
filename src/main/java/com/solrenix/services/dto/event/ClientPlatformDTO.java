/*
 * Immutable value naming the operating system and its version; current fills it with "Android" and
 * Build.VERSION.RELEASE, a string such as "14", read at call time.
 */
package com.solrenix.services.dto.event;

import android.os.Build;

import com.google.auto.value.AutoValue;
import com.solrenix.services.dto.JumboCascadeDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@AutoValue
@JsonClass(generateAdapter = true)
public abstract class ClientPlatformDTO extends JumboCascadeDTO {

    /**
     * The generated adapter rejects a null name or version, both when reading and when writing.
     */
    public static ClientPlatformDTO create(String name, String version) {
        return new AutoValue_ClientPlatformDTO(name, version);
    }

    @Json(name = "name")
    public abstract String getName();

    @Json(name = "version")
    public abstract String getVersion();

    public static ClientPlatformDTO current() {
        return create("Android", Build.VERSION.RELEASE);
    }
}
