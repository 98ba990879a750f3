/*
 * Holds one shared instance behind a private constructor; it carries no state.
 */
package com.solrenix.jumbolottolibrary.components.session;

public final class SessionSingleton {

    public static final SessionSingleton INSTANCE = new SessionSingleton();

    private SessionSingleton() {
    }
}
