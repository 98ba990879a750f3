/*
 * Maps a goal name to analytics parameters, storing null as given.
 */
package com.solrenix.jumbolottolibrary.utils

import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil.Parameter.GOAL_NAME

class GoalsData(goal: String?) : HashMap<String, String?>() {
    init {
        put(GOAL_NAME.toString(), goal)
    }
}
