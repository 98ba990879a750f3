/*
 * Builds the header map sent with API and WebView requests from several sources: the current
 * endpoint's API key and basic-auth settings, the session, device data, subvariant, push token and
 * attribution session ID. Every public entry point ends in the four-argument build. That method
 * first refreshes two cached helpers, the session-key builder and the basic-auth value, and then
 * fills a fresh ArrayMap. Both caches are only touched from that synchronized method, so
 * concurrent calls take turns updating them.
 */
package com.solrenix.jumbolottolibrary.core.rest;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.solrenix.jumbolottolibrary.components.EndpointManager;
import com.solrenix.jumbolottolibrary.components.pushmessaging.PushMessagingManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.components.session.SessionModel;
import com.solrenix.jumbolottolibrary.components.subvariant.SubvariantManager;
import com.solrenix.jumbolottolibrary.config.ConfigManager;
import com.solrenix.jumbolottolibrary.utils.AttributionManager;
import com.solrenix.jumbolottolibrary.utils.DigestUtil;
import com.solrenix.jumbolottolibrary.utils.endpoint.ApiKey;
import com.solrenix.jumbolottolibrary.utils.endpoint.EndPointConfig;
import com.solrenix.util.misc.ObjectUtils;

import dagger.Lazy;

import app.constants.AuthConstants;
import app.auth.BasicAuth;

import java.util.Locale;

/**
 * Constructs a set of HTTP headers to be applied to every API request being executed.
 *
 * @see JumboRequestInterceptor
 */
public final class ApiRequestHeaderFactory {

    public static final String WEBVIEW_HEADER = "X-WEBVIEW";
    public static final String WEBVIEW_VALUE = "android";

    private final Lazy<SessionManager> mSessionManager;
    private final Lazy<PushMessagingManager> mPushMessagingManager;
    private final TimestampGenerator mTimestampGenerator;
    private final Lazy<ConfigManager> mConfigManager;

    private final Lazy<EndpointManager> mEndpointManager;

    private final Lazy<AttributionManager> mAttributionManagerLazy;
    private final Lazy<SubvariantManager> mSubvariantManager;
    /**
     * Kept between calls and replaced by ensureSessionKeyBuilder only when the endpoint's key or
     * secret changes; the timestamp generator stays the same.
     */
    private SessionKey.Builder sessionKeyBuilder;
    /**
     * Basic-auth value for the current endpoint, or null when the endpoint does not use basic
     * auth.
     */
    private BasicAuth basicAuth;

    public ApiRequestHeaderFactory(
            Lazy<SessionManager> sessionManager,
            Lazy<PushMessagingManager> pushMessagingManager,
            TimestampGenerator timestampGenerator,
            Lazy<ConfigManager> configManager,
            Lazy<EndpointManager> endpointManager,
            Lazy<AttributionManager> attributionManagerLazy,
            Lazy<SubvariantManager> subvariantManager) {
        mSessionManager = sessionManager;
        mPushMessagingManager = pushMessagingManager;
        mTimestampGenerator = timestampGenerator;
        mConfigManager = configManager;
        mEndpointManager = endpointManager;
        mAttributionManagerLazy = attributionManagerLazy;
        mSubvariantManager = subvariantManager;
    }

    private void ensureBasicAuth(EndPointConfig endpoint) {
        if (endpoint.getUseBasicAuth()) {
            if (basicAuth == null || !ObjectUtils.equal(basicAuth.username, endpoint.getBasicAuthUsername()) || !ObjectUtils.equal(basicAuth.password, endpoint.getBasicAuthPassword())) {
                basicAuth = BasicAuth.create(endpoint.getBasicAuthUsername(), endpoint.getBasicAuthPassword());
            }
        } else {
            // Dropping the cached value keeps credentials from an earlier endpoint out of the
            // Authorization header after a switch.
            basicAuth = null;
        }
    }

    private void ensureSessionKeyBuilder(ApiKey apiKey) {
        if (sessionKeyBuilder == null || !ObjectUtils.equal(sessionKeyBuilder.apiSecret, apiKey.getSecret()) || !ObjectUtils.equal(sessionKeyBuilder.appKey, apiKey.getKey())) {
            sessionKeyBuilder = new SessionKey.Builder(apiKey.getKey(), apiKey.getSecret(), mTimestampGenerator);
        }
    }

    /**
     * Reads the session from SessionManager on every call, so a sign-in or sign-out between
     * requests shows up in the next header set.
     */
    public synchronized ArrayMap<String, String> build(String requestUrl, boolean includeDeviceToken, boolean forWebView) {
        return build(requestUrl, includeDeviceToken, forWebView, mSessionManager.get().getSession());
    }


    /**
     * Passes no URL, so no "url" header is added, and asks for the push token but not the WebView
     * marker.
     */
    public ArrayMap<String, String> buildForApiCall() {
        return build(null, true, false, mSessionManager.get().getSession());
    }

    public ArrayMap<String, String> buildForApiCallWithSession(SessionModel sessionModel) {
        return build(null, true, false, sessionModel);
    }

    /**
     * The version header is added after build returns, so only WebView headers carry it; the
     * device token is left out here.
     */
    public ArrayMap<String, String> buildForWebView(String requestUrl) {
        ArrayMap<String, String> headers = build(requestUrl, false, true, mSessionManager.get().getSession());
        headers.put("X-Jumbo-Version", "2.9");
        return headers;
    }

