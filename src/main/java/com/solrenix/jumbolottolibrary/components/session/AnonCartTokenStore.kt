/*
 * Keeps an anonymous cart token in preferences with an expiry time, and each method locks the
 * instance so the two preferences change together. setToken stamps an expiry four hours ahead.
 * getToken returns the token only until then; after that it calls the cart endpoint for the stored
 * token, blanks it and returns an empty string. A null token is handled by clear.
 */
package com.solrenix.jumbolottolibrary.components.session

import app.api.JumboApi
import com.solrenix.jumbolottolibrary.components.session.preference.DefaultAnonCartExpiresPreference
import com.solrenix.jumbolottolibrary.components.session.preference.DefaultAnonCartTokenPreference
import java.util.Date

/**
 * Manages anonymous cart id with expiration
 */
class AnonCartTokenStore(
    private val anonCartTokenPreference: DefaultAnonCartTokenPreference,
    private val anonCartExpiresPreference: DefaultAnonCartExpiresPreference,
    private val apiService: dagger.Lazy<JumboApi>
) {
    private fun clearRemote() {
        // clear and getToken already hold this monitor when they call here, which works because
        // JVM monitors are reentrant.
        synchronized(this) {
            anonCartTokenPreference.get()?.let {
                apiService.get().getAnonCartById(it).skipCache().immediate()
            }
        }
    }

    /**
     * Clears token from remote and local storage
     */
    fun clear() {
        synchronized(this) {
            clearRemote()
            // Long.MIN_VALUE makes the later now <= expires check fail for any clock time.
            anonCartExpiresPreference.set(Long.MIN_VALUE)
            anonCartTokenPreference.set("")
        }
    }

    fun setToken(token: String?) {
        synchronized(this) {
            if (token == null) {
                clear()
            } else {
                val now = Date().time
                // Token expires after 4 hours
                anonCartExpiresPreference.set(now + 14400000)
                anonCartTokenPreference.set(token)
            }
        }
    }

    fun getToken(): String? {
        synchronized(this) {
            val expires = anonCartExpiresPreference.get()
            val now = Date().time

            return if (expires != null && now <= expires) {
                anonCartTokenPreference.get() ?: ""
            } else {
                clearRemote()
                anonCartTokenPreference.set("")
                ""
            }
        }
    }
}
