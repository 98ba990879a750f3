package app.idling;

/**
 * Holds a single idling resource, which is registered once when this class is loaded.
 */
public final class IdlingResources {

    public static final IdlingResources instance = new IdlingResources();
    /**
     * Static fields initialize in textual order, so resource is already set when the static block
     * below runs.
     */
    private static final androidx.test.espresso.idling.CountingIdlingResource resource = new androidx.test.espresso.idling.CountingIdlingResource("IdlingResourcesKt");

    static {
        androidx.test.espresso.IdlingRegistry.getInstance().register(resource);
    }

    private IdlingResources() {
    }

    public final androidx.test.espresso.idling.CountingIdlingResource getResource() {
        return resource;
    }
}
