package com.solrenix.jumbolottolibrary.analytics

/**
 * Example: name "Settings" gives "Translation Screen - Settings".
 */
internal fun translationScreenTitle(name: String) = "Translation Screen - $name"
