/*
 * Holds the request and response byte counts of one network transfer, serialized by Moshi under
 * the JSON names request_size and response_size.
 */
package com.solrenix.jumbolottolibrary.performance;

import com.squareup.moshi.Json;

public class NetworkTransferStats {
    @Json(name = "request_size")
    private final long requestSize;
    @Json(name = "response_size")
    private final long responseSize;

    private NetworkTransferStats(String request, long requestBytes, long responseBytes, int responseCode,
                                 long requestTimeMillis) {
        this.requestSize = requestBytes;
        this.responseSize = responseBytes;
    }

    /**
     * Instances are built only through this factory, which forwards every argument to the private
     * constructor.
     */
    public static NetworkTransferStats create(String request, long requestedBytes, long responseBytes,
                                                     int responseCode, long requestTimeMillis) {
        return new NetworkTransferStats(request, requestedBytes, responseBytes, responseCode, requestTimeMillis);
    }

    /**
     * Sizes may be zero or negative; TransferStatsAggregator leaves such values out of its totals.
     */
    public long getRequestSize() {
        return requestSize;
    }

    public long getResponseSize() {
        return responseSize;
    }
}
