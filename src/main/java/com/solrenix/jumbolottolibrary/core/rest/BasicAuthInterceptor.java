/*
 * OkHttp interceptor that adds the current endpoint's basic-auth Authorization header to each
 * request unless the request was marked with skip. The marker is an internal header that is
 * stripped before the request goes on. The credentials are cached in mBasicAuth and rebuilt only
 * when the endpoint's username or password changes.
 */
package com.solrenix.jumbolottolibrary.core.rest;

import android.text.TextUtils;

import com.solrenix.jumbolottolibrary.components.EndpointManager;
import com.solrenix.jumbolottolibrary.utils.endpoint.EndPointConfig;
import com.solrenix.util.misc.ObjectUtils;

import java.io.IOException;

import app.auth.BasicAuth;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;

public class BasicAuthInterceptor implements Interceptor {

    /**
     * Resolves to "X-BasicAuthInterceptor-Skip"; only the exact value "true" counts as a skip.
     */
    private static final String SKIP_BASIC_AUTH = "X-" + BasicAuthInterceptor.class.getSimpleName() + "-Skip";
    final EndpointManager mEndpointManager;
    /**
     * Not reset when the endpoint stops using basic auth; it is simply not applied then.
     */
    BasicAuth mBasicAuth;

    BasicAuthInterceptor(EndpointManager endpointManager) {
        mEndpointManager = endpointManager;
    }

    public static void skip(Request.Builder request) {
        request.header(SKIP_BASIC_AUTH, "true");
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();

        Request.Builder builder = originalRequest.newBuilder();

        boolean skip = "true".equals(originalRequest.header(SKIP_BASIC_AUTH));
        // Removed before the branch, so the marker never reaches the network whether or not auth
        // is skipped.
        builder.removeHeader(SKIP_BASIC_AUTH);

        if (!skip) {
            Timber.d("Adding basic auth for request %s", originalRequest.url());
            builder.removeHeader(SKIP_BASIC_AUTH);
            EndPointConfig endpoint = mEndpointManager.getCurrentEndpoint();
            if (endpoint != null) {
                if (endpoint.getUseBasicAuth()) {
                    if (mBasicAuth == null || !ObjectUtils.equal(mBasicAuth.username, endpoint.getBasicAuthUsername()) || !ObjectUtils.equal(mBasicAuth.password, endpoint.getBasicAuthPassword())) {
                        // If either credential is null the cache is cleared, so no header is added
                        // for a half-configured endpoint.
                        if (endpoint.getBasicAuthUsername() != null && endpoint.getBasicAuthPassword() != null) {
                            mBasicAuth = BasicAuth.create(endpoint.getBasicAuthUsername(), endpoint.getBasicAuthPassword());
                        } else {
                            mBasicAuth = null;
                        }
                    }

                    if (mBasicAuth != null && !TextUtils.isEmpty(mBasicAuth.headerValue)) {
                        // addHeader appends, so a request that already carries this header ends up
                        // with two values.
                        builder.addHeader(BasicAuth.AUTHORIZATION_HEADER, mBasicAuth.headerValue);
                    }
                }
            }
        } else {
            Timber.d("Skipping basic auth for request %s", originalRequest.url());
        }

        Request newRequest = builder.build();
        return chain.proceed(newRequest);
    }

}
