/*
 * Lays out a horizontal row of NumberCircleView balls, one per pick, centred in the width it is
 * given, and styles them from settings held on the row. Each setter stores its value in a field
 * and pushes it to the current children. setPickCount rebuilds the children through a view pool
 * and then reapplies typeface, colors, text size and selection. Text size can follow a bound
 * NumberSelectionView, which reports size changes through a listener. Clicks go to
 * OnNumberClickListener with the ball's current index, and only the selected index is kept across
 * instance-state save and restore.
 */
package com.solrenix.jumbolotto.ui.ticket;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.solrenix.util.misc.ColorUtils;
import com.solrenix.util.misc.Pools;

import androidx.core.util.Pools.Pool;

import java.lang.ref.WeakReference;
import java.util.List;

public class NumberBallRow extends ViewGroup {

    /**
     * Receives clicks on any ball; while it is null, clicks are ignored.
     */
    OnNumberClickListener listener;
    /**
     * spacing and startOffset are recomputed by every onMeasure and read by onLayout, so they only
     * hold meaningful values after a measure pass.
     */
    int spacing = 0;
    int startOffset = 0;
    int numberSize = 0;
    /**
     * A weak reference does not keep the source view alive; it also identifies which source's size
     * callbacks are accepted.
     */
    WeakReference<NumberSelectionView> sizeSource = null;
    /**
     * Null until the first setPickCount that changes the child count; released children go back
     * here for reuse.
     */
    Pool<NumberCircleView> viewPool = null;
    int textColor = Color.BLACK;
    int selectedColor = Color.BLACK;
    int selectedFillColor = Color.GRAY;
    int unselectedColor = Color.BLACK;
    int unselectedFillColor = Color.GRAY;
    Typeface typeface = null;
    /**
     * -1 means no ball is selected.
     */
    int selectedIndex = -1;

    public NumberBallRow(Context context) {
        this(context, null);
    }

    public NumberBallRow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberBallRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Ignores callbacks from any source other than the one bound last (a cleared weak reference
     * matches nothing) and repeats of the current size, so a relayout is requested only on a real
     * change.
     */
    private void onNumberSizeChanged(@NonNull NumberSelectionView numbers, int size) {
        if (numbers.equals(sizeSource.get()) && numberSize != size) {
            numberSize = size;
            updateNumberSize();
            requestLayout();
        }
    }


    protected void applyColors() {
        for (int i = 0, l = getChildCount(); i < l; i++) {
            NumberCircleView v = (NumberCircleView) getChildAt(i);
            v.setNormalTint(selectedFillColor, selectedColor);
            v.setSelectedTint(unselectedFillColor, unselectedColor);
            v.setTextColor(textColor);
        }
    }

    /**
     * Only the child at selectedIndex is selected; -1 or an index past the last child leaves every
     * ball unselected.
     */
    protected void updateSelection() {
        for (int i = 0, l = getChildCount(); i < l; i++) {
            NumberCircleView v = (NumberCircleView) getChildAt(i);
            v.setSelectedState(selectedIndex == i);
        }
    }

