package com.solrenix.jumbolottolibrary.ui.style;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.solrenix.jumbolottolibrary.R;

/**
 * The look of the navigation bar, for views drawn like it: its background is the theme's
 * styledBackgroundColor.
 */
public final class NavBarStyle {
    private final int backgroundColor;

    private NavBarStyle(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * A theme without styledBackgroundColor gives a white bar.
     */
    public static NavBarStyle obtain(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{R.attr.styledBackgroundColor});
        try {
            return new NavBarStyle(a.getColor(0, Color.WHITE));
        } finally {
            a.recycle();
        }
    }

    /**
     * A new drawable on every call, so views do not share state.
     */
    public Drawable getBackground() {
        return new ColorDrawable(backgroundColor);
    }

    public Drawable backgroundDrawable() {
        return getBackground();
    }

    /**
     * Lifts the view to the bar's elevation.
     */
    public void applyTo(View view) {
        view.setElevation(view.getResources().getDisplayMetrics().density * 4f);
    }
}
