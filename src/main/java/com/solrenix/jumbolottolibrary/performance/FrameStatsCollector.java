/*
 * Accumulates per-frame timing statistics from Android FrameMetrics. Each reported frame updates
 * the frame count, the minimum and maximum duration, a count and total of time over budget, and a
 * weighted score of how far the frame rate fell below target. All updates happen under the
 * instance lock, and setFrameBudget sets both thresholds used.
 */
package com.solrenix.jumbolottolibrary.performance;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.FrameMetrics;

import org.joda.time.LocalDateTime;

@TargetApi(Build.VERSION_CODES.N)
public class FrameStatsCollector {
    int frameCount = 0;
    double frameBudgetMs;
    double targetFps;
    long sampleCount = 0;
    long jankCount = 0;
    long jankScore = 0;
    double minFrameTime = Double.MAX_VALUE;
    double maxFrameTime = 0;
    double totalJankTime = 0;

    public FrameStatsCollector() {
        setFrameBudget(17);
        new LocalDateTime();
    }

    /**
     * Keeps the budget and the target rate in step: 17 ms gives 1 / 0.017 ≈ 58.8 fps. Zero or
     * negative values are rejected, since they would divide by zero or give a negative rate.
     */
    public void setFrameBudget(double milliseconds) {
        if (milliseconds <= 0)
            throw new IllegalArgumentException("Milliseconds must be > 0");
        this.frameBudgetMs = milliseconds;
        this.targetFps = 1.0 / (milliseconds * 0.001);
    }

    public void onFrameMetricsAvailable(FrameMetrics metrics, int frameAdvance) {
        synchronized (this) {
            frameCount += frameAdvance;

            // The metrics are copied before being read. TOTAL_DURATION is in nanoseconds and is
            // converted to milliseconds below.
            long frameTimeNanos = new FrameMetrics(metrics).getMetric(FrameMetrics.TOTAL_DURATION);

            sampleCount++;
            double frameTime = frameTimeNanos * 1.0E-6;
            minFrameTime = Math.min(minFrameTime, frameTime);
            maxFrameTime = Math.max(maxFrameTime, frameTime);
            double fps = 1.0 / (frameTime * 1E-3);
            // A frame exactly at the budget does not count as jank.
            if (frameTime > frameBudgetMs) {
                jankCount++;
                totalJankTime += frameTime - frameBudgetMs;
            }
            if (fps < targetFps) {
                // Slow frames count quadratically. With a 58.8 fps target, a 25 ms frame (40 fps)
                // adds (18.8)² / 40, about 8.85. The compound assignment converts each new sum
                // back to a long and drops the fraction.
                this.jankScore += Math.pow(targetFps - fps, 2) / fps;
            }
        }
    }
}
