/*
 * Clips its children to a rounded rectangle that covers the whole view, using a corner radius
 * taken from a dimension resource. The path is rebuilt on each size change and applied in
 * dispatchDraw before the children draw.
 */
package com.solrenix.jumbolottolibrary.ui.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.solrenix.jumbolottolibrary.R;

public class RoundRectClipPathFrameLayout extends FrameLayout
{
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private final float cornerRadius;

    public RoundRectClipPathFrameLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.cornerRadius = getResources().getDimensionPixelSize(R.dimen.clip_corner_radius);
    }

    @Override protected void dispatchDraw(Canvas canvas)
    {
        // Before the first onSizeChanged the path is empty, so nothing is clipped. dispatchDraw
        // draws only the children, so the layout's own background is never clipped.
        if (this.clipPath != null && !this.clipPath.isEmpty()) {
            canvas.clipPath(this.clipPath);
        }

        super.dispatchDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        this.clipPath.reset();
        this.bounds.setEmpty();
        // For example, a 300 by 200 px view gets a rectangle from (0, 0) to (300, 200), with both
        // corner radii equal to cornerRadius.
        this.bounds.set(0, 0, w, h);
        this.clipPath.addRoundRect(this.bounds, this.cornerRadius, this.cornerRadius,
            Path.Direction.CW);
    }
}
