package com.solrenix.jumbolottolibrary.utils;

import android.net.Uri;
import android.os.Parcelable;

import com.solrenix.util.misc.ObjectUtils;

import java.net.URLEncoder;
import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Holds attribution data for the current session
 */
public abstract class AttributionData implements Parcelable {

    public static final String UTM_SOURCE = "utm_source";

    public static final String UTM_SOURCE_FACEBOOK = "facebook";

    public static final String UTM_SOURCE_BRANCH = "branch.io";

    public static final String UTM_SOURCE_JUMBO = "jumbo";

    public static final String UTM_MEDIUM = "utm_medium";

    public static final String UTM_MEDIUM_PUSH_NOTIFICATION = "push";

    public static final String UTM_MEDIUM_DEEP_LINK = "deep-link";

    public static final String UTM_CAMPAIGN = "utm_campaign";

    public static final String UTM_TERM = "utm_term";

    public static final String UTM_CONTENT = "utm_content";

    public static final String UTM_DEFAULT = "none";

    public static final String UTM_DEFAULT_SOURCE = "direct";

    // Specific parameters for the Jet event system
    public static final String JET_UTM_SOURCE = "us";

    public static final String JET_UTM_MEDIUM = "um";

    public static final String JET_UTM_CAMPAIGN = "uc";

    public static final String JET_UTM_TERM = "ut";

    public static final String JET_UTM_CONTENT = "uo";

    /**
     * Constructs a {@link Builder} for the youtube medium and source
     * @return Builder with default parameter populated
     */
    public static Builder builderForYouTubeDefaults() {
        // Term and content stay null. The session UUID is assigned only when build() is called.
        return builder()
                .setSource(UTM_SOURCE_JUMBO)
                .setMedium("mobile")
                .setCampaign("Education_Videos");
    }

    /**
     * Get the source of the attribution data
     * @return source of the attribution data
     */
    public abstract String source();

    /**
     * Get the medium of the traffic
     * @return medium of the traffic
     */
    public abstract String medium();

    /**
     * Get the campaign name of the traffic
     * @return campaign name of the traffic
     */
    public abstract String campaign();

    /**
     * Get the term of the traffic
     * @return the term of the traffic
     */
    public abstract String term();

    /**
     * Get the content of the traffic
     * @return the content of the traffic
     */
    public abstract String content();

    /**
     * Get the UUID of the session
     * @return the UUID of the session
     */
    public abstract String sessionUUID();

    // Helper method to append a parameter element if required to a string builder
    private void appendParameterElement(StringBuilder builder, String name, String value) {
        // Null or empty values are skipped, so absent fields produce no "&name=" pair. Only the
        // value is URL-encoded. For example, campaign "Spring Sale" gives
        // "&utm_campaign=Spring+Sale".
        if (!ObjectUtils.isNullOrEmpty(value)) {
            builder.append(String.format("&%s=%s", name, URLEncoder.encode(value)));
        }
    }

    /**
     * Returns the attribution data as a parameter string for inclusion in a URL
     * @return the attribution data as a parameter string for inclusion in a URL. Will start with an "&"
     * (e.g. "&utm_source=internal&...") or returns <code>null</code> if no attribution data is
     * populated (i.e. all parameters are null or empty)
     */
    public String toURLParameters() {
        // sessionUUID is never included. For example, source "jumbo" and medium "mobile" with the
        // rest null give "&utm_source=jumbo&utm_medium=mobile". The leading "&" lets callers
        // append this to an existing query.
        StringBuilder builder = new StringBuilder();

        appendParameterElement(builder, UTM_SOURCE, source());
        appendParameterElement(builder, UTM_MEDIUM, medium());
        appendParameterElement(builder, UTM_CAMPAIGN, campaign());
        appendParameterElement(builder, UTM_TERM, term());
        appendParameterElement(builder, UTM_CONTENT, content());

        // If we didn't add any parameters to our builder then we don't return anything
        return builder.length() == 0 ? null : builder.toString();
    }

