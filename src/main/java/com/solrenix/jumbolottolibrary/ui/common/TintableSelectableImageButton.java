/*
 * ImageView that tints both its image and its background by selected state, so callers only need
 * to toggle setSelected.
 */
package com.solrenix.jumbolottolibrary.ui.common;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;

import com.solrenix.jumbolottolibrary.R;

public class TintableSelectableImageButton extends AppCompatImageView
{

    public TintableSelectableImageButton(Context context, AttributeSet attrs)
    {
        // Delegates with defStyle 0, so no default style attribute is applied.
        this(context, attrs, 0);
    }

    @Override public CharSequence getAccessibilityClassName()
    {
        // Reports this class as the accessibility class name instead of the image view's class.
        return TintableSelectableImageButton.class.getName();
    }

    public TintableSelectableImageButton(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        // ColorStateList uses the first state set that matches, so the empty set must come last as
        // the fallback. The result is the selected icon colour when selected and the neutral
        // colour otherwise.
        ColorStateList imageColors = new ColorStateList(new int[][] {
            new int[] { android.R.attr.state_selected},
            new int[] {},
        }, new int[] { ContextCompat.getColor(context, R.color.selected_icon_color),
            ContextCompat.getColor(context, R.color.neutral_color)});
        ImageViewCompat.setImageTintList(this, imageColors);

        ColorStateList textColors = new ColorStateList(new int[][] {
            new int[] { android.R.attr.state_selected},
            new int[] {},
        }, new int[] { ContextCompat.getColor(context, R.color.accent_color),
            ContextCompat.getColor(context, R.color.neutral_color)});

        Drawable background = ContextCompat.getDrawable(context, R.drawable.selectable_button_background);
        setBackground(background);

        // The background set above is tinted with the accent colour when selected and the neutral
        // colour otherwise.
        ViewCompat.setBackgroundTintList(this, textColors);
    }
}
