/*
 * Finds the dialog's toolbar and submit overlay by id and stores them in its package-private
 * fields. unbind clears both.
 */
package com.solrenix.jumbolotto.components.limits;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class PreCommitmentDialogFragment_ViewBinding implements Unbinder {

    private PreCommitmentDialogFragment fragment;

    public PreCommitmentDialogFragment_ViewBinding(PreCommitmentDialogFragment fragment, View view) {
        this.fragment = fragment;

        // Throws if either id is missing from the layout or the view has a different type.
        fragment.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        fragment.submitOverlay = Utils.findRequiredViewAsType(view, R.id.submitOverlay, "field 'submitOverlay'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        PreCommitmentDialogFragment fragment = this.fragment;
        if (fragment == null) {
            // A second unbind throws, because the first one cleared the fragment reference.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;

        fragment.toolbar = null;
        fragment.submitOverlay = null;
    }
}