    /**
     * Constructs attribution data for default, direct, user traffic. Will not attempt to
     * guess the origin of the traffic (source will be {@link #UTM_DEFAULT_SOURCE}, medium will be
     * {@link #UTM_DEFAULT} and campaign, terms and content will be {@link #UTM_DEFAULT})
     * @return the constructed attribution data object
     */
    public static AttributionData defaultDirect() {
        // Unlike defaultEmpty, every UTM field here is non-null, so toURLParameters never returns
        // null for this object.
        return defaultDirect(null, null);
    }

    /**
     * Constructs an empty attribution data object. All fields will be set to <code>null</code>, except the session UUID
     * (so it can uniquely identify the session)
     * @return the constructed attribution data object
     */
    public static AttributionData defaultEmpty() {
        // Every UTM field is null, so toURLParameters returns null for this object.
        return builder().build();
    }

    /**
     * Constructs attribution data for default, direct, user traffic with the specified source and medium. This method does
     * not attempt to parse the UTM_ parameters, and fields that are not supplied will be set to {@link #UTM_DEFAULT}
     * (apart from 'source' which will be set to {@link #UTM_DEFAULT_SOURCE}, if not supplied)
     * @param source source of the attribution data, or <code>null</code> to use {@link #UTM_DEFAULT_SOURCE}
     * @param medium the medium of the traffic, or <code>null</code> to use {@link #UTM_DEFAULT}
     * @return the constructed attribution data object
     */
    public static AttributionData defaultDirect(String source, String medium) {
        // An empty string counts as missing, so source "" becomes "direct" and medium "" becomes
        // "none".
        return builder()
                .setSource(ObjectUtils.isNullOrEmpty(source) ? UTM_DEFAULT_SOURCE : source)
                .setMedium(ObjectUtils.isNullOrEmpty(medium) ? UTM_DEFAULT : medium)
                .setCampaign(UTM_DEFAULT)
                .setTerm(UTM_DEFAULT)
                .setContent(UTM_DEFAULT).build();
    }

    /**
     * Construct AttributionData from a JSON object. Missing source and medium properties are set to
     * {@link #UTM_DEFAULT_SOURCE} and {@link #UTM_DEFAULT}, respectively, and all other missing fields are
     * set to {@link #UTM_DEFAULT}.
     *
     * @param jsonObject JSONObject to parse for attribution data
     * @return the constructed attribution data object
     */
    public static AttributionData fromJSONObject(JSONObject jsonObject) {
        return fromJSONObject(jsonObject, null, null);
    }

    /**
     * Construct AttributionData from a JSON object. If the parameter is not present, then source and medium properties
     * will be set to {@link #UTM_DEFAULT_SOURCE} and {@link #UTM_DEFAULT}), respectively, unless the corresponding <i>defaultSource</i>
     * or <i>defaultMedium</i> are provided (which will override the default). All other missing fields are
     * set to {@link #UTM_DEFAULT}.
     *
     * @param jsonObject JSONObject to parse for attribution data
     * @param defaultSource default source to use. If this is <code>null</code>, {@link #UTM_DEFAULT_SOURCE} is used.
     * @param defaultMedium default medium to use. If this is <code>null</code>, {@link #UTM_DEFAULT} is used.
     * @return the constructed attribution data object
     */
    public static AttributionData fromJSONObject(JSONObject jsonObject, String defaultSource, String defaultMedium) {
        // A fallback is used only when the key is absent. A key present with an empty string keeps
        // the "", and non-string values are converted to text. jsonObject must be non-null.
        return builder()
                .setSource(jsonObject.optString(UTM_SOURCE, ObjectUtils.isNullOrEmpty(defaultSource) ? UTM_DEFAULT_SOURCE : defaultSource))
                .setMedium(jsonObject.optString(UTM_MEDIUM, ObjectUtils.isNullOrEmpty(defaultMedium) ? UTM_DEFAULT : defaultMedium))
                .setCampaign(jsonObject.optString(UTM_CAMPAIGN, UTM_DEFAULT))
                .setTerm(jsonObject.optString(UTM_TERM, UTM_DEFAULT))
                .setContent(jsonObject.optString(UTM_CONTENT, UTM_DEFAULT)).build();
    }

