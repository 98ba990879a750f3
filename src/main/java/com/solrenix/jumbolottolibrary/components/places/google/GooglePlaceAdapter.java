/*
 * Supplies address suggestions from GooglePlacesApi to an Android Filterable list such as an
 * autocomplete text view. The Filter's worker thread calls queryPredictions, which blocks on the
 * HTTP request. The UI thread then publishes the list and refreshes. Rows show each prediction's
 * description, with the optional trailing helper row tinted in helperColor.
 */
package com.solrenix.jumbolottolibrary.components.places.google;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.solrenix.jumbolottolibrary.R;
import com.solrenix.jumbolottolibrary.components.places.PlaceAdapter;
import com.solrenix.jumbolottolibrary.config.Country;
import com.solrenix.jumbolottolibrary.utils.google.GoogleAutocompletePrediction;
import com.solrenix.jumbolottolibrary.utils.google.GoogleAutocompletePredictionResult;
import com.solrenix.util.analytics.privacy.PrivacyRecorder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GooglePlaceAdapter extends PlaceAdapter implements Filterable {
    /**
     * Null before the first publish; getCount then reports zero.
     */
    protected List<GoogleAutocompletePrediction> predictions;
    private GooglePlacesApi googlePlacesApi;
    private boolean addHelperItem = false;
    private String helperText;
    private int helperColor;
    private int itemColor;

    public GooglePlaceAdapter(Context context,
                              GooglePlacesApi googlePlacesApi,
                              boolean addHelperItem,
                              int helperColor,
                              int itemColor) {
        super(context, R.layout.placeSuggestionItem, android.R.id.text1);

        this.googlePlacesApi = googlePlacesApi;
        this.addHelperItem = addHelperItem;
        this.helperText = context.getString(R.string.addressHelperText);
        this.helperColor = helperColor;
        this.itemColor = itemColor;
    }

    /**
     * The country is not used, so searches go out without any country given by this adapter.
     */
    @Override
    public void setCountry(Country country) {
    }

    /**
     * Must run off the main thread because autocomplete makes a synchronous HTTP call. A missing
     * key, a failed response or an IO error all give null, which becomes an empty list. The helper
     * row is appended only after at least one real prediction, and the list is returned read-only.
     */
    protected List<GoogleAutocompletePrediction> queryPredictions(CharSequence charSequence) {
        GoogleAutocompletePredictionResult result = googlePlacesApi.autocomplete(charSequence);

        List<GoogleAutocompletePrediction> predictions;
        if (result != null) {
            predictions = result.getPredictions();
        } else {
            predictions = new ArrayList<>();
        }

        if (predictions.size() > 0 && this.addHelperItem) {
            predictions.add(GoogleAutocompletePrediction.Companion.createHelper(helperText, charSequence.toString()));
        }

        return Collections.unmodifiableList(predictions);
    }

    @Override
    public GoogleAutocompletePrediction getItem(int position) {
        return predictions.get(position);
    }

    @Override
    public int getCount() {
        return predictions != null ? predictions.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // Only a GoogleAutocompletePrediction has its constraint written back to the
                // input; other objects fall back to the default string conversion.
                return resultValue instanceof GoogleAutocompletePrediction ?
                        ((GoogleAutocompletePrediction) resultValue).getConstraint() : super.convertResultToString(resultValue);
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();

                // With a null constraint no query runs, values stays null and the list ends up
                // empty.
                if (constraint != null) {
                    List<GoogleAutocompletePrediction> predictions = queryPredictions(constraint);

                    filterResults.values = predictions;
                    filterResults.count = predictions != null ? predictions.size() : 0;
                }

                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The unchecked cast holds because performFiltering only stores a list of
                // GoogleAutocompletePrediction or null.
                predictions = (List<GoogleAutocompletePrediction>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflation and exclusion from recordings happen once per new row view; recycled views
        // keep the mark.
        if (convertView == null) {
            convertView = super.getView(position, convertView, parent);

            PrivacyRecorder.excludeFromRecordings(convertView);
        }

        GoogleAutocompletePrediction prediction = getItem(position);
        TextView textView = convertView.findViewById(android.R.id.text1);
        // Set on every call because convertView may still carry another row's text and colour.
        textView.setText(prediction.getDescription());
        textView.setTextColor(prediction.isHelperItem() ? helperColor : itemColor);
        return convertView;
    }
}
