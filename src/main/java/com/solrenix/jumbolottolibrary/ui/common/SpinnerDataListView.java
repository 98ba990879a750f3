package com.solrenix.jumbolottolibrary.ui.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.PluralsRes;

import java.util.List;

/**
 * A {@link SpinnerView} whose texts are built from the keys, optionally with a plural resource
 * naming what is counted.
 */
public abstract class SpinnerDataListView<T> extends SpinnerView<T> {

    public interface KeyPredicate<T> {
        boolean test(T key);
    }

    public SpinnerDataListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected abstract List<CharSequence> createLabels(List<T> values);

    protected abstract List<CharSequence> createQuantityLabels(List<T> values, @PluralsRes int pluralsResId);

    protected abstract List<CharSequence> createValues(List<T> values);

    protected abstract List<CharSequence> createSecondaryValues(List<T> values);

    protected abstract List<CharSequence> createDropDownItems(List<T> values, @PluralsRes int pluralsResId);

    /**
     * Labels come from createQuantityLabels, or createLabels when that gives none.
     */
    public void setup(int accentColor, CharSequence title, List<T> values, @PluralsRes int pluralsResId, T preselect) {
        this.accentColor = accentColor;
        List<CharSequence> labels = createQuantityLabels(values, pluralsResId);
        if (labels == null) {
            labels = createLabels(values);
        }
        bindKeys(accentColor, title, values, labels, createValues(values),
                createDropDownItems(values, pluralsResId), preselect);
    }

    /**
     * Without a plural resource; the preselected key wins over the position.
     */
    public void setOptions(int selectedPosition, CharSequence title, List<T> values, T preselect) {
        T selected = preselect;
        if (selected == null && selectedPosition >= 0 && selectedPosition < values.size()) {
            selected = values.get(selectedPosition);
        }
        bindKeys(accentColor, title, values, createLabels(values), createValues(values),
                createDropDownItems(values, 0), selected);
    }

    /**
     * Selects the first key matching the predicate; no match leaves the selection unchanged.
     */
    public void setSelectedByPredicate(KeyPredicate<T> predicate) {
        for (T key : getKeys()) {
            if (predicate.test(key)) {
                setSelectedKey(key);
                return;
            }
        }
    }
}
