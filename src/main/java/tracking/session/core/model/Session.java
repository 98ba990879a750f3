/*
 * Adds up active time for a named span of use. resume stamps SystemClock.elapsedRealtime and pause
 * adds the time since that stamp; a stamp of -1 means paused, so a repeated resume or pause does
 * nothing.
 */
package tracking.session.core.model;

import android.os.SystemClock;

/** A named span of use: time counts while it is resumed. */
public class Session {

    private final String name;
    private long resumedAt = -1;
    private long activeMillis;

    public Session(String name) {
        this.name = name;
    }

    public synchronized void resume() {
        if (resumedAt < 0) {
            resumedAt = SystemClock.elapsedRealtime();
        }
    }

    public synchronized void pause() {
        if (resumedAt >= 0) {
            activeMillis += SystemClock.elapsedRealtime() - resumedAt;
            resumedAt = -1;
        }
    }
}
