/*
 * Shows the account's ticket history as two swipeable tabs, past (drawn) orders and upcoming
 * orders, each page an order-history list built with its own status filter, analytics screen name
 * and product source. A caller may pick the starting tab through newInstance, which stores the
 * enum ordinal in the arguments; onCreate turns it back into an enum, and onViewCreated wires the
 * pager to the tab strip before jumping to that page. The enum ordinals double as pager positions,
 * so the order of DisplayNames and the adapter's switch cases must stay aligned.
 */
package com.solrenix.jumbolotto.components.ticket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolottolibrary.analytics.segment.ProductSource;
import com.solrenix.jumbolottolibrary.components.OrderManager;

import app.core.api.Labeled;
import app.core.ui.pager.BaseFragmentPagerAdapter;

public class AllTicketsFragment extends BaseFragment implements Labeled {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    /**
     * Tab requested by the caller, or null when newInstance got null, in which case the pager
     * stays on its default first page.
     */
    DisplayNames initialTab;

    /**
     * Only the ordinal is stored, so a null displayName leaves the fragment with no arguments at
     * all rather than an empty bundle.
     */
    public static AllTicketsFragment newInstance(DisplayNames displayName) {
        AllTicketsFragment fragment = new AllTicketsFragment();
        if (displayName != null) {
            Bundle args = new Bundle();
            args.putInt("ARG_DISPLAY_TAB", displayName.ordinal());
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.account_ticket_list_title);
    }

    @Override
    public void injectDependencies() {
        ComponentHolder.componentFor(getActivity()).inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("ARG_DISPLAY_TAB")) {
            // Reverses the ordinal stored by newInstance; DRAWN (0) maps to the past-orders page
            // and UPCOMING (1) to the upcoming page, matching getItem's positions.
            this.initialTab = DisplayNames.values()[arguments.getInt("ARG_DISPLAY_TAB")];
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_all_tickets, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child fragment manager is used so the order-history pages belong to this fragment
        // rather than to the activity.
        TicketPagerAdapter adapter = new TicketPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // Tabs take their labels from the adapter's getPageTitle, so the adapter must be set
        // before this call.
        tabLayout.setupWithViewPager(viewPager);

        // Runs on each view creation, so whenever the argument is present the view opens on that
        // page.
        if (initialTab != null) {
            viewPager.setCurrentItem(initialTab.ordinal());
        }
    }

    @Override
    public String getLabel() {
        return "Ticket History Screen";
    }

    /**
     * Supplies exactly two pages; getCount, getItem and getPageTitle must agree on the positions 0
     * and 1.
     */
    class TicketPagerAdapter extends BaseFragmentPagerAdapter {

        public TicketPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            // Both pages share the same builder settings except the filter, whether actions show,
            // the analytics name and the source.
            OrderHistoryFragment.OrderHistoryFragmentBuilder builder;
            switch (position) {
                case 0:
                    builder = new OrderHistoryFragment.OrderHistoryFragmentBuilder();
                    builder.setTopLevel(false);
                    builder.setCanShowActions(true);
                    builder.setFilter(OrderManager.OrderFilter.ByStatus.past());
                    // The page's own tab title doubles as its test tag, so both pages get distinct
                    // tags.
                    builder.setEspressoTag(getPageTitle(position).toString());
                    builder.setAnalyticsScreenName("Drawn Tickets Screen");
                    builder.setSource(ProductSource.ACCOUNT_PAST_ORDERS);
                    return builder.build();
                case 1:
                    builder = new OrderHistoryFragment.OrderHistoryFragmentBuilder();
                    builder.setTopLevel(false);
                    builder.setCanShowActions(false);
                    builder.setFilter(OrderManager.OrderFilter.ByStatus.upcoming());
                    builder.setEspressoTag(getPageTitle(position).toString());
                    builder.setAnalyticsScreenName("Upcoming Tickets Screen");
                    builder.setSource(ProductSource.ACCOUNT_UPCOMING_ORDERS);
                    return builder.build();
                default:
                    // Any position other than 0 or 1 is outside getCount and is rejected.
                    throw new IndexOutOfBoundsException();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.account_ticket_list_drawn_title);
                case 1:
                    return getString(R.string.account_ticket_list_upcoming_title);
                default:
                    throw new IndexOutOfBoundsException();
            }
        }
    }

    /**
     * Order matters: each constant's ordinal is the pager position of its tab and the value
     * written into the arguments.
     */
    public enum DisplayNames {
        DRAWN,
        UPCOMING
    }

}
