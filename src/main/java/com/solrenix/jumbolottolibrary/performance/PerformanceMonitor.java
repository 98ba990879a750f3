/*
 * Gates performance recording behind an enabled flag. Transfers go to a TransferStatsAggregator
 * and frames to a FrameStatsCollector, each owned by the monitor. While enabled is false, both
 * record calls discard their input.
 */
package com.solrenix.jumbolottolibrary.performance;

import android.view.FrameMetrics;

public class PerformanceMonitor {
    private volatile boolean enabled = false;
    private volatile TransferStatsAggregator transferAggregator = new TransferStatsAggregator();
    private volatile FrameStatsCollector frameMonitor =  new FrameStatsCollector();

    public static boolean isFrameMetricsSupported() {
        return false;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void recordTransfer(NetworkTransferStats item) {
        // The lock serializes additions, because the aggregator updates its byte totals without
        // locking of its own.
        synchronized (this) {
            if (enabled) {
                transferAggregator.addTransfer(item);
            }
        }
    }

    public void recordFrame(FrameMetrics metrics, int frameAdvance) {
        // No lock is taken here, since the collector synchronizes on itself.
        if (enabled) {
            frameMonitor.onFrameMetricsAvailable(metrics, frameAdvance);
        }
    }
}
