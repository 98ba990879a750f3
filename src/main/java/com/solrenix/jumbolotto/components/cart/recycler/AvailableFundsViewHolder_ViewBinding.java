/*
 * Fills AvailableFundsViewHolder's balance text view and resolves its three color fields when
 * constructed. unbind clears only the view reference and throws if it is called a second time.
 */
package com.solrenix.jumbolotto.components.cart.recycler;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class AvailableFundsViewHolder_ViewBinding implements Unbinder {
    private AvailableFundsViewHolder target;

    public AvailableFundsViewHolder_ViewBinding(AvailableFundsViewHolder target, View source) {
        this.target = target;

        target.mTxtAvailableFunds = Utils.findRequiredViewAsType(source, R.id.txtAvailableFunds, "field 'mTxtAvailableFunds'", TextView.class);

        // Colors are read through the source view's context, so they follow that context's theme
        // and configuration.
        Context context = source.getContext();
        target.mBackgroundItems = ContextCompat.getColor(context, R.color.transparent);
        target.mBackgroundEmpty = ContextCompat.getColor(context, R.color.white);
        target.mBackgroundCharityEmpty = ContextCompat.getColor(context, R.color.screen_bg_highlight);
    }

    @Override
    public void unbind() {
        AvailableFundsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Only the view reference is cleared; the color ints keep their values after unbind.
        target.mTxtAvailableFunds = null;
    }
}
