/*
 * Attaches a ReceiptShareViewHolder to its view. The share button serves both as a field and as
 * the source of onClickShare, and the label is looked up as a TextView. unbind reverses all of
 * this.
 */
package com.solrenix.jumbolotto.components.checkout.recycler;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class ReceiptShareViewHolder_ViewBinding implements Unbinder {
    private ReceiptShareViewHolder target;

    private View btnShareView;

    public ReceiptShareViewHolder_ViewBinding(final ReceiptShareViewHolder target, View source) {
        this.target = target;

        // The button is found once as a plain View, then castView checks that it is a Button, so
        // one view gets both the field and the click listener.
        View view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'onClickShare'");
        target.btnShare = Utils.castView(view, R.id.btnShare, "field 'btnShare'",
            Button.class);
        this.btnShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickShare();
            }
        });
        target.txtShareLabel = Utils.findRequiredViewAsType(source, R.id.txtShareLabel, "field 'txtShareLabel'", TextView.class);
    }

    @Override
    public void unbind() {
        ReceiptShareViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnShare = null;
        target.txtShareLabel = null;

        // Detaching the listener releases the holder that the anonymous listener captured.
        this.btnShareView.setOnClickListener(null);
        this.btnShareView = null;
    }
}
