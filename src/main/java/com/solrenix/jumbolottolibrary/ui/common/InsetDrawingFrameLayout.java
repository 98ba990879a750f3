/*
 * Pads this frame by the system window insets it receives and paints a strip the height of the top
 * inset behind the status bar. dispatchApplyWindowInsets keeps the last applied insets in
 * contentInsets. That record lets it skip padding and redraws when nothing changed, and tells
 * onDraw how tall the strip is. Adding a child requests a fresh inset pass, and the strip color
 * comes from the theme's statusBarColor attribute, black if it is missing.
 */
package com.solrenix.jumbolottolibrary.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.solrenix.jumbolottolibrary.R;

/**
 * A FrameLayout which pads itself by the system window insets and draws a color behind
 * the status bar.
 */
public class InsetDrawingFrameLayout extends FrameLayout {

    /**
     * Insets last applied as padding; all zero until the first unconsumed pass.
     */
    private Rect contentInsets = new Rect();
    private ColorDrawable statusBarBackground = new ColorDrawable();

    public InsetDrawingFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public WindowInsets dispatchApplyWindowInsets(WindowInsets insets) {

        WindowInsets newInsets = super.dispatchApplyWindowInsets(insets);

        // Children consumed the insets, so none are left for this view: it stops drawing and drops
        // any earlier padding.
        if (newInsets.isConsumed()) {
            setWillNotDraw(true);
            if (contentInsets.bottom != 0 || contentInsets.top != 0 ||
                    contentInsets.right != 0 || contentInsets.left != 0) {
                setPadding(0, 0, 0, 0);
                contentInsets.set(0, 0, 0, 0);
                invalidate();
            }
        } else {
            // Set view to draw and get inset information
            setWillNotDraw(false);

            int left = newInsets.getSystemWindowInsetLeft();
            int right = newInsets.getSystemWindowInsetRight();
            int top = newInsets.getSystemWindowInsetTop();
            int bottom = newInsets.getSystemWindowInsetBottom();
            // Padding and invalidation run only on a change, because setPadding requests a new
            // layout, which can trigger another inset dispatch.
            if ((contentInsets.bottom != bottom) || (contentInsets.top != top) ||
                    (contentInsets.right != right) || (contentInsets.left != left)) {
                setPadding(left, top, right, bottom);
                contentInsets.set(left, top, right, bottom);
                invalidate();
            }

            // The parent receives consumed insets, so it does not apply them a second time.
            newInsets = newInsets.consumeSystemWindowInsets();
        }

        return newInsets;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A top inset of 0 draws nothing, as in a layout with no status bar space.
        if (contentInsets.top > 0) {
            statusBarBackground.setBounds(0, 0, getWidth(), contentInsets.top);
            statusBarBackground.draw(canvas);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // A new child may consume insets differently, so a new dispatch is requested.
        ViewCompat.requestApplyInsets(this);
    }

    public void setStatusBarBackgroundColor(int color) {
        statusBarBackground.setColor(color);
        invalidate();
    }

    public InsetDrawingFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The array holds only one attribute, so index 0 reads statusBarColor from the theme.
        TypedArray styledAttrs = context.obtainStyledAttributes(new int[]{R.attr.statusBarColor});
        setStatusBarBackgroundColor(styledAttrs.getColor(0, Color.BLACK));
        styledAttrs.recycle();
    }
}
