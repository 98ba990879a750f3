/*
 * Lists the analytics events recorded by AnalyticsAudit in a RecyclerView, with toolbar actions to
 * filter them by provider or to clear them. onCreate creates the adapter. onViewCreated attaches
 * it and wires the toolbar menu. onResume loads the full event list. Menu clicks lead either to
 * clearAllEvents, or to the provider dialog, whose choice goes to showAllEvents or
 * filterEventsByProvider. analyticsAudit is set through injectDependencies and must be present
 * before onResume or any menu action reads it.
 */
package com.solrenix.jumbolotto.components.developer;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.developer.recycler.AnalyticsLogEntryDisplayItem;
import com.solrenix.jumbolotto.components.developer.recycler.AnalyticsLogEntryViewHolder;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolottolibrary.utils.AnalyticsAudit;
import com.solrenix.jumbolottolibrary.utils.AnalyticsLogEventDTO;
import com.solrenix.jumbolottolibrary.utils.AnalyticsLogEventDTO.Provider;
import com.solrenix.util.recyclerview.displayitem.DiffDisplayItemAdapter;

import app.core.api.Marker;
import app.recycler.decor.DividerDecoration;
import com.solrenix.util.misc.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsFragment extends BaseFragment implements Marker {

    /**
     * Source of the events; it is filled by AnalyticsFragmentMembersInjector and read on every
     * resume, filter and clear.
     */
    AnalyticsAudit analyticsAudit;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    AnalyticsLogAdapter adapter;

    public static AnalyticsFragment newAnalyticsFragment() {
        return new AnalyticsFragment();
    }

    /**
     * The stored events are cleared first, then the adapter gets a fresh empty list, so the screen
     * and the store stay in step.
     */
    private void clearAllEvents() {
        analyticsAudit.clearAllEvents();
        adapter.setEvents(new ArrayList<>());
        // notifyDataSetChanged forces a full redraw on top of whatever updateItems in the adapter
        // already signalled.
        adapter.notifyDataSetChanged();
    }

    private void showAllEvents() {
        adapter.setEvents(analyticsAudit.getEvents());
        adapter.notifyDataSetChanged();
    }

    /**
     * The dialog rows are "all providers" at index 0, followed by one row per Provider in values()
     * order. onProviderSelected depends on that offset of one.
     */
    private void showProviderFilterDialog() {
        FragmentActivity activity = getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.analytics_audit_choose_provider);

        List<String> options = new ArrayList<>();
        options.add(getString(R.string.analytics_audit_all_providers));

        Provider[] providers = Provider.values();
        for (Provider provider : providers) {
            options.add(getString(provider.getDescResId()));
        }

        final CharSequence[] items = options.toArray(new String[options.size()]);
        builder.setItems(items, this::onProviderSelected);
        builder.show();
    }

    /**
     * which is the tapped row index. For example, which = 2 maps to Provider.values()[1], the
     * second provider, because row 0 is the "all" entry.
     */
    private void onProviderSelected(DialogInterface dialog, int which) {
        if (which == 0) {
            // All. Show all events
            showAllEvents();
        } else {
            // Provider. Provide correct value
            Provider provider = Provider.values()[which - 1];
            filterEventsByProvider(provider);
        }
    }

    private void filterEventsByProvider(Provider provider) {
        // Filtering always starts from the complete audit list, not from what is currently shown,
        // so picking one provider after another does not narrow results cumulatively.
        List<AnalyticsLogEventDTO> filteredEvents = AnalyticsLogEventDTO.filter(provider, analyticsAudit.getEvents());
        adapter.setEvents(filteredEvents);
        adapter.notifyDataSetChanged();
    }

    /**
     * Returning true tells the toolbar the click was consumed. Ids outside the two analytics
     * actions return false.
     */
    private boolean onMenuItemClicked(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_filter_analytics:
                showProviderFilterDialog();
                return true;
            case R.id.action_clear_analytics:
                clearAllEvents();
                return true;
        }
        return false;
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.analytics_audit_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created here, not in onViewCreated, so it already exists when
        // onViewCreated and onResume use it and it outlives view recreation.
        adapter = new AnalyticsLogAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_analytics, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded on every resume so that events recorded while the screen was hidden
        // appear. Redrawing relies on updateItems inside setEvents.
        adapter.setEvents(analyticsAudit.getEvents());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new DividerDecoration(getActivity(), R.drawable.gray_divider_vertical));
        mRecyclerView.setAdapter(adapter);

        mToolbar.inflateMenu(R.menu.menu_analytics);
        mToolbar.setOnMenuItemClickListener(this::onMenuItemClicked);
    }

    @Override
    public void injectDependencies() {
        ComponentHolder.componentFor(getActivity()).injectAnalyticsFragment(this);
    }

    /**
     * Keeps the raw event list and turns it into one AnalyticsLogEntryDisplayItem per event for
     * the diffing base adapter.
     */
    static class AnalyticsLogAdapter extends DiffDisplayItemAdapter {

        private List<AnalyticsLogEventDTO> events;

        public AnalyticsLogAdapter() {
            registerViewHolder(AnalyticsLogEntryViewHolder.class);
        }

        void setEvents(List<AnalyticsLogEventDTO> events) {
            // When ObjectUtils.equal reports the new list equal to the current one, the display
            // items are not rebuilt.
            if (!ObjectUtils.equal(this.events, events)) {
                this.events = events;
                buildItems();
            }
        }

        private void buildItems() {
            List items = new ArrayList<>();

            // A null list yields an empty item list rather than an exception.
            if (events != null) {
                for (AnalyticsLogEventDTO e : events) {
                    AnalyticsLogEntryDisplayItem item = new AnalyticsLogEntryDisplayItem(e);
                    items.add(item);
                }
            }
            updateItems(items);
        }

    }

}
