/*
 * Shows a title line above a Spinner and tracks which key is selected. Subclasses call bindKeys
 * with the keys and three parallel text lists: labels replace the title when their key is picked,
 * values fill the closed spinner, and drop-down texts fill the open list. Every selection, whether
 * from the user, bindKeys or setSelectedKey, passes through select, which updates selectedKey and
 * the title and tells the listener only about real changes.
 */
package com.solrenix.jumbolottolibrary.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A titled spinner over a list of keys. The closed spinner shows each key's value text with its
 * label above it; the open list shows the drop-down text. Subclasses supply the three texts.
 */
public abstract class SpinnerView<T> extends LinearLayout {

    public interface SpinnerDataListListener<T> {
        void onSelectionChanged(T previousSelection, T selected);
    }

    /**
     * Kept after bindKeys so subclasses can rebind with the last colour.
     */
    protected int accentColor;
    private final TextView titleView;
    private final Spinner spinner;
    private List<T> keys = Collections.emptyList();
    private List<CharSequence> labels = Collections.emptyList();
    private T selectedKey;
    private SpinnerDataListListener<T> listener;

    public SpinnerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpinnerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        spinner = new Spinner(context);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(spinner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // User picks arrive here. Positions are mapped back to keys by index, so keys and values
        // must share the same length and order.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                select(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Fills the spinner. The selected key is preselected when it is in the list, else the first.
     */
    protected void bindKeys(int accentColor, CharSequence title, List<T> keys,
            List<CharSequence> labels, List<CharSequence> values, List<CharSequence> dropDownItems,
            @Nullable T selected) {
        this.accentColor = accentColor;
        // Copied, so later changes to the caller's list do not shift positions against the
        // adapter.
        this.keys = new ArrayList<>(keys);
        this.labels = labels == null ? Collections.emptyList() : labels;
        titleView.setText(title);
        titleView.setTextColor(accentColor);
        // A null drop-down list falls back to the values, so the open list repeats the closed
        // text.
        spinner.setAdapter(new KeyAdapter(getContext(), values == null ? Collections.emptyList() : values,
                dropDownItems == null ? values : dropDownItems));
        // Example: keys [A, B, C] with selected B give index 1; a null or absent selection gives
        // -1, and position 0 is used.
        int index = selected == null ? -1 : this.keys.indexOf(selected);
        selectedKey = null;
        if (!this.keys.isEmpty()) {
            int position = Math.max(index, 0);
            // Passing false skips the animation. selectedKey is set directly below, so when the
            // spinner later reports this position, select finds no change and the listener is not
            // called.
            spinner.setSelection(position, false);
            selectedKey = this.keys.get(position);
            showLabel(position);
        }
    }

    private void select(int position) {
        if (position < 0 || position >= keys.size()) {
            return;
        }
        T previous = selectedKey;
        selectedKey = keys.get(position);
        showLabel(position);
        // There is no call on the first selection (previous is null) or when the same key is
        // picked again; keys are compared by reference here.
        if (listener != null && previous != null && previous != selectedKey) {
            listener.onSelectionChanged(previous, selectedKey);
        }
    }

    private void showLabel(int position) {
        // A missing or null label leaves the title text as it was.
        if (position < labels.size() && labels.get(position) != null) {
            titleView.setText(labels.get(position));
        }
    }

    public void setSpinnerDataListListener(SpinnerDataListListener<T> listener) {
        this.listener = listener;
    }

    public T getSelectedKey() {
        return selectedKey;
    }

    /**
     * A key not in the list leaves the selection unchanged.
     */
    public void setSelectedKey(T key) {
        int index = keys.indexOf(key);
        if (index >= 0) {
            // setSelection may report the position again through onItemSelected; select then sees
            // the same key and calls no listener.
            spinner.setSelection(index);
            select(index);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        spinner.setEnabled(enabled);
    }

    protected List<T> getKeys() {
        return keys;
    }

    private static final class KeyAdapter extends ArrayAdapter<CharSequence> {
        private final List<CharSequence> dropDownItems;

        KeyAdapter(Context context, List<CharSequence> values, List<CharSequence> dropDownItems) {
            super(context, android.R.layout.simple_spinner_item, values);
            this.dropDownItems = dropDownItems;
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        }

        @Override
        public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            View view = super.getDropDownView(position, convertView, parent);
            // Positions past the end of the drop-down list keep the value text that ArrayAdapter
            // set.
            if (view instanceof TextView && position < dropDownItems.size()) {
                ((TextView) view).setText(dropDownItems.get(position));
            }
            return view;
        }
    }
}
