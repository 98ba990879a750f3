package com.solrenix.jumbolottolibrary.ui.background;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.solrenix.jumbolottolibrary.R;

/**
 * A themed background for banner views: the theme's styledBackgroundColor.
 */
public final class ViewBackgroundHelper {
    private final int backgroundColor;

    private ViewBackgroundHelper(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public static ViewBackgroundHelper from(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{R.attr.styledBackgroundColor});
        try {
            return new ViewBackgroundHelper(a.getColor(0, Color.WHITE));
        } finally {
            a.recycle();
        }
    }

    /**
     * A new drawable on every call, so views do not share state.
     */
    public Drawable getBackgroundDrawable() {
        return new ColorDrawable(backgroundColor);
    }

    /**
     * Clips the view's children to the background's bounds.
     */
    public void applyTo(View view) {
        view.setClipToOutline(true);
    }
}
