/*
 * Wires a FeedbackViewHolder to its inflated view. It fills the two panel fields and routes clicks
 * on both feedback buttons to the same onFeedbackClick. It keeps the button views so that unbind
 * can detach their listeners and release every reference.
 */
package com.solrenix.jumbolotto.components.checkout.recycler;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class FeedbackViewHolder_ViewBinding implements Unbinder {
    private FeedbackViewHolder target;

    private View btnFeedbackView;

    private View btnSocialFeedbackView;

    public FeedbackViewHolder_ViewBinding(final FeedbackViewHolder target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw if the id is absent from the layout or has another type;
        // the text names the field or method in that error.
        target.defaultMotivation = Utils.findRequiredViewAsType(source, R.id.defaultMotivation, "field 'defaultMotivation'", ViewGroup.class);
        target.socialMotivation = Utils.findRequiredViewAsType(source, R.id.socialMotivation, "field 'socialMotivation'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.btnFeedback, "method 'onFeedbackClick'");
        this.btnFeedbackView = view;
        // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not
        // send two callbacks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFeedbackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSocialFeedback, "method 'onFeedbackClick'");
        this.btnSocialFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFeedbackClick();
            }
        });

    }

    @Override
    public void unbind() {
        FeedbackViewHolder target = this.target;
        // A second unbind throws; target is cleared first so that this check holds on later calls.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.defaultMotivation = null;
        target.socialMotivation = null;
        // Removing the listeners stops the button views from keeping the holder reachable through
        // the anonymous listeners that captured it.
        this.btnFeedbackView.setOnClickListener(null);
        this.btnFeedbackView = null;
        this.btnSocialFeedbackView.setOnClickListener(null);
        this.btnSocialFeedbackView = null;

    }
}
