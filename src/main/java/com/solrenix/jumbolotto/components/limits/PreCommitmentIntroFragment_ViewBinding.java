/*
 * Connects PreCommitmentIntroFragment to its layout. The title, the info text and both buttons are
 * looked up by id into its fields, and Set Limit and No Limit are wired to onSetLimitClicked and
 * onNoLimitClicked. unbind clears the fields and listeners and may run only once.
 */
package com.solrenix.jumbolotto.components.limits;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class PreCommitmentIntroFragment_ViewBinding implements Unbinder {

    private PreCommitmentIntroFragment fragment;

    private View setLimitView;

    private View noLimitView;

    public PreCommitmentIntroFragment_ViewBinding(final PreCommitmentIntroFragment fragment, View view) {
        this.fragment = fragment;

        fragment.txtTitle = Utils.findRequiredViewAsType(view, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        fragment.txtInfo = Utils.findRequiredViewAsType(view, R.id.txtInfo, "field 'txtInfo'", TextView.class);

        // The description names both the field and the click method, so an error about a missing
        // id shows which binding failed.
        View btnSetLimit = Utils.findRequiredView(view, R.id.btnSetLimit, "field 'btnSetLimit' and method 'onSetLimitClicked'");
        fragment.btnSetLimit = Utils.castView(btnSetLimit, R.id.btnSetLimit, "field 'btnSetLimit'", Button.class);
        setLimitView = btnSetLimit;

        // Ignores taps that arrive before the main thread has handled the current click.
        setLimitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onSetLimitClicked();
            }
        });

        View btnNoLimit = Utils.findRequiredView(view, R.id.btnNoLimit, "field 'btnNoLimit' and method 'onNoLimitClicked'");
        fragment.btnNoLimit = Utils.castView(btnNoLimit, R.id.btnNoLimit, "field 'btnNoLimit'", Button.class);
        noLimitView = btnNoLimit;

        // For No Limit, the view model's Idle check also guards against a second request.
        noLimitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onNoLimitClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PreCommitmentIntroFragment fragment = this.fragment;
        if (fragment == null) {
            // A second unbind throws, because the first one cleared the fragment reference.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;

        fragment.txtTitle = null;
        fragment.txtInfo = null;
        fragment.btnSetLimit = null;
        fragment.btnNoLimit = null;

        // Removing the listeners stops the buttons from calling into a fragment whose views are
        // gone.
        setLimitView.setOnClickListener(null);
        setLimitView = null;

        noLimitView.setOnClickListener(null);
        noLimitView = null;
    }
}
