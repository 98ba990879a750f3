/*
 * Collects NetworkTransferStats records in a copy-on-write list and keeps running totals of
 * request and response bytes.
 */
package com.solrenix.jumbolottolibrary.performance;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TransferStatsAggregator {
    private List<NetworkTransferStats> transfers = new CopyOnWriteArrayList<>();
    private long totalRequestBytes = 0;
    private long totalResponseBytes = 0;

    /**
     * Every record is kept in the list, but only positive sizes add to the totals, so a record
     * with a response size of -1 adds only its request size. The method is package-private, and
     * PerformanceMonitor calls it under its lock.
     */
    void addTransfer(NetworkTransferStats item) {
        this.transfers.add(item);
        if (item.getRequestSize() > 0)
            totalRequestBytes += item.getRequestSize();
        if (item.getResponseSize() > 0)
            totalResponseBytes += item.getResponseSize();
    }

}
