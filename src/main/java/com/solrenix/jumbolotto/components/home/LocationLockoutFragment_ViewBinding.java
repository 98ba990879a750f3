/*
 * Extends the base refreshable-content binding to bind LocationLockoutFragment's reason and link
 * text views and its two click targets. The constructor lets the base bind first, then finds each
 * required view and attaches debouncing listeners that call the fragment's handlers. unbind clears
 * this class's fields and listeners before handing off to the base unbind.
 */
package com.solrenix.jumbolotto.components.home;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.JumboBaseRefreshableContentFragment_ViewBinding;
import com.solrenix.jumbolotto.au.play.R;

public class LocationLockoutFragment_ViewBinding extends JumboBaseRefreshableContentFragment_ViewBinding {
    private LocationLockoutFragment target;

    private View webLinkView;

    /**
     * Try Again has no fragment field, so the binding keeps the view itself to detach its listener
     * later.
     */
    private View tryAgainView;

    public LocationLockoutFragment_ViewBinding(final LocationLockoutFragment fragment, View source) {
        super(fragment, source);

        this.target = fragment;
        fragment.txtReason = Utils.findRequiredViewAsType(source, R.id.txtReason, "field 'txtReason'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.txtWebLink, "field 'txtWebLink' and method 'setTxtWebLinkClick'");
        fragment.txtWebLink = Utils.castView(view, R.id.txtWebLink, "field 'txtWebLink'", TextView.class);
        this.webLinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.setTxtWebLinkClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.butTryAgain, "method 'butTryAgainOnClick'");
        this.tryAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.butTryAgainOnClick();
            }
        });
    }

    @Override
    public void unbind() {
        LocationLockoutFragment fragment = this.target;
        // A repeat unbind throws here, before the base unbind runs.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        fragment.txtReason = null;
        fragment.txtWebLink = null;
        this.webLinkView.setOnClickListener(null);
        this.webLinkView = null;
        this.tryAgainView.setOnClickListener(null);
        this.tryAgainView = null;

        // Runs after this class's cleanup, the reverse of the constructor, where the base binds
        // first.
        super.unbind();
    }
}
