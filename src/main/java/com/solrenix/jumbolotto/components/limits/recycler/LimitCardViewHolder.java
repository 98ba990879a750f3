/*
 * Renders one existing limit as a list card and passes its edit, more-info and delete taps to a
 * listener. The creator factory builds holders that share one listener. LimitItem.bind then calls
 * bind, which stores the item, shows or hides each section according to which of the item's fields
 * are null, and fills in the text. The click handlers read the stored item, so they do nothing
 * before the first bind and while that item is loading. The two pending-label Phrase builders are
 * kept per holder and refilled on every bind, because the holder is reused for different items.
 */
package com.solrenix.jumbolotto.components.limits.recycler;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.solrenix.util.recyclerview.displayitem.ViewTypes;
import com.squareup.phrase.Phrase;

import org.joda.time.Days;
import org.joda.time.LocalDate;

public class LimitCardViewHolder extends ButterKnifeViewHolder {
    /**
     * The layout resource id is used as this holder's view type constant.
     */
    public static final int VIEW_TYPE = R.layout.view_holder_limit_card;
    @BindView(R.id.txtLimitTitle)
    TextView mTxtLimitTitle;
    @BindView(R.id.txtLimitValue)
    TextView mTxtLimitValue;
    @BindView(R.id.dividerLimit)
    View mDividerLimit;
    @BindView(R.id.txtAmountSpentTitle)
    TextView mTxtAmountSpentTitle;
    @BindView(R.id.txtAmountSpentValue)
    TextView mTxtAmountSpentValue;
    @BindView(R.id.dividerAmountSpent)
    View mDividerAmountSpent;
    @BindView(R.id.txtRemainingTitle)
    TextView mTxtRemainingTitle;
    @BindView(R.id.txtRemainingValue)
    TextView mTxtRemainingValue;
    @BindView(R.id.dividerRemaining)
    View mDividerRemaining;
    @BindView(R.id.dividerPending)
    View mDividerPending;
    @BindView(R.id.txtPending)
    TextView mTxtPending;
    @BindView(R.id.txtEdit)
    TextView mTxtEdit;
    @BindView(R.id.txtMoreInfo)
    TextView mTxtMoreInfo;
    @BindView(R.id.txtDelete)
    TextView mTxtDelete;
    @BindView(R.id.loadingLayout)
    View mLoadingLayout;

    /**
     * These are built lazily by the first bind that needs them and then kept. Every key is put
     * again before each format, so values left from a previous item are overwritten.
     */
    Phrase pendingUpdateBuilder;
    Phrase pendingDeleteBuilder;
    /**
     * This is the last bound item, which the click handlers read. It stays null until bind runs.
     */
    private LimitItem item;

    /**
     * The three click listeners are attached only when a listener is given. That is why the
     * handlers can call the listener without checking it for null.
     */
    LimitCardViewHolder(View view, LimitCardListener listener) {
        super(view);
        if (listener != null) {
            mTxtEdit.setOnClickListener(view1 -> onEditClicked(listener,
                view1));
            mTxtMoreInfo.setOnClickListener(view1 -> onMoreInfoClicked(listener,
                view1));
            mTxtDelete.setOnClickListener(view1 -> onDeleteClicked(listener,
                view1));
        }
    }

    /**
     * Returns the whole days from today to the end date, clamped to at least 1 so the label never
     * shows zero or a negative count. An end date 10 days ahead gives 10. Today gives 0, which
     * becomes 1, and a date 3 days past gives -3, which also becomes 1. endDate must be non-null,
     * and bind checks that before calling.
     */
    private int daysRemaining(LimitItem item) {
        int daysRemaining =
            Days.daysBetween(LocalDate.now(), LocalDate.fromDateFields(item.endDate)).getDays();
        return Math.max(1, daysRemaining);
    }

    /**
     * Every holder this factory creates gets the same listener, which may be null.
     */
    public static ViewTypes.ViewHolderFactory<LimitCardViewHolder> creator(final LimitCardListener listener) {
        return new ViewTypes.ViewHolderFactory<LimitCardViewHolder>() {
            @Override
            protected LimitCardViewHolder createHolder(View view) {
                return new LimitCardViewHolder(view, listener);
            }
        };
    }

    /**
     * This does nothing before the first bind and while the bound item is loading. The more-info
     * and delete handlers below use the same guard.
     */
    private void onEditClicked(LimitCardListener listener,
                               View view) {
        if (item != null && !item.loading) {
            //noinspection ConstantConditions
            listener.onEdit(item);
        }
    }

    private void onMoreInfoClicked(LimitCardListener listener,
                                   View view) {
        if (item != null && !item.loading) {
            //noinspection ConstantConditions
            listener.onMoreInfo(item);
        }
    }

    private void onDeleteClicked(LimitCardListener listener,
                                 View view) {
        if (item != null && !item.loading) {
            //noinspection ConstantConditions
            listener.onDelete(item);
        }
    }

