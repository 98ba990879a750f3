/*
 * Singleton that exposes a static debug flag, which defaults to false.
 */
package app.debug;

public final class DebugState {

    private static boolean enabled;
    public static final DebugState instance = new DebugState();

    private DebugState() {
    }

    public final boolean isEnabled() {
        return enabled;
    }
}
