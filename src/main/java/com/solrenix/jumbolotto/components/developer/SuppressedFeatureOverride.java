/*
 * Shows a list with one row per AppFeature value plus an extra leading AppFeature.UNKNOWN row
 * created with the flag set to true. Each row is given the injected SegmentManager. segmentManager
 * is set through injectDependencies, and the adapter is built in onViewCreated, where it reads
 * that field while creating rows, so injection must come first.
 */
package com.solrenix.jumbolotto.components.developer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.common.recycler.PagingDisplayItemAdapter;
import com.solrenix.jumbolotto.components.developer.recycler.SuppressedFeatureDisplayItem;
import com.solrenix.jumbolotto.components.developer.recycler.SuppressedFeatureViewHolder;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.services.dto.AppFeature;

import app.core.api.Marker;

import java.util.ArrayList;

public class SuppressedFeatureOverride extends BaseFragment implements Marker {

    /**
     * Filled by SuppressedFeatureOverrideMembersInjector and handed to every display item.
     */
    SegmentManager segmentManager;

    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    FeatureListAdapter adapter;

    public static SuppressedFeatureOverride newSuppressedFeatureOverride() {
        return new SuppressedFeatureOverride();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_suppressed_features_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager manager = new LinearLayoutManager(view.getContext());

        mRecycler.setLayoutManager(manager);

        // A new adapter is created each time the view is created, so the rows are rebuilt from
        // scratch after view recreation.
        adapter = new FeatureListAdapter();
        mRecycler.setAdapter(adapter);
        // Rows are built right away, so the list is full as soon as the view appears.
        adapter.refreshItems();
    }

    @Override
    public void injectDependencies() {
        ComponentHolder.componentFor(getActivity()).injectSuppressedFeatureOverride(this);
    }

    @Override
    public String getToolbarTitle() {
        // A fixed literal title, not a string resource.
        return "Suppressed Feature Override";
    }

    private class FeatureListAdapter extends PagingDisplayItemAdapter {

        FeatureListAdapter() {
            registerViewHolder(SuppressedFeatureViewHolder.class);
        }

        @Override
        protected void refreshItems() {
            // The item count is AppFeature.values().length + 1. If UNKNOWN is itself one of the
            // values, it appears twice: once with true at the top and once with false in the loop.
            ArrayList items = new ArrayList<>();

            items.add(new SuppressedFeatureDisplayItem(AppFeature.UNKNOWN, true, segmentManager));
            for (AppFeature feature : AppFeature.values()) {
                items.add(new SuppressedFeatureDisplayItem(feature, false, segmentManager));
            }
            updateItems(items);
        }
    }

}
