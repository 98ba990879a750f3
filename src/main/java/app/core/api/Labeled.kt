package app.core.api

/**
 * Something, usually a screen, with a human readable label (used e.g. as the tracked screen name).
 */
interface Labeled {
    val label: String?
}
