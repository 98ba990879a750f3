package com.solrenix.jumbolottolibrary.binding;

import android.view.View;

import com.solrenix.jumbolottolibrary.ui.JumboTabLayout;

import java.util.Objects;

/**
 * A view binding for a layout whose root is a {@link JumboTabLayout}.
 */
public final class TabLayoutBinding {
    public final JumboTabLayout tabLayout;

    private TabLayoutBinding(JumboTabLayout rootView, JumboTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    public static TabLayoutBinding bind(View rootView) {
        // A cast of null would succeed and yield a null tabLayout. Null is rejected here instead,
        // with a NullPointerException naming "rootView".
        Objects.requireNonNull(rootView, "rootView");
        return new TabLayoutBinding((JumboTabLayout) rootView, (JumboTabLayout) rootView);
    }
}
