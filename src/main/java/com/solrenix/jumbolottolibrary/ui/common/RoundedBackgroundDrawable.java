/*
 * Background drawable that fills its bounds with one colour as a pill, recomputing the corner
 * radius to half the height on each bounds change. apply() resolves a colour and two dimension
 * resources against the view's context and installs a new instance as the view's background.
 * getPadding reports the given horizontal and vertical padding, and getOutline uses the same
 * rounded rectangle, so the outline follows the painted shape.
 */
package com.solrenix.jumbolottolibrary.ui.common;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.core.content.ContextCompat;

public class RoundedBackgroundDrawable extends Drawable {

    private final Paint paint;
    /**
     * Float copy of the bounds, because drawRoundRect takes a RectF.
     */
    private final RectF bounds;
    private float cornerRadius = 0.0f;
    private final int verticalPadding;
    private final int horizontalPadding;


    private RoundedBackgroundDrawable(@ColorInt int color,
                                      @Px int verticalPadding,
                                      @Px int horizontalPadding) {
        this.verticalPadding = verticalPadding;
        this.horizontalPadding = horizontalPadding;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        this.paint = paint;
        paint.setColor(color);
        this.bounds = new RectF();
    }

    public static void apply(View v,
                             @ColorRes int colorRes,
                             @DimenRes int verticalPaddingRes,
                             @DimenRes int horizontalPaddingRes) {
        v.setBackground(new RoundedBackgroundDrawable(ContextCompat.getColor(v.getContext(), colorRes),
                                                      v.getContext().getResources().getDimensionPixelSize(verticalPaddingRes),
                                                      v.getContext().getResources().getDimensionPixelSize(horizontalPaddingRes)));
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
    }

    @Override
    public void setAlpha(int alpha) {}

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {}

    @SuppressLint("NewApi")
    @Override
    public void getOutline(@NonNull Outline outline) {
        super.getOutline(outline);
        outline.setRoundRect(getBounds(), cornerRadius);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean getPadding(@NonNull Rect padding) {
        // Horizontal padding goes on left and right and vertical padding on top and bottom;
        // returning true tells the framework to apply this padding.
        padding.set(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        return true;
    }

    @Override
    protected void onBoundsChange(@NonNull Rect bounds) {
        super.onBoundsChange(bounds);
        // Half the height: bounds 120 wide and 40 high give radius 20, so the short ends are fully
        // rounded, and a square becomes a circle.
        cornerRadius = (bounds.bottom - bounds.top) / 2.0f;
        this.bounds.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }
}
