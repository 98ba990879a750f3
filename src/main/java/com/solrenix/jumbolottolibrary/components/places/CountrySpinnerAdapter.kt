/*
 * Configures PlaceAdapter with the library's spinner item layout and the platform text1 view, and
 * turns setCountry into a no-op.
 */
package com.solrenix.jumbolottolibrary.components.places

import android.content.Context
import com.solrenix.jumbolottolibrary.R
import com.solrenix.jumbolottolibrary.config.Country

class CountrySpinnerAdapter(context: Context) :
    PlaceAdapter(context, R.layout.spinnerItem, android.R.id.text1) {
    override fun setCountry(country: Country?) {}
}
