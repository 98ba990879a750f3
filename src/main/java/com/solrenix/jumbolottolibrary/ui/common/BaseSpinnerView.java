/*
 * Adapts SpinnerView to a list of periods: setPeriods finds the selected period's position, asks
 * the subclass for placeholder titles (shown as labels), selected titles (the closed spinner's
 * text) and period titles (the drop-down), and passes them to bindKeys.
 */
package com.solrenix.jumbolottolibrary.ui.common;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

/**
 * A {@link SpinnerView} of periods: a placeholder title above the selected period's title.
 */
public abstract class BaseSpinnerView<T> extends SpinnerView<T> {

    public BaseSpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected abstract List<CharSequence> placeholderTitles(List<T> periods);

    protected abstract List<CharSequence> placeholderTitlesAt(List<T> periods, int index);

    protected abstract List<CharSequence> periodTitles(List<T> periods);

    protected abstract List<CharSequence> selectedPeriodTitles(List<T> periods);

    protected abstract List<CharSequence> selectedPeriodTitlesAt(List<T> periods, int index);

    public void setPeriods(int accentColor, CharSequence title, List<T> periods, T selected) {
        // A null or absent selection gives -1, clamped to 0 to match the first key that bindKeys
        // preselects; an empty list still asks the subclass for position 0.
        int index = Math.max(periods.indexOf(selected), 0);
        bindKeys(accentColor, title, periods, placeholderTitlesAt(periods, index),
                selectedPeriodTitlesAt(periods, index), periodTitles(periods), selected);
    }
}
