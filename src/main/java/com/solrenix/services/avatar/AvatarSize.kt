/*
 * Pairs each avatar size with the fixed string that getAsString returns.
 */
package com.solrenix.services.avatar

enum class AvatarSize(private val asString: String) {
    SMALL("small"),
    MEDIUM("medium"),
    LARGE("large"),
    DEFAULT("");

    fun getAsString(): String {
        return this.asString
    }
}
