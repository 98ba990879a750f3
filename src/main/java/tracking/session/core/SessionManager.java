/*
 * Holds one eagerly created, process-wide registry of sessions. Callers reach it only through
 * getInstance, and register adds to a synchronized list, so it can be called from any thread.
 */
package tracking.session.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tracking.session.core.model.Session;

/** Keeps the sessions the app registers. */
public final class SessionManager {

    private static final SessionManager INSTANCE = new SessionManager();

    private final List<Session> sessions = Collections.synchronizedList(new ArrayList<>());

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public void register(Session session) {
        sessions.add(session);
    }
}
