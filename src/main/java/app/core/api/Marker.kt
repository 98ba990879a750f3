package app.core.api

/**
 * Marks a screen whose views are left unmasked in recordings (see [PrivacyFragmentCallbacks]).
 */
interface Marker
