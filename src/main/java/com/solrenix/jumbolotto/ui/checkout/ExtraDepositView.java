/*
 * Shows a single line of text about an extra deposit. When the amount is positive, it reads the
 * edit label, a space and the formatted amount in the primary text colour; otherwise it reads the
 * deposit-funds label. The constructor inflates the layout into this view and keeps txtValue,
 * whose whole text setDepositAmount replaces on every call.
 */
package com.solrenix.jumbolotto.ui.checkout;

import android.content.Context;
import android.os.Parcelable;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.util.text.SpannedTextBuilder;

public class ExtraDepositView extends ConstraintLayout {

    private final TextView valueTextView;

    /**
     * Delegates with defStyle 0, so no default style attribute is applied.
     */
    public ExtraDepositView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExtraDepositView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.view_extra_deposit, this, true);
        valueTextView = findViewById(R.id.txtValue);
    }

    // Save and restore only this view's own state, not that of its children
    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        dispatchFreezeSelfOnly(container);
    }

    public void setDepositAmount(MonetaryAmountDTO depositAmount) {
        SpannedTextBuilder builder = new SpannedTextBuilder();
        // A null amount takes the else branch, as does any amount for which isPositive() is false,
        // so both show the deposit-funds label.
        if (depositAmount != null && depositAmount.isPositive()) {
            builder.appendString(getContext().getString(R.string.checkout_summary_button_edit));
            builder.appendString(" ");
            // The colour span covers only the amount appended between openSpan and closeSpan; the
            // label and the space keep the view's own text colour.
            builder.openSpan(new ForegroundColorSpan(
                    ContextCompat.getColor(getContext(), R.color.text_color_primary_selector)));
            builder.append(FormatUtil.formatMonetaryValue(depositAmount));
            builder.closeSpan();
        } else {
            builder.appendString(getContext().getString(R.string.checkout_summary_button_deposit_funds));
        }
        // SPANNABLE keeps the colour span attached to the text in the view.
        valueTextView.setText(builder.build(), TextView.BufferType.SPANNABLE);
    }
}
