/*
 * Styles a TranslatableTextView by first resetting padding, colours, Markwon theme and visibility
 * to defaults, then letting a non-null DisplayItemStyle apply its own values on top.
 */
package com.solrenix.jumbolottolibrary.ui.common;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.solrenix.jumbolottolibrary.R;
import com.solrenix.jumbolottolibrary.ui.TranslatableTextView;
import com.solrenix.jumbolottolibrary.utils.markwon.Theme;

public final class TextViewStyler {

    public static final void apply(TranslatableTextView target, DisplayItemStyle style) {
        TextViewStyler.applyStyle(target, style);
    }

    private static final void applyStyle(TranslatableTextView target, DisplayItemStyle style) {
        // The reset runs on every call, so properties the style leaves unset return to the
        // defaults instead of keeping an earlier style's values.
        target.setPadding(0, 0, 0, 0);

        // Default style
        target.setTextColor(ContextCompat.getColor(target.getContext(), R.color.defaultTextColor));
        target.setBackgroundColor(ContextCompat.getColor(target.getContext(), R.color.defaultBackgroundColor));
        target.setMarkwonTheme(Theme.Standard);

        target.setVisibility(View.VISIBLE);

        if (style != null) {
            if (style.getTextColor() != null) {
                // The uniform-colour theme is set before style.apply runs whenever the style
                // carries a text colour.
                target.setMarkwonTheme(Theme.UniformColor);
            }
            style.apply(target);
        }
    }
}
