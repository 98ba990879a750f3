/*
 * Vertical empty-state panel inflated from a layout with a message, an optional clear-filters link
 * and an optional action button. It is configured from XML attributes at construction or later
 * through the setters. Button and clear-filters taps go to the single ActionListener set with
 * setListener, and with none set they are ignored. Each change to the button text or the
 * clear-filters flag recomputes two spacers so that exactly one of them takes space.
 */
package com.solrenix.jumbolotto.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.internal.DebouncingOnClickListener;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.utils.variant.VariantTemplateUtil;

public class EmptyListJoeDesertView extends LinearLayout {

    public interface ActionListener {
        void onActionClicked();

        void onClearFiltersClicked();
    }

    /**
     * Null until setListener is called; both click handlers read it at tap time, so it can be
     * swapped or cleared at any point.
     */
    ActionListener listener;
    final Space spaceAbove;
    final TextView emptyText;
    final TextView clearFiltersText;
    final Space spaceBelow;
    final Button actionButton;

    public EmptyListJoeDesertView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_no_tickets, this, true);
        setBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.screen_bg_highlight, null));

        // Child views are resolved before the attributes are applied because the setters below
        // write into them.
        emptyText = findViewById(R.id.txtEmptyText);
        clearFiltersText = findViewById(R.id.txtClearFilters);
        actionButton = findViewById(R.id.btnEmptyAction);
        spaceAbove = findViewById(R.id.spaceAboveText);
        spaceBelow = findViewById(R.id.spaceBelowText);

        if (attrs != null) {
            TypedArray brandedFont = context.obtainStyledAttributes(attrs, R.styleable.EmptyListJoeDesertView);

            // Indices are positions in R.styleable.EmptyListJoeDesertView: 1 is the message, 0 the button
            // text, 3 the clear-filters flag and 2 the text size.
            String emptyMessage = brandedFont.getString(R.styleable.EmptyListJoeDesertView_joeEmptyB_message);
            // The XML message goes through the same template formatting as setEmptyText.
            emptyText.setText(VariantTemplateUtil.formatTemplate(context, emptyMessage));

            String actionButtonText = brandedFont.getString(R.styleable.EmptyListJoeDesertView_joeEmptyA_actionText);
            this.setActionButtonText(actionButtonText);

            boolean clearFilters = brandedFont.getBoolean(R.styleable.EmptyListJoeDesertView_joeEmptyD_clearFilters, false);
            this.setClearFiltersVisible(clearFilters);

            // Only an explicit size attribute overrides the layout's size. The value is applied in
            // pixels because getDimensionPixelSize has already converted it; a plain setTextSize
            // would treat it as sp and scale it again.
            if (brandedFont.hasValue(R.styleable.EmptyListJoeDesertView_joeEmptyC_textSize)){
                int defaultEmptyTextSize = (int) emptyText.getTextSize();
                int textSize = brandedFont.getDimensionPixelSize(R.styleable.EmptyListJoeDesertView_joeEmptyC_textSize, defaultEmptyTextSize);
                emptyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }

            // TypedArray instances are pooled and must be recycled once read.
            brandedFont.recycle();
        }

        actionButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Read once so the null check and the call see the same listener.
                ActionListener current = listener;
                if (current != null) {
                    current.onActionClicked();
                }
            }
        });
        clearFiltersText.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                ActionListener current = listener;
                if (current != null) {
                    current.onClearFiltersClicked();
                }
            }
        });
    }

    /**
     * Exactly one spacer is ever visible: the lower one only when both the clear-filters link and
     * the button are gone, the upper one otherwise. For example, empty button text with clear
     * filters off shows spaceBelow, and either control being visible shows spaceAbove.
     */
    private void updateSpacerVisibility() {
        spaceBelow.setVisibility((clearFiltersText.getVisibility() == GONE
                && actionButton.getVisibility() == GONE) ? VISIBLE : GONE);
        spaceAbove.setVisibility(spaceBelow.getVisibility() == GONE ? VISIBLE : GONE);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // Only this view's own state is frozen and thawed, not its children's, so several
        // instances whose inflated children share ids cannot restore each other's state.
        super.dispatchThawSelfOnly(container);
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        super.dispatchFreezeSelfOnly(container);
    }

    public void setActionButtonText(String buttonText){
        actionButton.setText(buttonText);
        // Null or empty text hides the button.
        actionButton.setVisibility(TextUtils.isEmpty(buttonText) ? GONE : VISIBLE);
        updateSpacerVisibility();
    }

    public void setActionButtonVisibility(int visibility) {
        // Spacers are not recomputed here, so they stay as set by the last text or clear-filters
        // change.
        actionButton.setVisibility(visibility);
    }

    public void setClearFiltersVisible(boolean visible) {
        clearFiltersText.setVisibility(visible ? VISIBLE : GONE);
        updateSpacerVisibility();

    }

    public void setEmptyText(String template) {
        emptyText.setText(VariantTemplateUtil.formatTemplate(getContext(), template));
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }
}
