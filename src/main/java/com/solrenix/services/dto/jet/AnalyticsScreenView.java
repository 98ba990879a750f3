/*
 * Describes an analytics screen-view event that carries a single name, written under the JSON key
 * n.
 */
package com.solrenix.services.dto.jet;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class AnalyticsScreenView implements Event {

    @Json(name = "n")
    public abstract String name();

    @Override
    public String type() {
        return "analytics.screen.view";
    }

    @Override
    public Class<? extends Event> getEventClass() {
        return AnalyticsScreenView.class;
    }

    /**
     * The name must not be null, because the generated constructor throws NullPointerException for
     * it.
     */
    public static AnalyticsScreenView create(String name) {
        return new AutoValue_AnalyticsScreenView(name);
    }
}
