/*
 * Inflates a label and a value into a horizontal row and passes setters through to those two inner
 * TextViews. The constructor reads the label text, value text, value text size and an optional
 * replacement layout from XML attributes, inflates the layout, finds both views and then applies
 * the values. The label and value can each be made clickable: a non-null listener gives the text
 * the action color and the theme's clickable background, and a null listener restores the resting
 * look. Text is set as SPANNABLE, and only this view's own state is saved and restored.
 */
package com.solrenix.jumbolottolibrary.ui.common;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solrenix.jumbolottolibrary.R;
import com.solrenix.util.analytics.privacy.PrivacyMode;
import com.solrenix.util.analytics.privacy.PrivacyRecorder;

/**
 * A horizontal layout with a label and a value
 */
public final class HorizontalLabelTextView extends LinearLayout {

    final TextView labelView;
    final TextView valueView;
    /**
     * Captured right after inflation, before any action color is applied, so setLabelAction(null)
     * can restore the layout's original label colors.
     */
    private final ColorStateList labelDefaultColors;

    public HorizontalLabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(HORIZONTAL);

        // These defaults are used only without attributes. getString returns null for an absent
        // attribute, and that null is passed straight to the setters.
        String label = "";
        String value = "";
        int valueTextSize = 0;
        int layoutId = R.layout.horizontal_label_text_view;

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalLabelTextView);
            try {
                label = typedArray.getString(R.styleable.HorizontalLabelTextView_labelText);
                value = typedArray.getString(R.styleable.HorizontalLabelTextView_valueText);
                // A size of 0 means unset, and the constructor then skips setValueTextSize so the
                // layout's own text size stays.
                valueTextSize = typedArray.getDimensionPixelSize(R.styleable.HorizontalLabelTextView_valueTextSize, 0);
                // A custom layout may replace the default. It must still contain views with
                // R.id.label and R.id.value, or the setters below throw
                // NullPointerException.
                layoutId = typedArray.getResourceId(R.styleable.HorizontalLabelTextView_layout, layoutId);
            } finally {
                // The recycle call sits in finally so the TypedArray is returned even if reading
                // an attribute throws.
                typedArray.recycle();
            }
        }

        // attachToRoot is true, so the inflated views become children of this layout and
        // findViewById below can find them.
        LayoutInflater.from(context).inflate(layoutId, this, true);

        labelView = findViewById(R.id.label);
        valueView = findViewById(R.id.value);
        labelDefaultColors = labelView.getTextColors();

        setLabelText(label);
        setValueText(value);
        if (valueTextSize != 0) {
            setValueTextSize(valueTextSize);
        }
    }

    public void clearValueAction() {
        // The value's resting color is always R.color.value_text, unlike the label, whose captured
        // default colors are restored.
        valueView.setTextColor(ContextCompat.getColor(getContext(), R.color.value_text));
        valueView.setOnClickListener(null);
        valueView.setBackground(null);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // Only this view's own state is restored, so the children's saved text never overwrites
        // values set in code. Several instances in one hierarchy share the child ids, and their
        // child states would otherwise collide.
        super.dispatchThawSelfOnly(container);
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        // Saving only this view must match restoring only this view in
        // dispatchRestoreInstanceState.
        super.dispatchFreezeSelfOnly(container);
    }

    public float getValueTextSize() {
        return valueView.getTextSize();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Forwarded so the enabled-dependent colors of both children follow this view.
        super.setEnabled(enabled);
        labelView.setEnabled(enabled);
        valueView.setEnabled(enabled);
    }

    public void setLabelAction(OnClickListener onClickListener) {
        if (onClickListener == null) {
            labelView.setTextColor(labelDefaultColors);
            labelView.setOnClickListener(null);
            labelView.setBackground(null);
        } else {
            labelView.setTextColor(ContextCompat.getColor(getContext(), R.color.action_text));
            labelView.setOnClickListener(onClickListener);
            TypedValue tv = new TypedValue();
            // With resolveRefs true, tv.resourceId holds the drawable id. If the theme lacks the
            // attribute it stays 0, and setBackgroundResource(0) removes the background.
            labelView.getContext().getTheme().resolveAttribute(R.attr.clickableBackground, tv, true);
            labelView.setBackgroundResource(tv.resourceId);
        }
    }

    public void setLabelPrivacy(PrivacyMode mode) {
        // A non-null mode applies itself to the label; null clears any earlier privacy setting on
        // it.
        if (mode != null) {
            mode.applyPrivacy(labelView);
        } else {
            PrivacyRecorder.resetPrivacySettings(labelView);
        }
    }

    public void setLabelText(CharSequence label) {
        // SPANNABLE lets callers add or change spans later on the text returned by getText.
        labelView.setText(label, TextView.BufferType.SPANNABLE);
    }

    public void setValueAction(OnClickListener onClickListener) {
        if (onClickListener == null) {
            clearValueAction();
        } else {
            valueView.setTextColor(ContextCompat.getColor(getContext(), R.color.action_text));
            valueView.setOnClickListener(onClickListener);
            TypedValue tv = new TypedValue();
            valueView.getContext().getTheme().resolveAttribute(R.attr.clickableBackground, tv, true);
            valueView.setBackgroundResource(tv.resourceId);
        }
    }

    public void setValueText(CharSequence value) {
        valueView.setText(value, TextView.BufferType.SPANNABLE);
    }

    public CharSequence getValueText() {
        return valueView.getText();
    }

    public void setValueTextSize(int sizePixels) {
        // The size is in raw pixels, not sp, so the constructor's getDimensionPixelSize result is
        // not scaled a second time.
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePixels);
    }

    public void setValueTextSizeResource(int dimensionId) {
        setValueTextSize(getResources().getDimensionPixelSize(dimensionId));
    }

    public void setLabelText(int resId) {
        labelView.setText(resId, TextView.BufferType.SPANNABLE);
    }

    public void setValueText(int resId) {
        valueView.setText(resId, TextView.BufferType.SPANNABLE);
    }

}
