/*
 * Common base for the per-provider adapters that fill address suggestion lists with
 * PlacePrediction items.
 */
package com.solrenix.jumbolottolibrary.components.places;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.solrenix.jumbolottolibrary.config.Country;
import com.solrenix.jumbolottolibrary.utils.PlacePrediction;

public abstract class PlaceAdapter extends ArrayAdapter<PlacePrediction> {
    public PlaceAdapter(Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
    }

    /**
     * Implementations may ignore the country; ExperianPlaceAdapter sends it with every query.
     */
    public abstract void setCountry(Country country);
}
