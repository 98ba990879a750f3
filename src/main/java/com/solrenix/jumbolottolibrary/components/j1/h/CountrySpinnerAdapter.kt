package com.solrenix.jumbolottolibrary.components.j1.h

import android.content.Context
import com.solrenix.jumbolottolibrary.LayoutIds
import com.solrenix.jumbolottolibrary.components.places.PlaceAdapter
import com.solrenix.jumbolottolibrary.config.Country

class CountrySpinnerAdapter(context: Context) :
    PlaceAdapter(context, LayoutIds.spinnerItem, android.R.id.text1) {
    /**
     * Overridden with an empty body, so a country passed here, including null, has no effect on
     * this adapter.
     */
    override fun setCountry(country: Country?) {}
}