    /**
     * Construct AttributionData from a URI. Missing source and medium parameters are set to
     * {@link #UTM_DEFAULT_SOURCE} and {@link #UTM_DEFAULT}, respectively, and all other missing fields are
     * set to {@link #UTM_DEFAULT}. Any UTM parameters that are not recognised
     * are ignored (i.e. they are not included as extra parameters)
     *
     * @param uri URI containing the attribution parameters
     * @return the constructed attribution data object
     */
    public static AttributionData fromURI(Uri uri) {
        return fromURI(uri, null, null);
    }

    /**
     * Construct AttributionData from a URI. If the parameter is not present, then source and medium properties
     * will be set to {@link #UTM_DEFAULT_SOURCE} and {@link #UTM_DEFAULT}), respectively, unless the corresponding <i>defaultSource</i>
     * or <i>defaultMedium</i> are provided (which will override the default). All other missing fields are
     * set to {@link #UTM_DEFAULT}.
     *
     * @param uri URI containing the attribution parameters
     * @return the constructed attribution data object
     */
    public static AttributionData fromURI(Uri uri, String defaultSource, String defaultMedium) {

        // Presence is tested by name, so "?utm_source=" yields an empty source rather than the
        // default. uri must be hierarchical for its query names to be read.
        Set<String> names = uri.getQueryParameterNames();

        // When a parameter is repeated, getQueryParameter returns its first value, decoded.
        return builder()
                .setSource(names.contains(UTM_SOURCE) ? uri.getQueryParameter(UTM_SOURCE) : ObjectUtils.isNullOrEmpty(defaultSource) ? UTM_DEFAULT_SOURCE : defaultSource)
                .setMedium(names.contains(UTM_MEDIUM) ? uri.getQueryParameter(UTM_MEDIUM) : ObjectUtils.isNullOrEmpty(defaultMedium) ? UTM_DEFAULT : defaultMedium)
                .setCampaign(names.contains(UTM_CAMPAIGN) ? uri.getQueryParameter(UTM_CAMPAIGN) : UTM_DEFAULT)
                .setTerm(names.contains(UTM_TERM) ? uri.getQueryParameter(UTM_TERM) : UTM_DEFAULT)
                .setContent(names.contains(UTM_CONTENT) ? uri.getQueryParameter(UTM_CONTENT) : UTM_DEFAULT).build();
    }

    /**
     * Constructs an AttributionData builder instance.
     * @return the AttributionDataBuilder instance
     */
    public static Builder builder() {
        // The only way to obtain a builder, so every instance passes through build() and receives
        // a session UUID.
        return new $AutoValue_AttributionData.Builder();
    }

    public static abstract class Builder {

        public abstract Builder setSource(String source);

        public abstract Builder setMedium(String medium);

        public abstract Builder setCampaign(String campaign);

        public abstract Builder setTerm(String term);

        public abstract Builder setContent(String content);

        /**
         * Package-private so that code outside this package cannot choose the session id.
         */
        abstract Builder setSessionUUID(String sessionUUID);

        public AttributionData build() {
            // Every call draws a new random UUID and replaces any value set earlier. Building
            // twice from the same builder therefore gives two different session ids.
            setSessionUUID(UUID.randomUUID().toString());
            return autoBuild();
        }

        /**
         * Implemented in $AutoValue_AttributionData.Builder. It copies whatever values the builder
         * holds at the time of the call.
         */
        abstract AttributionData autoBuild();
    }
}
