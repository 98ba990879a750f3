/*
 * Connects a WaitingFragment to its inflated layout. The constructor looks up the progress bar,
 * the message text and the close button in the source view, assigns them to the fragment's fields,
 * and sends debounced clicks on the close button to onCloseClick. unbind may run only once: it
 * clears those fields and the listener, so the fragment no longer holds the views.
 */
package com.solrenix.jumbolotto.components.common;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.TintableColorButton;

public class WaitingFragment_ViewBinding implements Unbinder {
    private WaitingFragment target;

    /**
     * Kept so that unbind can detach the click listener after the fragment's btnClose field has
     * been set to null.
     */
    private View viewBtnClose;

    public WaitingFragment_ViewBinding(final WaitingFragment target, View source) {
        this.target = target;

        View view;
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txtMessage, "field 'txtMessage'", TextView.class);
        // A single lookup serves both the btnClose field and the click handler, so the view is
        // fetched untyped and cast on the next line.
        view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onCloseClick'");
        target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", TintableColorButton.class);
        viewBtnClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClick();
            }
        });
    }

    @Override
    public void unbind() {
        WaitingFragment target = this.target;
        // A second unbind call throws, because the first call has already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mProgressBar = null;
        target.txtMessage = null;
        target.btnClose = null;

        viewBtnClose.setOnClickListener(null);
        viewBtnClose = null;
    }
}
