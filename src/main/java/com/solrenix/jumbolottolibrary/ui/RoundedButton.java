/*
 * A TextView-based button whose background is a filled rounded rectangle in a single colour. The
 * corner radius is kept at half the view height, so the ends stay fully round. The colour comes
 * from a colour background set in XML or from setBackgroundColor, and a layout listener rebuilds
 * the drawable whenever the height changes.
 */
package com.solrenix.jumbolottolibrary.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class RoundedButton extends TextView {

    /**
     * White unless the XML background or setBackgroundColor supplies a colour.
     */
    private int backgroundColor = Color.WHITE;
    private int lastHeight = 0;
    private int cornerRadius = 0;

    public RoundedButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    @SuppressWarnings("deprecation")
    public RoundedButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initRoundedBackground();
    }

    private int dpToPx(int dp) {
        // Truncates toward zero: 8 dp at density 2.625 gives 21 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private void initRoundedBackground() {

        // Seeded with 8 dp in pixels, so the first layout with a different height triggers the
        // radius update.
        lastHeight = dpToPx(8);
        // The XML background must be a plain colour or absent; any other drawable type fails this
        // cast with ClassCastException.
        ColorDrawable colorDrawable = (ColorDrawable) getBackground();
        if (colorDrawable != null) {
            backgroundColor = colorDrawable.getColor();
        }

        // cornerRadius is still 0 here, so the background starts square until the first layout
        // change supplies a height.
        setBackgroundDrawable(getRoundedBackground());

        addOnLayoutChangeListener((v, left1, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> onLayoutChange(v, left1, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));

    }

    private void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int h = getHeight();
        if (h != lastHeight) {

            lastHeight = h;
            // Half the height, in integer pixels, gives semicircular ends; a button 97 px tall
            // gets a 48 px radius.
            cornerRadius = h / 2;
            setBackgroundDrawable(getRoundedBackground());

        }
    }

    private Drawable getRoundedBackground() {
        GradientDrawable rect = new GradientDrawable();
        rect.setCornerRadius(cornerRadius);
        // The stroke uses the fill colour, so the 1 dp border blends with the fill.
        rect.setStroke(dpToPx(1), backgroundColor);
        rect.setColor(backgroundColor);
        return rect;
    }

    /**
     * The super call puts a plain colour background in place of the rounded one. The rounded drawable
     * is then rebuilt at once with the stored colour.
     */
    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        backgroundColor = color;
        setBackgroundDrawable(getRoundedBackground());
    }
}
