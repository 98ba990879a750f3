/*
 * Lists the editions and resolves the current one by matching a fixed lowercased string. A string
 * matching no edition throws IllegalStateException, and getCurrent simply returns getDefault.
 */
package com.solrenix.jumbolotto.edition

import java.util.Locale

enum class Edition {

    Premium,
    Play,
    Charity;

    companion object {
        @JvmStatic
        fun getDefault(): Edition = when ("play".lowercase(Locale.US)) {
            "premium" -> Premium
            "play" -> Play
            "charity" -> Charity
            else -> throw IllegalStateException()
        }

        /** The edition this build runs as. */
        @JvmStatic
        fun getCurrent(): Edition = getDefault()
    }
}
