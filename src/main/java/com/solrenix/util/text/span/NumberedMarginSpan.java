package com.solrenix.util.text.span;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

import java.util.Locale;

/**
 * Leading margin span that indents every line of a paragraph and draws a number followed by a '.'
 * into the margin of the paragraph's first line, using its own styled paint.
 */
public class NumberedMarginSpan implements LeadingMarginSpan.LeadingMarginSpan2 {

    private final String numberText;
    private final int marginWidth;
    private final Paint paint;

    /**
     * The constructor used to create numbered text in custom style, font size and custom width.
     *
     * @param context     - the current context to find resources
     * @param marginWidth the dimension resource of the width given to the span; you should pad this slightly so that
     *                    the text is indented a bit
     * @param style       - the style ID from which to configure the paint (attributes used to configure the paint are
     *                    android.R.attr#textColor, android.R.attr#textSize and android.R.attr#fontFamily)
     * @param number      - the number to draw along with a '.' char on the first line of the text block
     */
    public NumberedMarginSpan(Context context, int marginWidth, int style, int number) {

        // The dimension resource is resolved to pixels once, and the same width is returned for
        // first and following lines.
        this.marginWidth = context.getResources().getDimensionPixelSize(marginWidth);
        // Locale.US keeps ASCII digits whatever the device locale, so 3 becomes "3.".
        this.numberText = String.format(Locale.US, "%d.", number);

        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        TypedArray attrs = null;
        try {
            // The attribute order here fixes the indices 0, 1 and 2 read below.
            attrs = context.obtainStyledAttributes(style, new int[]{
                    android.R.attr.textColor,
                    android.R.attr.textSize,
                    android.R.attr.fontFamily});

            int color = attrs.getColor(0, android.graphics.Color.BLACK);
            // With no text size in the style, this falls back to 12sp, converted to pixels with
            // the display's scaling.
            int textSize = attrs.getDimensionPixelSize(1,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                            12f,
                            context.getResources().getDisplayMetrics()));

            // 0 means the style names no font, and the Paint keeps its default typeface.
            int font = attrs.getResourceId(2, 0);

            this.paint.setColor(color);
            this.paint.setTextSize(textSize);
            if (font > 0) {
                this.paint.setTypeface(ResourcesCompat.getFont(context, font));
            }

        } finally {
            if (attrs != null) {
                // The TypedArray is recycled even when reading an attribute throws.
                attrs.recycle();
            }
        }
    }

    public int getLeadingMargin(boolean first) {
        return this.marginWidth;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir,
                                  int top, int baseline, int bottom,
                                  CharSequence text, int start, int end,
                                  boolean first, Layout layout) {
        if (first) {
            // For dir 1 the number starts at x; for dir -1 it ends at x, inside the right-hand margin.
            float textX = dir < 0 ? x - this.paint.measureText(this.numberText) : x;
            c.drawText(this.numberText, textX, baseline, this.paint);
        }
    }

    @Override
    public int getLeadingMarginLineCount() {
        // every line gets the margin; the number is only drawn on the first
        return Integer.MAX_VALUE;
    }
}
