/*
 * Tints an ImageView's drawable from a ColorStateList, optionally read from an opticalColor
 * attribute at inflation. applyColorFilter resolves the color for the current drawable state and
 * turns it into a lighting or a matrix filter, depending on the mode. The setters and
 * drawableStateChanged all go through it, so the filter follows both configuration and state
 * changes.
 */
package com.solrenix.jumbolottolibrary.ui.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LightingColorFilter;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.solrenix.jumbolottolibrary.R;

@SuppressLint("AppCompatCustomView")
@Deprecated
public class ColoredImageView extends ImageView {

    private ColorStateList opticalColorStateList;
    private ColorFilterMode colorFilterMode = ColorFilterMode.LIGHTING;

    public ColoredImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColoredImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ColoredImageView);
            // Without the attribute nothing is applied, and the view starts with no filter.
            ColorStateList opticalColorStateList = a.getColorStateList(R.styleable.ColoredImageView_opticalColor);

            if (opticalColorStateList != null) {
                setOpticalColorStateList(opticalColorStateList);
            }
            a.recycle();
        }
    }

    public enum ColorFilterMode {LIGHTING, MATRIX }

    private void applyColorFilter() {
        if (opticalColorStateList == null) {
            setColorFilter(null);
            return;
        }

        int color = 0;
        if (opticalColorStateList.isStateful()) {
            // A stateful list is resolved against getDrawableState() and falls back to 0, fully
            // transparent black, when no state matches.
            color = opticalColorStateList.getColorForState(getDrawableState(), 0);
        } else {
            color = opticalColorStateList.getDefaultColor();
        }

        switch (colorFilterMode) {
            case LIGHTING:
                // LightingColorFilter(0, color) multiplies each channel by zero and adds the tint,
                // so every pixel's RGB becomes the tint. For example, 0x80FF0000 paints pure red,
                // and image alpha is set to 128 from the tint's alpha.
                setImageAlpha(Color.alpha(color));
                setColorFilter(new LightingColorFilter(0x000000, color));
                break;
            case MATRIX:
                setImageAlpha(255);
                // The matrix keeps the source channels and adds the tint's red, green and blue as
                // offsets, so colors shift toward the tint instead of being replaced. The tint's
                // alpha is ignored here, and image alpha is reset to 255.
                setColorFilter(new ColorMatrixColorFilter(new float[]{
                        1.0f, 0f, 0f, 0f, Color.red(color),
                        0f, 1.0f, 0f, 0f, Color.green(color),
                        0f, 0f, 1.0f, 0f, Color.blue(color),
                        0f, 0f, 0f, 1.0f, 0f}));
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        if (opticalColorStateList != null && opticalColorStateList.isStateful()) {
            applyColorFilter();
        }
    }

    public void setColorFilterMode(ColorFilterMode colorFilterMode) {
        this.colorFilterMode = colorFilterMode;
        if (opticalColorStateList != null) {
            applyColorFilter();
        }
    }

    public void setOpticalColorStateList(ColorStateList opticalColorStateList) {
        this.opticalColorStateList = opticalColorStateList;
        applyColorFilter();
    }

    public void setOpticalColorValue(int color) {
        this.opticalColorStateList = ColorStateList.valueOf(color);
        applyColorFilter();
    }
}
