/*
 * OkHttp interceptor that adds the ApiRequestHeaderFactory header set to each request and handles
 * one round of token refresh on a 401. The access token is noted before sending. After a 401, the
 * refresh runs under a lock only if that token is still current, so a request whose token another
 * thread already replaced goes straight to the retry. A retry rebuilds headers from the original
 * request, and its response is returned without a further check.
 */
package com.solrenix.jumbolottolibrary.core.rest;

import androidx.collection.SimpleArrayMap;

import com.solrenix.jumbolottolibrary.components.session.TokenManager;
import com.solrenix.util.io.Closeables;
import com.solrenix.util.misc.Equality;

import dagger.Lazy;

import app.annotations.ServiceMethod;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Invocation;
import timber.log.Timber;

public class JumboRequestInterceptor implements Interceptor {

    private final ApiRequestHeaderFactory mHeaderFactory;
    private final Lazy<TokenManager> mTokenManager;

    public JumboRequestInterceptor(ApiRequestHeaderFactory headerFactory,
                                   Lazy<TokenManager> tokenManagerLazy) {
        super();
        mHeaderFactory = headerFactory;
        mTokenManager = tokenManagerLazy;
    }

    /**
     * Headers the caller already set on the original request win: e.g. a request carrying its own
     * X-Jumbo-Customer-ID keeps that value.
     */
    private void applyHeaders(Request.Builder request, Headers originalHeaders) {
        SimpleArrayMap<String, String> headers = mHeaderFactory.buildForApiCall();

        for (int i = 0, s = headers.size(); i < s; i++) {
            final String key = headers.keyAt(i);
            // Only apply API headers when they are not already set.
            if (originalHeaders.get(key) != null) {
                continue;
            }
            final String value = headers.valueAt(i);
            // A null value, such as a missing push token, removes the header instead of sending an
            // empty one.
            if (value == null) {
                request.removeHeader(key);
            } else {
                request.header(key, value);
            }
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request;
        Headers originalHeaders;
        String currentAccessToken;
        Response response;
        Invocation annotation;
        boolean skipRefresh;

        request = chain.request();
        originalHeaders = request.headers();
        currentAccessToken = mTokenManager.get().getAccessToken();

        Request.Builder builder = request.newBuilder();
        applyHeaders(builder, originalHeaders);

        response = chain.proceed(builder.build());

        annotation = request.tag(Invocation.class);
        // Methods annotated with ServiceMethod never enter the refresh path, so their 401 is
        // returned as-is.
        skipRefresh = (annotation != null) && (annotation.method().getAnnotation(ServiceMethod.class) != null);

        if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED && !skipRefresh) {
            // Locks the Lazy wrapper held by this interceptor, so refreshes through it run one at
            // a time.
            synchronized (mTokenManager) {
                // If another thread already changed the token, the refresh is skipped and the
                // request retries below.
                if (Equality.equal(currentAccessToken, mTokenManager.get().getAccessToken())) {
                    final TokenManager.TokenRefreshOutcome result = mTokenManager.get().refreshTokens(String.valueOf(request.url()));
                    if (result == TokenManager.TokenRefreshOutcome.Refreshed.INSTANCE) {
                        // all good, continue on to re-process the request
                    } else if (result == TokenManager.TokenRefreshOutcome.Skipped.INSTANCE) {
                        // Skipped and MissingToken hand the 401 back to the caller without a
                        // retry.
                        return response;
                    } else if (result == TokenManager.TokenRefreshOutcome.MissingToken.INSTANCE) {
                        // not signed in
                        return response;
                    } else if (result instanceof TokenManager.TokenRefreshOutcome.Failed) {
                        Closeables.closeQuietly(response);
                        // A failed refresh closes the 401 response before throwing, so the caller
                        // gets an IOException carrying the cause.
                        throw new IOException(((TokenManager.TokenRefreshOutcome.Failed) result).getCause());
                    } else {
                        Timber.w("Unhandled refresh result: %s", result);
                        return response;
                    }
                }
            }
            Request.Builder newRequestBuilder = request.newBuilder();
            // Retry with the new token if one is present
            if (mTokenManager.get().getAccessToken() != null) {
                Closeables.closeQuietly(response); // close the old response
                applyHeaders(newRequestBuilder, originalHeaders);
                // Headers are rebuilt by buildForApiCall, so the retry carries a new timestamp and
                // SKEY; its result is returned even if it is another 401.
                return chain.proceed(newRequestBuilder.build());
            }
        }

        return response;
    }
}
