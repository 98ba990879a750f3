/*
 * Builds analytics screen titles, e.g. "Rules" gives "Translation Screen - Rules".
 */
package com.solrenix.jumbolottolibrary.analytics

object ScreenTitles {
    fun translationScreenTitle(name: String) = "Translation Screen - $name"
}
