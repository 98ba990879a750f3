/*
 * Binds the recurring tickets session screen, a ConstraintLayout with a loading cover, a
 * RecyclerView, a themed swipe-refresh layout, a toolbar and toolbar title text. bind() requires
 * all five ids, checked in the order loadingCover, recycler, srLayout, toolbar, toolbar_title, and
 * reports the first absent one by resource name. The binding keeps the root and three child views
 * as fields. The toolbar and title are checked but reachable only through getRoot().
 */
package com.solrenix.jumbolotto.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;
import com.solrenix.jumbolottolibrary.ui.ThemedSwipeRefreshLayout;

/**
 * Layout binding for <code>session_recurring_tickets.xml</code>
 */
public final class SessionRecurringTicketsBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LoadingCoverLayout loadingCover;

    @NonNull
    public final RecyclerView recycler;

    /**
     * Field named after the srLayout id rather than after the local swipeRefresh variable used in
     * bind().
     */
    @NonNull
    public final ThemedSwipeRefreshLayout srLayout;

    @SuppressLint({"ResourceType", "RedundantSuppression"})
    @NonNull
    public static SessionRecurringTicketsBinding bind(@NonNull View view) {
        // Set before every lookup so the final throw names the first id whose findViewById
        // returned null.
        int id;
        missingId:
        {
            id = R.id.loadingCover;
            LoadingCoverLayout loadingCover = view.findViewById(R.id.loadingCover);
            if (loadingCover == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = view.findViewById(R.id.recycler);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.srLayout;
            ThemedSwipeRefreshLayout swipeRefresh = view.findViewById(R.id.srLayout);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = view.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = view.findViewById(R.id.toolbar_title);
            if (toolbarTitle == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed. A root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new SessionRecurringTicketsBinding((ConstraintLayout) view, loadingCover, recycler, swipeRefresh, toolbar, toolbarTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static SessionRecurringTicketsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters. The view joins it solely through the addView
        // below, which needs a non-null parent.
        View view = inflater.inflate(R.layout.session_recurring_tickets, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private SessionRecurringTicketsBinding(@NonNull ConstraintLayout rootView, @NonNull LoadingCoverLayout loadingCover, @NonNull RecyclerView recycler, @NonNull ThemedSwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.loadingCover = loadingCover;
        this.recycler = recycler;
        this.srLayout = swipeRefresh;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
