/*
 * Shrinks a TextView's text size step by step until its widest line fits the view's inner width.
 * attach registers a layout listener that posts a resize, to run after layout, whenever the view's
 * horizontal edges move. resizeText tries the four sizes loaded from resources in order and stops
 * at the first one that fits.
 */
package com.solrenix.jumbolottolibrary.ui;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.solrenix.jumbolottolibrary.R;

public class AutoSizeTextHelper {

    /**
     * Pixel sizes in trial order, from the XLarge dimension down to the Small one.
     */
    private int[] textSizes;

    public AutoSizeTextHelper(Resources resources) {
        this.textSizes = new int[]{
                resources.getDimensionPixelSize(R.dimen.textSizeXLarge),
                resources.getDimensionPixelSize(R.dimen.textSizeLarge),
                resources.getDimensionPixelSize(R.dimen.textSizeMedium),
                resources.getDimensionPixelSize(R.dimen.textSizeSmall)
        };
    }

    public void attach(TextView textView) {
        textView.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop,
                                            oldRight, oldBottom) -> onTextLayoutChanged(textView,
                 view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));
    }

    private void onTextLayoutChanged(TextView textView, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A change of height alone is ignored; only a moved left or right edge can change the
        // available width.
        if (left == oldLeft && right == oldRight) {
            return;
        }
        // Posting defers the resize until the current layout pass has finished, so the size and
        // text changes are not made while layout is in progress.
        textView.post(() -> autoSize(textView));
    }

    private void autoSize(TextView textView) {
        if (ViewCompat.isLaidOut(textView)) {
            resizeText(textView);
        }
    }

    public boolean fitsWidth(TextView textView, String text, int viewWidth) {
        // Each newline-separated line is measured with the view's current Paint, and the widest
        // one counts. The test is strict, so text exactly as wide as the view does not fit.
        String[] lines = text.split("\n");
        float textWidth = 0;
        for (int i = 0; i < lines.length; i++) {
            textWidth = Math.max(textView.getPaint().measureText(lines[i]), textWidth);
        }
        return textWidth < viewWidth;
    }

    // hint: it's recommended you call this again after any change to the text in the TextView
    public void resizeText(TextView textView) {
        // The inner width excludes horizontal padding. It is zero or less before the view has been
        // measured, so nothing is resized then.
        int width = textView.getWidth() - (textView.getPaddingLeft() + textView.getPaddingRight());
        if (width <= 0) return;

        CharSequence text = textView.getText();

        // If no size fits, the loop ends with the last, smallest size applied. Example: with 300
        // px of room, and the widest line measuring 340 px at XLarge and 290 px at Large, Large is
        // kept.
        for (int textSize : textSizes) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            textView.setText(text, TextView.BufferType.SPANNABLE);
            boolean result = fitsWidth(textView, text.toString(), width);
            if (result) {
                break;
            }
        }

    }
}
