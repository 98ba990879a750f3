/*
 * Adapts SpinnerView to keys with titles and descriptions: setup computes the selected position
 * and hands bindKeys the subclass's position titles as labels, its descriptions as the closed
 * spinner's text and its position full titles as drop-down texts.
 */
package com.solrenix.jumbolottolibrary.ui.common;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

/**
 * A {@link SpinnerView} of keys with a title and a description each; the open list shows the
 * full titles.
 */
public abstract class KeyedSpinner<T> extends SpinnerView<T> {

    public KeyedSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected abstract List<CharSequence> buildTitles(List<T> items);

    protected abstract List<CharSequence> buildPositionTitles(List<T> items, int selectPos);

    protected abstract List<CharSequence> buildDescriptions(List<T> items);

    protected abstract List<CharSequence> buildFullTitles(List<T> items);

    protected abstract List<CharSequence> buildPositionFullTitles(List<T> items, int selectPos);

    public void setup(int accentColor, CharSequence title, List<T> items, T selected) {
        // indexOf returns -1 for a null or absent key, clamped to 0 as bindKeys does, so an empty
        // list still requests position 0.
        int selectPos = Math.max(items.indexOf(selected), 0);
        bindKeys(accentColor, title, items, buildPositionTitles(items, selectPos), buildDescriptions(items),
                buildPositionFullTitles(items, selectPos), selected);
    }
}
