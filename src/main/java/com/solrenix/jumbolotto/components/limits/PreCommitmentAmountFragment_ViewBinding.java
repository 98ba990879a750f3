/*
 * Connects PreCommitmentAmountFragment to its inflated layout. The constructor finds each required
 * view by id, stores it in the fragment's package-private fields, and hooks Confirm and Cancel to
 * onConfirmClicked and onCancelClick. unbind undoes all of this and may run only once for each
 * binding.
 */
package com.solrenix.jumbolotto.components.limits;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solrenix.jumbolotto.au.play.R;

public class PreCommitmentAmountFragment_ViewBinding implements Unbinder {

    private PreCommitmentAmountFragment fragment;

    /**
     * The button views are kept so that unbind can remove their click listeners.
     */
    private View confirmView;

    private View cancelView;

    public PreCommitmentAmountFragment_ViewBinding(final PreCommitmentAmountFragment fragment, View view) {
        this.fragment = fragment;

        // Each lookup throws if the id is missing or the view has a different type; the quoted
        // description names the field in that error.
        fragment.txtTitle = Utils.findRequiredViewAsType(view, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        fragment.txtInfo = Utils.findRequiredViewAsType(view, R.id.txtInfo, "field 'txtInfo'", TextView.class);

        View btnConfirm = Utils.findRequiredView(view, R.id.btnConfirm, "field 'btnConfirm' and method 'onConfirmClicked'");
        fragment.btnConfirm = Utils.castView(btnConfirm, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
        confirmView = btnConfirm;

        // The debouncing listener ignores taps that arrive before the main thread has handled the
        // current click, so a quick double tap runs validation once.
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onConfirmClicked();
            }
        });

        View btnCancel = Utils.findRequiredView(view, R.id.btnCancel, "field 'btnCancel' and method 'onCancelClick'");
        fragment.btnCancel = Utils.castView(btnCancel, R.id.btnCancel, "field 'btnCancel'", Button.class);
        cancelView = btnCancel;

        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onCancelClick();
            }
        });

        fragment.txtInput = Utils.findRequiredViewAsType(view, R.id.txtLimit, "field 'txtInput'", TextInputLayout.class);
        fragment.mTxtInputField = Utils.findRequiredViewAsType(view, R.id.txtInputField, "field 'mTxtInputField'", TextInputEditText.class);
    }

    @Override
    public void unbind() {
        PreCommitmentAmountFragment fragment = this.fragment;
        if (fragment == null) {
            // A second unbind throws, because the first one cleared the fragment reference.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;

        fragment.txtTitle = null;
        fragment.txtInfo = null;
        fragment.btnConfirm = null;
        fragment.btnCancel = null;
        fragment.txtInput = null;
        fragment.mTxtInputField = null;

        // Removing the listeners stops the buttons from calling into the fragment after unbinding.
        confirmView.setOnClickListener(null);
        confirmView = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
