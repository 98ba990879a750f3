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
    private static final f.u.a.c.a resource = new f.u.a.c.a("IdlingResourcesKt");

    static {
        f.u.a.a.a().b(resource);
    }

    private IdlingResources() {
    }

    public final f.u.a.c.a getResource() {
        return resource;
    }
}
