/*
 * Assigns MyDetailsFragment's tab layout and pager from the inflated view, and nulls them in
 * unbind. Each lookup fails with the quoted field name when its id is missing or has the wrong
 * type.
 */
package com.solrenix.jumbolotto.components.account.details;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.solrenix.jumbolotto.au.play.R;

public class MyDetailsFragment_ViewBinding implements Unbinder {

    private MyDetailsFragment target;

    public MyDetailsFragment_ViewBinding(MyDetailsFragment target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MyDetailsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes a repeated unbind throw "Bindings already cleared."
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
