/*
 * Connects FeedbackEntryFragment's view fields to the views of an inflated layout and routes
 * clicks on the action button to onActionClick. The constructor looks up each view by id and
 * stores it on the target. unbind clears those fields and the button listener, and it may run only
 * once.
 */
package com.solrenix.jumbolotto.components.feedback;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class FeedbackEntryFragment_ViewBinding implements Unbinder {
    private FeedbackEntryFragment target;

    private View btnActionView;

    public FeedbackEntryFragment_ViewBinding(final FeedbackEntryFragment target, View source) {
        this.target = target;

        // Each required lookup fails when the id is absent from the layout, and the quoted text
        // names the field in the error.
        target.mSubmitOverlay = Utils.findRequiredView(source, R.id.submitOverlay, "field 'mSubmitOverlay'");
        target.mImgFeedback = Utils.findRequiredViewAsType(source, R.id.imgFeedback, "field 'mImgFeedback'",
                ImageView.class);
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'mTxtTitle'", TextView.class);
        target.mEdtAnonymousContactAddress = Utils.findRequiredViewAsType(source, R.id.edtAnonymousContactAddress,
                "field 'mEdtAnonymousContactAddress'", EditText.class);
        target.mEdtFeedback = Utils.findRequiredViewAsType(source, R.id.edtFeedback, "field 'mEdtFeedback'",
                EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnAction, "field 'mBtnAction' and method 'onActionClick'");
        target.mBtnAction = Utils.castView(view, R.id.btnAction, "field 'mBtnAction'", Button.class);
        // Kept so that unbind can remove the click listener; the fragment's own button field is
        // cleared separately.
        btnActionView = view;
        // The debouncing listener suppresses taps that come in quick succession. This adds to the
        // fragment's own SubmitState guard.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActionClick();
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackEntryFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSubmitOverlay = null;
        target.mImgFeedback = null;
        target.mTxtTitle = null;
        target.mEdtAnonymousContactAddress = null;
        target.mEdtFeedback = null;
        target.mBtnAction = null;

        btnActionView.setOnClickListener(null);
        btnActionView = null;
    }
}
