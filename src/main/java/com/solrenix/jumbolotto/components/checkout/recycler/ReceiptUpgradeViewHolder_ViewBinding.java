/*
 * Routes clicks on the update button to onAppUpdateClick and removes that listener on unbind. The
 * holder has no bound fields, so only the button view is kept.
 */
package com.solrenix.jumbolotto.components.checkout.recycler;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class ReceiptUpgradeViewHolder_ViewBinding implements Unbinder {
    private ReceiptUpgradeViewHolder target;

    private View btnUpdateAppView;

    public ReceiptUpgradeViewHolder_ViewBinding(final ReceiptUpgradeViewHolder target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks btnUpdateApp; the text names the method in that error.
        view = Utils.findRequiredView(source, R.id.btnUpdateApp, "method 'onAppUpdateClick'");
        this.btnUpdateAppView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAppUpdateClick();
            }
        });

    }

    @Override
    public void unbind() {
        ReceiptUpgradeViewHolder target = this.target;
        // A second unbind throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        this.btnUpdateAppView.setOnClickListener(null);
        this.btnUpdateAppView = null;

    }
}
