/*
 * Binds the pager fragment's root, view pager, quantity panel and text views from its layout. Taps
 * on the quantity panel are routed to the fragment's gameQuantityPanelClick through a debouncing
 * listener. unbind clears the fields and detaches that listener, and it may be called only once
 * per binding.
 */
package com.solrenix.jumbolotto.components.ticket.creation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.common.ViewPagerHeightWrapContent;

public class GameCardsPagerFragment_ViewBinding implements Unbinder {
    private GameCardsPagerFragment target;

    /**
     * The panel view is kept here as well as in the fragment field, so unbind can still remove its
     * click listener after the fragment's field has been nulled.
     */
    private View gameQuantityPanelView;

    public GameCardsPagerFragment_ViewBinding(final GameCardsPagerFragment target, View source) {
        this.target = target;

        View view;
        target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layoutRoot, "field 'layoutRoot'", ViewGroup.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vprItem, "field 'viewPager'", ViewPagerHeightWrapContent.class);
        // Looked up once as a plain View and then cast, so the same instance serves both as the
        // typed field and as the click target.
        view = Utils.findRequiredView(source, R.id.gameQuantityPanel, "field 'gameQuantityPanel' and method 'gameQuantityPanelClick'");
        target.gameQuantityPanel = Utils.castView(view, R.id.gameQuantityPanel, "field 'gameQuantityPanel'", ViewGroup.class);
        gameQuantityPanelView = view;
        // The debouncing listener ignores a rapid repeat tap, so a quick double tap calls
        // gameQuantityPanelClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gameQuantityPanelClick();
            }
        });
        target.txtPlayGameTitle = Utils.findRequiredViewAsType(source, R.id.txtPlayGameTitle, "field 'txtPlayGameTitle'", TextView.class);
        target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        GameCardsPagerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutRoot = null;
        target.viewPager = null;
        target.gameQuantityPanel = null;
        target.txtPlayGameTitle = null;
        target.txtPrice = null;

        // Removing the listener drops the view's hold on the anonymous listener and, through it,
        // on the fragment it captured.
        gameQuantityPanelView.setOnClickListener(null);
        gameQuantityPanelView = null;
    }
}
