/*
 * ButterKnife binder for ShareViewHolder. It binds the share button field and routes the button's
 * clicks to onShareButtonClicked; unbind clears the field and detaches the click listener.
 */
package com.solrenix.jumbolotto.components.ticket.recycler;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class ShareViewHolder_ViewBinding implements Unbinder {
    private ShareViewHolder target;

    /**
     * Kept separately from the target's field so that unbind can still remove the click listener
     * after that field has been set to null.
     */
    private View buttonView;

    public ShareViewHolder_ViewBinding(final ShareViewHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'onShareButtonClicked'");
        target.btnShare = Utils.castView(view, R.id.btnShare, "field 'btnShare'", Button.class);
        buttonView = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
        // calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onShareButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ShareViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnShare = null;

        buttonView.setOnClickListener(null);
        buttonView = null;
    }
}
