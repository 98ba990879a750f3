/*
 * Builds analytics parameters with the game count, leaving the map empty when the count is null.
 */
package com.solrenix.jumbolottolibrary.utils

import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil.Parameter.NUMBER_OF_GAMES

class FavouriteNumbersTappedData(
    gameCount: String?
) : HashMap<String, String?>() {
    init {
            gameCount?.let { put(NUMBER_OF_GAMES.toString(), it) }
    }
}
