/*
 * Finds the pager recycler, the title text and the tab layout of a
 * HorizontalImagePagerTabsViewHolder by id and assigns them to its fields; unbind clears those
 * fields and the stored holder.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.solrenix.jumbolotto.au.play.R;

public class HorizontalImagePagerTabsViewHolder_ViewBinding implements Unbinder {
    private HorizontalImagePagerTabsViewHolder target;

    public HorizontalImagePagerTabsViewHolder_ViewBinding(HorizontalImagePagerTabsViewHolder target, View source) {
        this.target = target;

        // Each required lookup throws if its id is missing or its view has another type, and the
        // error message names the field.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'mTxtTitle'", TextView.class);
        target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    }

    @Override
    public void unbind() {
        HorizontalImagePagerTabsViewHolder target = this.target;
        // A second unbind throws IllegalStateException instead of clearing fields that are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.mTxtTitle = null;
        target.mTabs = null;
    }
}
