/*
 * Sends the request down the chain and, when the performance monitor is enabled, records one
 * transfer entry built from the response.
 */
package com.solrenix.jumbolottolibrary.core.rest;

import com.solrenix.jumbolottolibrary.performance.NetworkTransferStats;
import com.solrenix.jumbolottolibrary.performance.PerformanceMonitor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Records network transfer stats of each response for performance monitoring.
 */
public class MetricsInterceptor implements Interceptor {

    private final PerformanceMonitor mMetrics;

    public MetricsInterceptor(PerformanceMonitor metrics) {
        super();
        mMetrics = metrics;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request request = chain.request();

        // Recording comes after proceed, so a call that throws records nothing.
        final Response response = chain.proceed(request);

        if (mMetrics.isEnabled()) {
            // Reads response.request(), the request as finally sent; a missing body counts as 0,
            // while a body of unknown length reports -1. Duration is receive time minus send time,
            // e.g. 1250 - 1000 = 250 ms.
            mMetrics.recordTransfer(NetworkTransferStats.create(
                    response.request().url().toString(),
                    (response.request().body() != null) ? response.request().body().contentLength() : 0,
                    (response.body() != null) ? response.body().contentLength() : 0,
                    response.code(),
                    response.receivedResponseAtMillis() - response.sentRequestAtMillis()
            ));
        }

        return response;
    }

}
