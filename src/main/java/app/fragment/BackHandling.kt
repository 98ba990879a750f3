package app.fragment

/**
 * A screen that can consume a back press itself.
 */
interface BackHandling {

    /**
     * Handles a back press; true when it was consumed here.
     */
    fun isBackHandled(): Boolean
}
