package com.solrenix.jumbolottolibrary.components.session

/**
 * Session states; only the logged-out state is defined here.
 */
sealed class SessionState {
    object LoggedOutState : SessionState()

}
