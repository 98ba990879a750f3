package com.solrenix.jumbolotto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A refreshable fragment whose content is one list. The subclass supplies the adapter and may
 * decorate the list before calling super.setupRecycler.
 */
public abstract class JumboBaseRecyclerFragment<A extends RecyclerView.Adapter<?>>
        extends JumboBaseRefreshableContentFragment {

    private A adapter;

    protected abstract A createAdapter(Context context);

    /** Sets a vertical layout manager and the adapter. */
    protected void setupRecycler(Context context, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    public A getAdapter() {
        return adapter;
    }

    @Override
    protected boolean hasContent() {
        return adapter != null && adapter.getItemCount() > 0;
    }

    @Override
    protected View createContentView(SwipeRefreshLayout refreshLayout, LayoutInflater inflater) {
        Context context = inflater.getContext();
        RecyclerView recyclerView = new RecyclerView(context);
        if (adapter == null) {
            adapter = createAdapter(context);
        }
        setupRecycler(context, recyclerView);
        return recyclerView;
    }
}
