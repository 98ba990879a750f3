/*
 * Single-choice list of jackpot threshold rows, one CheckedTextView per int option, separated by
 * drawn dividers. populate rebuilds the rows and stores each option as its row's tag.
 * setSelectedThreshold checks the row whose tag matches and restyles every row, and
 * getSelectedThreshold reads the tag of the first checked row. A tap selects the tapped row and
 * then notifies the ThresholdListener.
 */
package com.solrenix.jumbolotto.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindColor;
import butterknife.ButterKnife;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.solrenix.jumbolottolibrary.utils.ImageUtil;
import com.solrenix.util.misc.ViewExtensionsKt;

import java.math.BigDecimal;

public class NotificationJackpotThresholdsView extends LinearLayoutCompat {

    public interface ThresholdListener {
        void onThresholdSelected();
    }

    /**
     * Null until setListener is called; taps still update the selection without a listener.
     */
    ThresholdListener listener = null;

    @BindColor(R.color.link)
    int colorLink;

    @BindColor(R.color.shade_2)
    int colorShade2;


    private final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The selection is updated before notifying, so a listener calling
            // getSelectedThreshold sees the tapped value.
            setSelectedThreshold((int) v.getTag());
            ThresholdListener current = listener;
            if (current != null) {
                current.onThresholdSelected();
            }
        }
    };

    final int padding;
    private final Drawable checkedIcon;

    public NotificationJackpotThresholdsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setShowDividers(SHOW_DIVIDER_MIDDLE);
        setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.gray_divider_vertical));

        padding = getContext().getResources().getDimensionPixelSize(R.dimen.form_card_padding);

        if (!isInEditMode()) {
            // Binding must come first because it fills colorLink, which is passed to the icon
            // drawable. In the layout editor binding is skipped, so the colours stay 0 and
            // checkedIcon is null.
            ButterKnife.bind(this);
            int size = ViewExtensionsKt.convertDpToPx(context, 24);
            checkedIcon = ImageUtil.getSizedColoredDrawable(getContext(), R.drawable.ic_yes_24, colorLink, size, size);
        } else {
            checkedIcon = null;
        }
    }

    public void populate(int[] options) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Old rows are removed so that the children are only these CheckedTextViews, which the
        // casts in the selection methods depend on.
        removeAllViews();
        for (int option : options) {
            CheckedTextView itemView = (CheckedTextView) inflater.inflate(R.layout.common_checkedtextview_body, this, false);
            // Option 0 gets the "all" label and any other value is shown as money; for example,
            // options {0, 500} give an "all" row and a money row for 500.
            if (option == 0) {
                itemView.setText(R.string.notification_setting_alert_threshold_all);
            } else {
                itemView.setText(FormatUtil.formatMoney(BigDecimal.valueOf(option), true));
            }
            itemView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Reassigning the params makes the view apply the changed width.
            itemView.setLayoutParams(itemView.getLayoutParams());

            itemView.setTag(option);
            itemView.setOnClickListener(itemClickListener);
            itemView.setFocusable(true);
            itemView.setClickable(true);
            itemView.setGravity(Gravity.CENTER_VERTICAL);
            itemView.setPadding(0, padding, 0, padding);
            // The minimum height is the vertical padding plus the small icon size, so a row is
            // never shorter than its check icon plus padding.
            itemView.setMinimumHeight(itemView.getPaddingTop()
                    + itemView.getPaddingBottom()
                    + getContext().getResources().getDimensionPixelSize(R.dimen.icon_size_small));

            addView(itemView);
        }
    }

    public int getSelectedThreshold() {
        final int childCount = getChildCount();
        for (int x = 0; x < childCount; x++) {
            CheckedTextView child = (CheckedTextView) getChildAt(x);
            if (child.isChecked()) {
                return (int) child.getTag();
            }
        }
        // Also returned when no row is checked, which is the same value as the "all" option.
        return 0;
    }

    public void setListener(ThresholdListener listener) {
        this.listener = listener;
    }

    public void setSelectedThreshold(int selection) {
        final int childCount = getChildCount();
        for (int x = 0; x < childCount; x++) {
            CheckedTextView child = (CheckedTextView) getChildAt(x);
            // Tags are boxed Integers, so equals compares values. An unknown value leaves every
            // row unchecked, and duplicate options would all be checked.
            if (child.getTag().equals(selection)) {
                child.setChecked(true);
                child.setTextColor(colorLink);
                child.setCompoundDrawables(null, null, checkedIcon, null);
            } else {
                child.setChecked(false);
                child.setTextColor(colorShade2);
                child.setCompoundDrawables(null, null, null, null);
            }
        }
    }
}
