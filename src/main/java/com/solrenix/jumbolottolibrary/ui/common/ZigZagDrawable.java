/*
 * Draws a filled zigzag strip along one edge of its bounds. The constructor converts tooth size
 * from dp to pixels and sets the paint colour. onBoundsChange rebuilds the triangle path whenever
 * the bounds change, and draw only fills that path, so nothing shows until bounds are set.
 */
package com.solrenix.jumbolottolibrary.ui.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * A row of triangular teeth filling the bounds' width, like a torn ticket edge. The teeth point
 * up when edge is {@link #EDGE_TOP} and down otherwise.
 */
public class ZigZagDrawable extends Drawable {
    public static final int EDGE_TOP = 0;
    public static final int EDGE_BOTTOM = 1;

    private static final float TOOTH_WIDTH_DP = 12f;
    private static final float TOOTH_HEIGHT_DP = 6f;

    private final Context context;
    private final int edge;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float toothWidth;
    private final int toothHeight;

    public ZigZagDrawable(Context context, int edge, @ColorRes int colorRes) {
        this.context = context;
        this.edge = edge;
        float density = context.getResources().getDisplayMetrics().density;
        this.toothWidth = TOOTH_WIDTH_DP * density;
        // Rounded because getIntrinsicHeight returns whole pixels, while the width stays
        // fractional. At density 2 a tooth is 24 wide and 12 high.
        this.toothHeight = Math.round(TOOTH_HEIGHT_DP * density);
        paint.setStyle(Paint.Style.FILL);
        setColorRes(colorRes);
    }

    public void setColorRes(@ColorRes int colorRes) {
        // Setting the colour also replaces any alpha applied through setAlpha with the colour's
        // own alpha.
        paint.setColor(ContextCompat.getColor(context, colorRes));
        invalidateSelf();
    }

    @Override
    public int getIntrinsicHeight() {
        return toothHeight;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        path.reset();
        // Any edge other than EDGE_TOP is drawn as the bottom. Only a band toothHeight deep along
        // the base is filled, however tall the bounds are.
        float base = edge == EDGE_TOP ? bounds.bottom : bounds.top;
        float tip = edge == EDGE_TOP ? bounds.bottom - toothHeight : bounds.top + toothHeight;
        path.moveTo(bounds.left, base);
        // Each step adds one tooth, and the last is cut at bounds.right. Example: left 0, right
        // 30, width 12: tips at 6 and 18, bases at 12 and 24, then the third tip and base both
        // clamp to 30.
        for (float x = bounds.left; x < bounds.right; x += toothWidth) {
            path.lineTo(Math.min(x + toothWidth / 2f, bounds.right), tip);
            path.lineTo(Math.min(x + toothWidth, bounds.right), base);
        }
        path.close();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Translucent because the gaps between the teeth are left transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
