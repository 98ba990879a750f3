package com.solrenix.jumbolotto;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A fragment whose content sits in a pull-to-refresh layout. The subclass creates the content
 * view, loads it in {@link #loadContent(LoadDataSource)} and reports the end of a load with
 * {@link #onLoadComplete()} or {@link #showError(String)}. Tapping the error loads again.
 */
public abstract class JumboBaseRefreshableContentFragment extends BaseFragment {

    /** Why a load was started. */
    public enum LoadDataSource {
        AUTOMATIC, MANUAL_REFRESH, RESUME_STATE, ERROR_RETRY
    }

    private SwipeRefreshLayout refreshLayout;

    private TextView errorView;

    /** True when content is already shown, so a failed reload keeps it. */
    protected abstract boolean hasContent();

    protected abstract void loadContent(LoadDataSource dataSource);

    /** The content view, created for (not attached to) the refresh layout. */
    protected abstract View createContentView(SwipeRefreshLayout refreshLayout, LayoutInflater inflater);

    /** Whether the screen shows a toolbar title of its own. */
    public boolean hasToolbarTitle() {
        return true;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        refreshLayout = new SwipeRefreshLayout(inflater.getContext());
        refreshLayout.setOnRefreshListener(() -> loadData(LoadDataSource.MANUAL_REFRESH));
        refreshLayout.addView(createContentView(refreshLayout, inflater));
        root.addView(refreshLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        errorView = new TextView(inflater.getContext());
        errorView.setGravity(Gravity.CENTER);
        errorView.setVisibility(View.GONE);
        errorView.setOnClickListener(v -> loadData(LoadDataSource.ERROR_RETRY));
        root.addView(errorView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        // After the subclass's onViewCreated, which sets up what loadContent uses.
        super.onViewStateRestored(savedInstanceState);
        loadData(hasContent() ? LoadDataSource.RESUME_STATE : LoadDataSource.AUTOMATIC);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        refreshLayout = null;
        errorView = null;
    }

    /** Starts a load; a manual refresh shows the refresh spinner until the load ends. */
    protected void loadData(LoadDataSource dataSource) {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            refreshLayout.setRefreshing(dataSource == LoadDataSource.MANUAL_REFRESH);
        }
        loadContent(dataSource);
    }

    protected void onLoadComplete() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
        }
    }

    /** Shows the message in place of the content, or as a toast when content is already shown. */
    protected void showError(String message) {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.setRefreshing(false);
        if (hasContent()) {
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
        } else {
            errorView.setText(message);
            errorView.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
    }

    /** {@link #showError(String)} with a second line telling the user what to do. */
    protected void showErrorWithDetail(String message, String detail) {
        showError(detail == null ? message : message + "\n" + detail);
    }

    protected void setRefreshEnabled(boolean enabled) {
        if (refreshLayout != null) {
            refreshLayout.setEnabled(enabled);
        }
    }
}
