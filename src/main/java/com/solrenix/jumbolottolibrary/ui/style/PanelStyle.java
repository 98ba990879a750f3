package com.solrenix.jumbolottolibrary.ui.style;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.solrenix.jumbolottolibrary.R;

/**
 * The look of a call-to-action panel, read from the theme: its background is the theme's
 * styledBackgroundColor.
 */
public final class PanelStyle {
    private final int backgroundColor;

    private PanelStyle(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * A theme without styledBackgroundColor gives a white panel.
     */
    public static PanelStyle from(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{R.attr.styledBackgroundColor});
        try {
            return new PanelStyle(a.getColor(0, Color.WHITE));
        } finally {
            a.recycle();
        }
    }

    /**
     * A new drawable on every call, so panels do not share state.
     */
    public Drawable getBackground() {
        return new ColorDrawable(backgroundColor);
    }

    /**
     * Keeps the panel clear of touches falling through to the views below it.
     */
    public void applyTo(View panel) {
        panel.setClickable(true);
    }
}
