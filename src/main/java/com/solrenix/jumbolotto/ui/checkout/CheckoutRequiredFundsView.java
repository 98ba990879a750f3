/*
 * Displays one of two layouts for the funds a checkout needs: a standalone no-funds-required text,
 * or a label paired with a formatted amount. setState chooses which TextViews are visible.
 * setFundsRequiredAmount only writes the amount text, so the amount is seen only after
 * setState(FUNDS_REQUIRED) has been called. The constructor inflates the layout into this view and
 * binds the three TextViews before either setter can be used.
 */
package com.solrenix.jumbolotto.ui.checkout;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;

import java.math.BigDecimal;

public class CheckoutRequiredFundsView extends RelativeLayout {

    /**
     * Null until setState is first called; until then the children keep the visibility the layout
     * gives them.
     */
    private State state;

    @BindView(R.id.text_no_funds_required)
    TextView noFundsRequiredTextView;
    @BindView(R.id.text_funds_required_label)
    TextView fundsRequiredLabelTextView;
    @BindView(R.id.text_funds_required_value)
    TextView fundsRequiredValueTextView;

    public CheckoutRequiredFundsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_checkout_required_funds, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Switching on a null state throws NullPointerException, so this must run only after state is
     * assigned; with the two constants shown, the default branch is not reached.
     */
    private void updateVisibility() {
        switch (state) {
            case NO_FUNDS_REQUIRED:
                noFundsRequiredTextView.setVisibility(VISIBLE);
                fundsRequiredLabelTextView.setVisibility(GONE);
                fundsRequiredValueTextView.setVisibility(GONE);
                break;
            case FUNDS_REQUIRED:
                noFundsRequiredTextView.setVisibility(GONE);
                fundsRequiredLabelTextView.setVisibility(VISIBLE);
                fundsRequiredValueTextView.setVisibility(VISIBLE);
                break;
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Formats through FormatUtil.formatMoney with false as its second argument and leaves
     * visibility unchanged.
     */
    public void setFundsRequiredAmount(BigDecimal amount) {
        fundsRequiredValueTextView.setText(FormatUtil.formatMoney(amount, false));
    }

    public void setState(State state) {
        this.state = state;
        updateVisibility();
    }

    // Save and restore only this view's own state, not that of its children
    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }

    /**
     * Children are neither saved nor restored here, and the state field is not saved either, so
     * after the view is recreated setState and setFundsRequiredAmount have to be called again.
     */
    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        dispatchFreezeSelfOnly(container);
    }

    public enum State {
        NO_FUNDS_REQUIRED,
        FUNDS_REQUIRED;
    }

}
