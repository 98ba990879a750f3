/*
 * Supplies address suggestions from ExperianClient to an Android Filterable list such as an
 * autocomplete text view. The Filter calls queryPredictions on its worker thread, passing the
 * country last given to setCountry. It then swaps the result into predictions and refreshes the
 * list on the UI thread. getView renders each row from that list, tinting the optional trailing
 * helper row with helperColor and the others with itemColor.
 */
package com.solrenix.jumbolottolibrary.components.places.experian;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.solrenix.jumbolottolibrary.R;
import com.solrenix.jumbolottolibrary.components.ExperianClient;
import com.solrenix.jumbolottolibrary.components.places.PlaceAdapter;
import com.solrenix.jumbolottolibrary.config.Country;
import com.solrenix.jumbolottolibrary.utils.PlacePrediction;
import com.solrenix.jumbolottolibrary.utils.experian.ExperianAutocompletePrediction;
import com.solrenix.jumbolottolibrary.utils.experian.ExperianAutocompletePredictionResult;
import com.solrenix.util.analytics.privacy.PrivacyRecorder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ExperianPlaceAdapter extends PlaceAdapter implements Filterable {
    /**
     * Null until the first filter pass publishes, which getCount treats as empty; each publish
     * replaces it wholesale.
     */
    protected List<ExperianAutocompletePrediction> predictions;
    private boolean addHelperItem = false;
    private ExperianClient experianApi;
    private String helperText;
    private int helperColor;
    private int itemColor;
    /**
     * Null until setCountry is called; passed as it stands with every autocomplete query.
     */
    private Country country;

    public ExperianPlaceAdapter(Context context,
                                ExperianClient experianApi,
                                boolean addHelperItem,
                                int helperColor,
                                int itemColor) {
        super(context, R.layout.placeSuggestionItem, android.R.id.text1);

        this.experianApi = experianApi;
        this.addHelperItem = addHelperItem;
        this.helperText = context.getString(R.string.addressHelperText);
        this.helperColor = helperColor;
        this.itemColor = itemColor;
    }

    @Override
    public void setCountry(Country country) {
        this.country = country;
    }

    /**
     * Blocking network call, so it must run off the main thread, as performFiltering does. A null
     * result becomes an empty list. The helper row is appended only when there is at least one
     * real prediction: three matches give four rows, zero matches give none. The returned list is
     * read-only.
     */
    protected List<ExperianAutocompletePrediction> queryPredictions(CharSequence charSequence) {
        ExperianAutocompletePredictionResult result = experianApi.autocomplete(charSequence.toString(), country);

        List<ExperianAutocompletePrediction> predictions;
        if (result != null) {
            predictions = result.getPredictions();
        } else {
            predictions = new ArrayList<>();
        }

        if (predictions.size() > 0 && this.addHelperItem) {
            predictions.add(ExperianAutocompletePrediction.Companion.createHelper(helperText, charSequence.toString()));
        }

        return Collections.unmodifiableList(predictions);
    }

    @Override
    public ExperianAutocompletePrediction getItem(int position) {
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
                // Picking a row writes the prediction's constraint back into the input, not its
                // description.
                return resultValue instanceof PlacePrediction ? ((PlacePrediction) resultValue).getConstraint() : super.convertResultToString(resultValue);
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();

                // With a null constraint no query runs and values stays null, so publishing leaves
                // predictions null and the list empty.
                if (constraint != null) {
                    List<ExperianAutocompletePrediction> predictions = queryPredictions(constraint);

                    filterResults.values = predictions;
                    filterResults.count = predictions != null ? predictions.size() : 0;
                }

                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread, so predictions is only replaced on the same thread that
                // getView and getCount read it from.
                predictions = (List<ExperianAutocompletePrediction>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only freshly inflated rows need marking for exclusion from recordings; recycled views
        // were marked when they were first created.
        if (convertView == null) {
            convertView = super.getView(position, convertView, parent);

            PrivacyRecorder.excludeFromRecordings(convertView);
        }

        // Text and colour are set on every call because a recycled view still shows the previous
        // row.
        ExperianAutocompletePrediction prediction = getItem(position);
        TextView textView = convertView.findViewById(android.R.id.text1);
        textView.setText(prediction.getDescription());
        textView.setTextColor(prediction.isHelperItem() ? helperColor : itemColor);
        return convertView;
    }
}
