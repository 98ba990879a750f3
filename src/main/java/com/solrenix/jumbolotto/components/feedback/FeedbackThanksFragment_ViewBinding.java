/*
 * Binds FeedbackThanksFragment's views and click handlers from an inflated layout, and later
 * undoes the binding. The constructor looks up each required view by id, casts it into the
 * fragment's fields, and attaches debouncing click listeners that forward to the fragment. unbind
 * nulls those fields and detaches the listeners. The binding keeps the clicked views itself, so it
 * can remove their listeners even though btnAction and btbRateUs have no field on the fragment.
 */
package com.solrenix.jumbolotto.components.feedback;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class FeedbackThanksFragment_ViewBinding implements Unbinder {
    private FeedbackThanksFragment target;

    /**
     * Each view that carries a listener is kept here, so unbind can detach it without going
     * through the fragment.
     */
    private View callLocalView;

    private View callInternationalView;

    private View actionButtonView;

    private View rateUsView;

    public FeedbackThanksFragment_ViewBinding(final FeedbackThanksFragment fragment, View source) {
        this.target = fragment;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given type;
        // the quoted string names the field in that error.
        fragment.mLayoutFeedbackPrompt = Utils.findRequiredViewAsType(source, R.id.layoutPlayStoreFeedback, "field 'mLayoutFeedbackPrompt'", ViewGroup.class);
        fragment.mLayoutSupportPrompt = Utils.findRequiredViewAsType(source, R.id.layoutSupportPrompt, "field 'mLayoutSupportPrompt'", ViewGroup.class);
        fragment.mTxtContactUs = Utils.findRequiredViewAsType(source, R.id.txtContactUs, "field 'mTxtContactUs'", TextView.class);
        View view;
        // This view is both a field and a click target, so it is found once and cast separately.
        // The local and international call views share onCallClicked, which receives the clicked
        // view as its argument.
        view = Utils.findRequiredView(source, R.id.txtCallLocal, "field 'mTxtCallLocal' and method 'onCallClicked'");
        fragment.mTxtCallLocal = Utils.castView(view, R.id.txtCallLocal, "field 'mTxtCallLocal'", TextView.class);
        this.callLocalView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
        // run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onCallClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtCallInternational, "field 'mTxtCallInternational' and method 'onCallClicked'");
        fragment.mTxtCallInternational = Utils.castView(view, R.id.txtCallInternational, "field 'mTxtCallInternational'", TextView.class);
        this.callInternationalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onCallClicked(v);
            }
        });
        fragment.mTxtCallHours = Utils.findRequiredViewAsType(source, R.id.txtCallHours, "field 'mTxtCallHours'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnAction, "method 'onActionClick'");
        this.actionButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onActionClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btbRateUs, "method 'onRateUsClicked'");
        this.rateUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onRateUsClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackThanksFragment fragment = this.target;
        // A second unbind throws, since target was cleared by the first.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        fragment.mLayoutFeedbackPrompt = null;
        fragment.mLayoutSupportPrompt = null;
        fragment.mTxtContactUs = null;
        fragment.mTxtCallLocal = null;
        fragment.mTxtCallInternational = null;
        fragment.mTxtCallHours = null;
        // Listeners are removed so the views hold no reference back to the fragment through the
        // anonymous listener classes.
        this.callLocalView.setOnClickListener(null);
        this.callLocalView = null;
        this.callInternationalView.setOnClickListener(null);
        this.callInternationalView = null;
        this.actionButtonView.setOnClickListener(null);
        this.actionButtonView = null;
        this.rateUsView.setOnClickListener(null);
        this.rateUsView = null;
    }
}
