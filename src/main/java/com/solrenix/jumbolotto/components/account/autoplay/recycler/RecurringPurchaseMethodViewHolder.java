/*
 * Shows one recurring purchase method as a radio-button row. bindItem copies the item's method and
 * flags into the views, and a click hands the bound method to the listener given to holderFactory.
 * The last bound method is kept in purchaseMethod, which the click handler reads, so a click acts
 * on whatever the row currently shows.
 */
package com.solrenix.jumbolotto.components.account.autoplay.recycler;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.BindView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;
import com.solrenix.services.dto.RecurringPurchaseMethodDTO;
import com.solrenix.util.recyclerview.displayitem.ViewTypes;

import app.function.ValueConsumer;

public class RecurringPurchaseMethodViewHolder extends ButterKnifeViewHolder {

    public static final int VIEW_TYPE = R.layout.list_item_autoplay_payment_method;

    @BindView(R.id.radioButton)
    AppCompatRadioButton radioButton;

    @BindView(R.id.txtMethodTitle)
    TextView txtMethodTitle;

    @BindView(R.id.txtMethodBody)
    TextView txtMethodBody;

    @BindView(R.id.loadingCover)
    View loadingCover;

    /**
     * Null until the first bindItem, then replaced on each rebind as the holder is reused.
     */
    RecurringPurchaseMethodDTO purchaseMethod;

    RecurringPurchaseMethodViewHolder(View view, ValueConsumer<RecurringPurchaseMethodDTO> listener) {
        super(view);
        // With a null listener no click handler is set, so tapping the row does nothing.
        if (listener != null) {
            view.setOnClickListener(v -> onRowClicked(listener, v));
        }
    }

    public static ViewTypes.ViewHolderFactory<RecurringPurchaseMethodViewHolder> holderFactory(ValueConsumer<RecurringPurchaseMethodDTO> listener) {
        return new ViewTypes.ViewHolderFactory<RecurringPurchaseMethodViewHolder>() {
            @Override
            protected RecurringPurchaseMethodViewHolder createHolder(View view) {
                return new RecurringPurchaseMethodViewHolder(view, listener);
            }
        };
    }

    private void onRowClicked(ValueConsumer<RecurringPurchaseMethodDTO> listener, View v) {
        // Clicks that come before any bind, or on a disabled method, are dropped, so the listener
        // only receives methods that can be selected.
        if (purchaseMethod != null && !purchaseMethod.isDisabled()) {
            listener.accept(purchaseMethod);
        }

    }

    void bindItem(RecurringPurchaseMethodItem recurringPurchaseMethodItem) {
        purchaseMethod = recurringPurchaseMethodItem.method;
        // Tags the row with the method key under R.id.espresso so the row can be found by that
        // key.
        itemView.setTag(R.id.espresso, purchaseMethod.getKey());
        radioButton.setChecked(recurringPurchaseMethodItem.selected);

        // A disabled method shows its name through the autoplay_payment_item_disabled format
        // string instead of the plain name.
        String name = purchaseMethod.isDisabled()
                ? txtMethodTitle.getContext()
                    .getString(R.string.autoplay_payment_item_disabled, purchaseMethod.getName())
                : purchaseMethod.getName();
        txtMethodTitle.setText(name);
        txtMethodBody.setText(purchaseMethod.getDescription());

        txtMethodTitle.setEnabled(!purchaseMethod.isDisabled());
        txtMethodBody.setEnabled(!purchaseMethod.isDisabled());
        radioButton.setEnabled(!purchaseMethod.isDisabled());

        // The same selected flag drives both the radio's checked state and the selected state of
        // all three views.
        radioButton.setSelected(recurringPurchaseMethodItem.selected);
        txtMethodTitle.setSelected(recurringPurchaseMethodItem.selected);
        txtMethodBody.setSelected(recurringPurchaseMethodItem.selected);

        loadingCover.setVisibility(recurringPurchaseMethodItem.loading ? View.VISIBLE : View.GONE);
    }
}
