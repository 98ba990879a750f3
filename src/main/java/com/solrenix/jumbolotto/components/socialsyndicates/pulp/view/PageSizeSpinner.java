/*
 * Spinner specialised to PulpPageSize that turns each size into display text from its string
 * resources. Short titles use the title resource, descriptions use the measurement resource, and
 * full titles join both. The position variants ignore the selected position and reuse the plain
 * lists, so every row reads the same whether or not it is selected.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.pulp.view;

import android.content.Context;
import android.util.AttributeSet;

import com.solrenix.jumbolottolibrary.components.socialsyndicates.PulpPageSize;
import com.solrenix.jumbolottolibrary.ui.common.KeyedSpinner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class PageSizeSpinner extends KeyedSpinner<PulpPageSize> {
    public PageSizeSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageSizeSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected List<CharSequence> buildTitles(List<PulpPageSize> items) {
        // A null item list yields an empty list rather than an error. Each output list keeps the
        // order and length of the input.
        if (items == null) return Collections.emptyList();
        List<CharSequence> titles = new ArrayList<>(items.size());
        for (PulpPageSize item : items) {
            titles.add(this.getResources().getString(item.getTitleStringRes()));
        }
        return titles;
    }

    @Override
    protected List<CharSequence> buildPositionTitles(List<PulpPageSize> items, int selectPos) {
        return buildTitles(items);
    }

    @Override
    protected List<CharSequence> buildDescriptions(List<PulpPageSize> items) {
        if (items == null) return Collections.emptyList();
        List<CharSequence> descriptions = new ArrayList<>(items.size());
        for (PulpPageSize item : items) {
            descriptions.add(this.getResources().getString(item.getMeasurementStringRes()));
        }
        return descriptions;
    }

    @Override
    protected List<CharSequence> buildFullTitles(List<PulpPageSize> items) {
        if (items == null) return Collections.emptyList();
        List<CharSequence> titles = new ArrayList<>(items.size());
        for (PulpPageSize item : items) {
            // With title "X" and measurement "Y" this yields "X - Y". Locale.US keeps the
            // formatting fixed regardless of the device locale.
            titles.add(String.format(Locale.US, "%1$s - %2$s", this.getResources().getString(item.getTitleStringRes()), this.getResources().getString(item.getMeasurementStringRes())));
        }
        return titles;
    }

    @Override
    protected List<CharSequence> buildPositionFullTitles(List<PulpPageSize> items, int selectPos) {
        return buildFullTitles(items);
    }
}