    /**
     * Fills the limit_type key from the item's type. Phrase's format needs a value for every key
     * in its pattern, so an unhandled type still puts an empty string instead of leaving the key
     * unset.
     */
    private void bindLimitType(LimitItem item,
                               Phrase builder) {
        switch (item.limitType) {
            case DEPOSIT:
                builder.put("limit_type",
                    itemView.getContext()
                        .getString(
                            R.string.limits_deposit_limit_limit_type));
                break;
            case SPEND:
                builder.put("limit_type",
                    itemView.getContext()
                        .getString(R.string.limits_spend_limit_limit_type));
                break;
            default:
                builder.put("limit_type", "");
                break;
        }
    }

    /**
     * Each section sets its visibility in both branches, because a recycled holder keeps whatever
     * the previous item left behind. Dropping an else branch would let stale rows show.
     */
    void bind(final LimitItem item) {
        this.item = item;
        // While the item is loading, the overlay is shown and edit and delete are disabled. The
        // click handlers also check loading, so taps are ignored even on enabled views.
        mLoadingLayout.setVisibility(item.loading ? View.VISIBLE : View.GONE);
        mTxtDelete.setEnabled(!item.loading);
        mTxtEdit.setEnabled(!item.loading);

        Phrase titleBuilder =
            Phrase.from(itemView,
                R.string.limits_limit_card_limit);
        titleBuilder.put("period", this.item.period.getNameOrEmpty());
        mTxtLimitTitle.setText(titleBuilder.format());

        mTxtLimitValue.setText(FormatUtil.formatMonetaryValue(item.limitAmount));

        // Amount spent and amount remaining are optional. A null value hides that row's title,
        // value and divider together.
        if (item.amountSpent != null) {
            mTxtAmountSpentTitle.setVisibility(View.VISIBLE);
            mTxtAmountSpentValue.setVisibility(View.VISIBLE);
            mDividerAmountSpent.setVisibility(View.VISIBLE);

            mTxtAmountSpentValue.setText(FormatUtil.formatMonetaryValue(
                item.amountSpent));
        } else {
            mTxtAmountSpentTitle.setVisibility(View.GONE);
            mTxtAmountSpentValue.setVisibility(View.GONE);
            mDividerAmountSpent.setVisibility(View.GONE);
        }

        if (item.amountRemaining != null) {
            mTxtRemainingTitle.setVisibility(View.VISIBLE);
            mTxtRemainingValue.setVisibility(View.VISIBLE);
            mDividerRemaining.setVisibility(View.VISIBLE);

            mTxtRemainingValue.setText(FormatUtil.formatMonetaryValue(
                item.amountRemaining));
        } else {
            mTxtRemainingTitle.setVisibility(View.GONE);
            mTxtRemainingValue.setVisibility(View.GONE);
            mDividerRemaining.setVisibility(View.GONE);
        }

        // A non-null end date marks a pending change. With a pending amount, the label uses the
        // update wording and shows that amount; without one, it uses the deletion wording. Both
        // labels take the limit type and the day count from daysRemaining.
        if (item.endDate != null) {
            mDividerPending.setVisibility(View.VISIBLE);
            mTxtPending.setVisibility(View.VISIBLE);

            if (item.pendingAmount != null) {
                if (pendingUpdateBuilder == null) {
                    pendingUpdateBuilder =
                        Phrase.from(itemView,
                            R.string.limits_limit_pending_update_label);
                }
                bindLimitType(item, pendingUpdateBuilder);
                pendingUpdateBuilder.put("days_remaining", daysRemaining(item));
                pendingUpdateBuilder.put("pending_amount",
                    FormatUtil.formatMonetaryValue(item.pendingAmount));
                mTxtPending.setText(pendingUpdateBuilder.format());
            } else {
                if (pendingDeleteBuilder == null) {
                    pendingDeleteBuilder =
                        Phrase.from(itemView,
                                R.string.limits_limit_pending_delete_label);
                }
                bindLimitType(item, pendingDeleteBuilder);
                pendingDeleteBuilder.put("days_remaining", daysRemaining(item));
                mTxtPending.setText(pendingDeleteBuilder.format());
            }
        } else {
            mDividerPending.setVisibility(View.GONE);
            mTxtPending.setVisibility(View.GONE);
        }

        // Each action shows only when the item allows it. Loading does not hide these actions; it
        // only disables edit and delete, as set above.
        if (item.canDelete) {
            mTxtDelete.setVisibility(View.VISIBLE);
        } else {
            mTxtDelete.setVisibility(View.GONE);
        }

        if (item.canShowMoreInfo) {
            mTxtMoreInfo.setVisibility(View.VISIBLE);
        } else {
            mTxtMoreInfo.setVisibility(View.GONE);
        }

        if (item.canEdit) {
            mTxtEdit.setVisibility(View.VISIBLE);
        } else {
            mTxtEdit.setVisibility(View.GONE);
        }
    }

    public interface LimitCardListener {
        void onEdit(LimitItem item);

        void onMoreInfo(LimitItem item);

        void onDelete(LimitItem item);
    }
}
