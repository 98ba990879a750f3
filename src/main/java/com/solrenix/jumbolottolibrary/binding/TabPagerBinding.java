/*
 * Binds a tabbed pager screen whose root is itself a LoadingCoverLayout holding a content layout,
 * a ViewPager2, a tab layout and a toolbar with a title. inflate builds
 * R.layout.layout_tabpager_cover_toolbar, attaches it if asked and passes the root to bind. bind
 * checks content_layout, then casts the root, then checks view_pager, tab_layout, Toolbar and
 * Toolbar_title, returning an instance only when all are present.
 */
package com.solrenix.jumbolottolibrary.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.solrenix.jumbolottolibrary.R;
import com.solrenix.jumbolottolibrary.ui.JumboTabLayout;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;

public final class TabPagerBinding {
    /**
     * Holds the same object as loadingCover, since bind passes the cast root for both.
     */
    private final LoadingCoverLayout rootView;

    public final LoadingCoverLayout loadingCover;

    public final ViewPager2 viewPager;

    public final JumboTabLayout tabLayout;

    private TabPagerBinding(
        LoadingCoverLayout rootView,
        LinearLayout contentLayout,
        LoadingCoverLayout loadingCover,
        ViewPager2 viewPager,
        JumboTabLayout tabLayout,
        Toolbar toolbar,
        TextView toolbarTitle
    ) {
        this.rootView = rootView;
        this.loadingCover = loadingCover;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    @NonNull
    public LoadingCoverLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes root the layout's own LoadingCoverLayout, which bind later
        // casts; parent supplies only layout params.
        View root = inflater.inflate(R.layout.layout_tabpager_cover_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabPagerBinding bind(@NonNull View rootView) {
        // id holds the last looked-up id, so a missing view is reported by its resource name.
        int id;
        // The first missing view ends the chain. If view_pager is absent, id holds R.id.view_pager
        // at the throw, and the tab layout and toolbar are not checked.
        missingId: {
            id = R.id.content_layout;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout != null) {
                // The root itself is the loading cover.
                LoadingCoverLayout loadingCover = (LoadingCoverLayout) rootView;

                id = R.id.view_pager;
                ViewPager2 viewPager = rootView.findViewById(id);
                if (viewPager != null) {
                    id = R.id.tab_layout;
                    JumboTabLayout tabLayout = rootView.findViewById(id);
                    if (tabLayout != null) {
                        id = R.id.Toolbar;
                        Toolbar toolbar = rootView.findViewById(id);
                        if (toolbar != null) {
                            id = R.id.Toolbar_title;
                            TextView toolbarTitle = rootView.findViewById(id);
                            if (toolbarTitle != null) {
                                // loadingCover is passed twice, so getRootView() and the
                                // loadingCover field return the same instance.
                                return new TabPagerBinding(loadingCover, contentLayout, loadingCover, viewPager, tabLayout, toolbar, toolbarTitle);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name of the id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