    protected void updateNumberSize() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            NumberCircleView child = (NumberCircleView) getChildAt(i);
            child.setTextSize(numberSize);
        }
    }

    protected void updateTypeface() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            ((NumberCircleView)child).setTypeface(typeface);
        }
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // Thaws only this row, so the ball children do not restore their own state.
        super.dispatchThawSelfOnly(container);
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        // Freezes only this row, so the ball children do not save their own state.
        super.dispatchFreezeSelfOnly(container);
    }

    /**
     * Rebinding to another source replaces the weak reference; size callbacks that still arrive
     * from an earlier source are filtered out in onNumberSizeChanged.
     */
    public void bindSizeSource(@NonNull NumberSelectionView sizeSource) {
        this.sizeSource = new WeakReference<>(sizeSource);
        sizeSource.setNumberSizeChangeListener((s, size) -> NumberBallRow.this.onNumberSizeChanged(s, size));
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setColors(int selectedColor, int unselectedColor, int textColor) {
        this.selectedColor = selectedColor;
        // Fill colors are the given colors passed through ColorUtils.withAlpha with 0x80.
        this.selectedFillColor = ColorUtils.withAlpha(selectedColor, 0x80);
        this.unselectedColor = unselectedColor;
        this.unselectedFillColor = ColorUtils.withAlpha(unselectedColor, 0x80);
        this.textColor = textColor;
        applyColors();
    }

    public void setColorResources(@ColorRes int selectedColor, @ColorRes int unselectedColor, @ColorRes int textColor) {
        setColors(
                ResourcesCompat.getColor(getResources(), selectedColor, getContext().getTheme()),
                ResourcesCompat.getColor(getResources(), unselectedColor, getContext().getTheme()),
                ResourcesCompat.getColor(getResources(), textColor, getContext().getTheme())
        );
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Balls are placed left to right from startOffset, each top-aligned at 0 and separated by
        // spacing.
        int offset = startOffset;
        for (int i = 0, l_ = getChildCount(); i < l_; i++) {
            View child = getChildAt(i);
            child.layout(offset, 0, offset + child.getMeasuredWidth(), child.getMeasuredHeight());
            offset += child.getMeasuredWidth() + spacing;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = getChildCount();
        int width = 0;
        int height = 0;
        int i;
        int availableWidth = MeasureSpec.getSize(widthMeasureSpec);
        for (i = 0; i < childCount; i++) {
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
            width += getChildAt(i).getMeasuredWidth();
            height = Math.max(getChildAt(i).getMeasuredHeight(), height);
        }
        // Example: three balls 40 wide, available width 300, spacing 0, numberSize 20: 0 + 120 is
        // not above 300, so spacing becomes 15, the row is 120 + 2 * 15 = 150 wide and startOffset
        // is (300 - 150) / 2 = 75.
        if ((int) ((childCount - 1) * (spacing * 0.75f)) + width > availableWidth) {
            // Example: six balls 60 wide in 300: 360 exceeds 300, spacing becomes max(0, -60 / 6)
            // = 0, and startOffset comes out as (300 - 360) / 2 = -30.
            spacing = Math.max(0, (availableWidth - width) / (childCount));
        } else {
            spacing = (int) (0.75f * numberSize);
        }
        width = width + ((childCount - 1) * spacing);
        startOffset = (availableWidth - width) / 2;
        // Takes the full width from the spec whatever its mode, and the height of the tallest
        // ball.
        setMeasuredDimension(availableWidth, height);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable("SUPER"));
            // Keys must match those written in onSaveInstanceState.
            selectedIndex = bundle.getInt("SELECTED_INDEX", -1);
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("SUPER", super.onSaveInstanceState());
        bundle.putInt("SELECTED_INDEX", selectedIndex);
        return bundle;
    }

    @Override
    public void onViewAdded(View child) {
        // The loops cast every child to NumberCircleView, so any other view is rejected here.
        if (!(child instanceof NumberCircleView)) {
            throw new IllegalStateException("ViewGroup does not support arbitrary views.");
        }
        super.onViewAdded(child);
    }

    public void setListener(OnNumberClickListener listener) {
        this.listener = listener;
    }

    public void setNumbers(@NonNull List<Integer> numbers) {
        // The list size must equal the current ball count, so setPickCount comes first; a null
        // entry shows an empty ball.
        if (numbers.size() != getChildCount()) {
            throw new IllegalArgumentException("Numbers provided with length " + numbers.size() + " does not match pick count " + getChildCount());
        }

        for (int i = 0, l = getChildCount(); i < l; i++) {
            Integer number = numbers.get(i);
            ((NumberCircleView) getChildAt(i)).setText(number == null ? "" : String.valueOf(number));
        }
    }

    public void setPickCount(@IntRange(from = 0) int count) {
        count = Math.max(0, count);
        // An unchanged count keeps the existing views and their text untouched.
        if (count == getChildCount()) return;

        // Children go back to the pool before removal so the rebuild below can reuse them.
        for (int i = 0, l = getChildCount(); i < l; i++) {
            viewPool.release((NumberCircleView) getChildAt(i));
        }
        removeAllViews();

        viewPool = Pools.prefilledPool(viewPool, count);

        for (int i = 0; i < count; i++) {
            NumberCircleView view = viewPool.acquire();
            // Only a newly created view gets the click listener here; indexOfChild is evaluated at
            // click time, so the reported index is the ball's current position.
            if (view == null) {
                view = new NumberCircleView(getContext());
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) listener.onNumberClick(NumberBallRow.this, indexOfChild(view));
                    }
                });
            }
            addView(view);
        }

        // Reused and new views keep whatever styling they had, so every row-level setting is
        // reapplied.
        updateTypeface();
        applyColors();
        updateNumberSize();
        updateSelection();
    }

    public void setSelectedIndex(@IntRange(from = -1) int index) {
        // Any negative value becomes -1.
        this.selectedIndex = index < 0 ? -1 : index;
        updateSelection();
    }

    public void setTypeface(@Nullable Typeface typeface) {
        this.typeface = typeface;
        updateTypeface();
    }

    public interface OnNumberClickListener {
        void onNumberClick(NumberBallRow view, int index);
    }
}
