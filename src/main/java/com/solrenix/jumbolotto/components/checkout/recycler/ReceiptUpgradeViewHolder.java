/*
 * Shows the app upgrade card and forwards a tap on its update button to the receipt listener. It
 * holds no data, so the listener supplied through creator is its only state.
 */
package com.solrenix.jumbolotto.components.checkout.recycler;

import android.view.View;

import butterknife.OnClick;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.checkout.ReceiptDisplayItems.ReceiptListener;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;
import com.solrenix.util.recyclerview.displayitem.ViewTypes.ViewHolderFactory;

public class ReceiptUpgradeViewHolder extends ButterKnifeViewHolder {
    public static final int VIEW_TYPE = R.layout.fragment_receipt_app_upgrade;

    ReceiptListener listener;

    ReceiptUpgradeViewHolder(View v, ReceiptListener listener) {
        super(v);
        this.listener = listener;
    }

    /**
     * The returned factory captures the listener, so each holder it builds from a view gets that
     * same listener.
     */
    public static ViewHolderFactory<ReceiptUpgradeViewHolder> creator(ReceiptListener listener) {
        return new ViewHolderFactory<ReceiptUpgradeViewHolder>() {
            @Override
            protected ReceiptUpgradeViewHolder createHolder(View v) {
                return new ReceiptUpgradeViewHolder(v, listener);
            }
        };
    }

    @OnClick(R.id.btnUpdateApp)
    void onAppUpdateClick() {
        // A null listener makes the tap a no-op.
        if (this.listener != null) this.listener.onUpgradeClicked();
    }
}