    public synchronized ArrayMap<String, String> build(String requestUrl, boolean includeDeviceToken, boolean forWebView, SessionModel session) {
        EndPointConfig endpoint = mEndpointManager.get().getCurrentEndpoint();
        ApiKey apiKey = mEndpointManager.get().getApiKey();
        ensureSessionKeyBuilder(apiKey);
        ensureBasicAuth(endpoint);
        // Capacity 11 matches the most headers one call can add: the four always-present X-Jumbo
        // values plus customer ID, subvariant, authorization, device token, WebView marker, url
        // and session ID.
        final ArrayMap<String, String> headers = new ArrayMap<>(11);
        // Built fresh for each request, so every call gets a new timestamp and an SKEY derived
        // from it.
        final SessionKey sessionKey = sessionKeyBuilder.build();
        headers.put("X-Jumbo-AppKey", apiKey.getKey());
        headers.put("X-Jumbo-Timestamp", sessionKey.timestamp);
        headers.put("X-Jumbo-SKEY", sessionKey.sessionKey);
        headers.put("X-Jumbo-Device-Identifier", mConfigManager.get().getDeviceIdentifier());

        // Customer ID is sent only when present and non-empty; a null session skips it.
        if (session != null && session.getCustomerId() != null && !TextUtils.isEmpty(session.getCustomerId())) {
            headers.put("X-Jumbo-Customer-ID", session.getCustomerId());
        }

        //Put SubVariant value in header
        String subvariant = mSubvariantManager.get().getSubvariant();
        if (!TextUtils.isEmpty(subvariant)) {
            headers.put("X-Jumbo-sv", subvariant);
        }

        // Multiple authentication values are sent comma separated,
        // each beginning with an authentication type (e.g. "Basic", "Bearer")
        StringBuilder authHeaderValue = new StringBuilder();
        // Add basic auth details
        if (basicAuth != null && !TextUtils.isEmpty(basicAuth.headerValue)) {
            authHeaderValue.append(basicAuth.headerValue);
        }
        // Add bearer token if it is present
        String accessToken = session == null ? null : session.getAccessToken();
        if (accessToken != null && !TextUtils.isEmpty(accessToken)) {
            if (authHeaderValue.length() > 0) {
                authHeaderValue.append(", ");
            }
            // With a basic-auth value B and token t1 the header becomes "B, Bearer t1"; with only
            // the token it is "Bearer t1"; with neither, no Authorization header is added.
            authHeaderValue.append(String.format(Locale.US, "Bearer %s", accessToken));
        }
        if (authHeaderValue.length() > 0) {
            headers.put(AuthConstants.HEADER_NAME, authHeaderValue.toString());
        }

        if (includeDeviceToken) {
            // The push token is stored even if null; JumboRequestInterceptor.applyHeaders turns a
            // null value into a header removal.
            headers.put("X-Jumbo-Device-Token", mPushMessagingManager.get().getPushToken());
        }

        if (forWebView) {
            headers.put(WEBVIEW_HEADER, WEBVIEW_VALUE);
        }


        if (!TextUtils.isEmpty(requestUrl)) {
            headers.put("url", requestUrl);
        }

        String sessionUUID = mAttributionManagerLazy.get().getSessionUUID();
        // Only a null ID is skipped; an empty string is still sent.
        if (sessionUUID != null) {
            headers.put("X-Jumbo-Session-Id", sessionUUID);
        }

        return headers;
    }

    public interface TimestampGenerator {
        /**
         * Current time in milliseconds as a decimal string, taken from TimestampUtils.
         */
        TimestampGenerator SYSTEM_CURRENT_TIME = TimestampUtils::currentTimestamp;

        String timestamp();
    }

    /**
     * Both fields come from one Builder.build call and are sent together as X-Jumbo-Timestamp and
     * X-Jumbo-SKEY.
     */
    public static class SessionKey {
        /**
         * The timestamp supplied by the {@link TimestampGenerator}
         */
        public final String timestamp;
        /**
         * The session key: the sha1 hash of <code>[AppKey]</code> + the <code>[timestamp]</code> + the
         * <code>[APISecret]</code>, in lowercase
         */
        public final String sessionKey;

        @Override
        public String toString() {
            return String.format(Locale.US, "SessionKey { timestamp: \"%s\", sessionKey: \"%s\" }", timestamp, sessionKey);
        }

        private SessionKey(String timestamp, String sessionKey) {
            this.timestamp = timestamp;
            this.sessionKey = sessionKey;
        }

        public static class Builder {
            /**
             * Package-visible so that ensureSessionKeyBuilder can compare them with the current
             * ApiKey before deciding to rebuild.
             */
            final String appKey;
            final String apiSecret;
            private final TimestampGenerator timestampGenerator;

            public Builder(String appKey, String apiSecret, TimestampGenerator timestampGenerator) {
                this.appKey = appKey;
                this.apiSecret = apiSecret;
                this.timestampGenerator = timestampGenerator;
            }

            /**
             * The timestamp is read once and used for both fields; e.g. key "K", time "100" and
             * secret "S" hash the string "K100S". If the digest is null, sessionKey stays null and
             * lowercasing is skipped.
             */
            public SessionKey build() {
                final String timestamp = timestampGenerator.timestamp();
                String sha1 = DigestUtil.getSHA1String(appKey + timestamp + apiSecret);
                if (sha1 != null)
                    sha1 = sha1.toLowerCase(Locale.US);
                return new SessionKey(timestamp, sha1);
            }
        }
    }
}
