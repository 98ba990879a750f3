/*
 * Binds a WebviewDialogFragment's title text view from the inflated layout and sends debounced
 * taps on the dismiss button to btnDismissClick. unbind clears the title field and the listener,
 * and it may run only once; the fragment calls it from onDestroyView through its stored Unbinder.
 */
package com.solrenix.jumbolotto.components.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class WebviewDialogFragment_ViewBinding implements Unbinder {
    private WebviewDialogFragment target;

    private View viewBtnDismiss;

    public WebviewDialogFragment_ViewBinding(final WebviewDialogFragment target, View source) {
        this.target = target;

        View view;
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleTextView'", TextView.class);
        // The fragment has no field for this button, only the click method, so the view is kept in
        // viewBtnDismiss for unbind to detach.
        view = Utils.findRequiredView(source, R.id.btnDismiss, "method 'btnDismissClick'");
        viewBtnDismiss = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnDismissClick();
            }
        });
    }

    @Override
    public void unbind() {
        WebviewDialogFragment target = this.target;
        // A repeated unbind throws, because target has already been cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleTextView = null;

        viewBtnDismiss.setOnClickListener(null);
        viewBtnDismiss = null;
    }
}
