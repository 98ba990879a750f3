/*
 * Drawable that paints a divider: a tinted copy of R.drawable.divider across a strip as tall as
 * its intrinsic height, with the rest of the bounds filled below it in the same colour.
 * setDividerColor keeps the strip's tint and the fill paint matched, and orientation 1 mirrors the
 * whole drawing vertically so the strip sits at the bottom instead of the top.
 */
package com.solrenix.jumbolottolibrary.ui.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.solrenix.jumbolottolibrary.R;

import androidx.appcompat.content.res.AppCompatResources;

public class DividerDrawable extends Drawable {

    private final int intrinsicHeight;
    private final int padding;
    private final Paint paint;
    private final Drawable drawable;
    private final int orientation;
    private final Context context;

    public DividerDrawable(Context context, int orientation, @ColorRes int color) {
        this.context = context;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // mutate() gives this instance its own drawable state, so the tint set here does not
        // change other users of the same resource.
        this.drawable = DrawableCompat.wrap(
                AppCompatResources.getDrawable(context, R.drawable.divider).mutate());
        this.orientation = orientation;
        this.intrinsicHeight = drawable.getIntrinsicHeight();
        // Reported as top padding (bottom padding when orientation is 1), so content laid over
        // this drawable starts clear of the divider strip.
        this.padding = intrinsicHeight;

        setDividerColor(color);
    }

    public void setDividerColor(@ColorRes int color) {
        int c = ContextCompat.getColor(context, color);
        DrawableCompat.setTint(drawable, c);
        paint.setColor(c);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.save();
        Rect bounds = getBounds();
        if (orientation == 1) {
            // flip vertically around the center
            canvas.scale(1f, -1f, bounds.exactCenterX(), bounds.exactCenterY());
        }
        drawable.draw(canvas);
        // Fills from the strip's lower edge to the bottom; bounds 0..100 with intrinsic height 8
        // give strip 0..8 and fill 8..100, which the flip turns into fill 0..92 and strip 92..100.
        canvas.drawRect(bounds.left, bounds.top + intrinsicHeight, bounds.right, bounds.bottom, paint);
        canvas.restore();
    }

    @Override
    public int getIntrinsicHeight() {
        return intrinsicHeight;
    }


    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public boolean getPadding(@NonNull Rect padding) {
        padding.left = 0;
        padding.top = 0;
        padding.right = 0;
        padding.bottom = 0;
        if (orientation == 1) {
            padding.bottom = this.padding;
        } else {
            padding.top = this.padding;
        }
        return true;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The wrapped drawable covers only the top strip, and draw() relies on these bounds being
        // set here.
        drawable.setBounds(bounds.left, bounds.top, bounds.right, bounds.top + intrinsicHeight);
    }
}
