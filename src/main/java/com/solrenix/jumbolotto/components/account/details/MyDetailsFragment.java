/*
 * Hosts the My Details screen as tabs in a ViewPager linked to a TabLayout. onCreate builds
 * MyDetailsPagerAdapter, whose tab list depends on SegmentManager feature checks, so
 * segmentManager must already be injected by then. onActivityCreated attaches the adapter once per
 * pager and may select a starting tab from the arguments. Back presses go to ViewPagerBackHandler
 * first; it holds the pager only between onViewCreated and onDestroyView.
 */
package com.solrenix.jumbolotto.components.account.details;

import android.content.Context;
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
import com.solrenix.jumbolotto.components.account.verification.AccountVerificationFragment;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.services.dto.AppFeature;
import com.solrenix.util.misc.TextFactoryKt;

import app.core.api.Labeled;
import app.fragment.ViewPagerBackHandler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyDetailsFragment extends BaseFragment implements Labeled {

    /**
     * Class name set on the root view under R.id.espresso in onViewCreated.
     */
    public static final String FRAGMENT_TAG = MyDetailsFragment.class.getName();
    @Inject
    SegmentManager segmentManager;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    MyDetailsPagerAdapter pagerAdapter;

    /**
     * isBackHandled asks this helper first; it receives the pager in onViewCreated and loses it in
     * onDestroyView.
     */
    ViewPagerBackHandler pagerHelper = new ViewPagerBackHandler();

    public static MyDetailsFragment newInstance() {
        return new MyDetailsFragment();
    }

    /**
     * tabIndex is expected to be one of the codes 100 to 103 matched in onActivityCreated; any
     * other value is stored but selects nothing.
     */
    public static MyDetailsFragment newInstanceWithTab(int tabIndex) {
        MyDetailsFragment fragment = MyDetailsFragment.newInstance();
        Bundle args = new Bundle();
        args.putInt("first_tab", tabIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isBackHandled() {
        // The || short-circuits, so the base class only handles back when the pager helper did not
        // consume it.
        return pagerHelper.handleBack() || super.isBackHandled();
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.my_details_title);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Skips setup when this pager already has an adapter. The offscreen limit equals the tab
        // count, so every tab's fragment stays alive; for example, four tabs give a limit of 4.
        if (viewPager.getAdapter() == null) {
            viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
            viewPager.setAdapter(pagerAdapter);
            // Check the args if a specific tab is to be selected
            if (savedInstanceState == null && getArguments() != null && getArguments().containsKey("first_tab")) {
                int openTab = getArguments().getInt("first_tab");
                // Maps codes to tab ids: 100 to verification (3), 101 to info (0), 102 to change
                // password (2), 103 to communications (1). A hidden tab gives -1, which ViewPager
                // clamps to the first page.
                switch (openTab) {
                    case 100:
                        viewPager.setCurrentItem(pagerAdapter.getPositionOfId(3L));
                        break;
                    case 101:
                        viewPager.setCurrentItem(pagerAdapter.getPositionOfId(0L));
                        break;
                    case 102:
                        viewPager.setCurrentItem(pagerAdapter.getPositionOfId(2L));
                        break;
                    case 103:
                        viewPager.setCurrentItem(pagerAdapter.getPositionOfId(1L));
                        break;
                }
            }
            // Linked after the adapter is set, so the tabs are created from its titles.
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per fragment instance and reused when the view is recreated. The child
        // fragment manager makes the tab fragments children of this fragment.
        pagerAdapter = new MyDetailsPagerAdapter(getContext(), getChildFragmentManager());
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_details, container, false);
    }

    @Override
    public void onDestroyView() {
        // Cleared before the view goes, so the helper does not keep the destroyed pager.
        pagerHelper.setPager(null);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setTag(R.id.espresso, MyDetailsFragment.FRAGMENT_TAG);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        pagerHelper.setPager(viewPager);
    }

    @Override
    public void injectDependencies() {
        ComponentHolder.componentFor(getActivity()).injectMyDetails(this);
    }

    @Override
    public String getLabel() {
        return "My Details Screen";
    }

    /**
     * The tab list is fixed at construction. Info and change password are always present;
     * communications and verification appear only when their features are allowed. Ids stay fixed
     * while positions shift: with communications off and verification on, ids 0, 2 and 3 sit at
     * positions 0, 1 and 2.
     */
    class MyDetailsPagerAdapter extends app.core.ui.pager.PagerAdapter {

        public MyDetailsPagerAdapter(Context context, FragmentManager fm) {
            super(context, fm);

            List<app.core.ui.pager.PagerAdapter.PagerItem> items = new ArrayList<>();

            app.core.ui.pager.PagerAdapter.PagerItem.Builder infoTab = app.core.ui.pager.PagerAdapter.PagerItem.builder();
            infoTab.setId(0L);
            infoTab.setFragmentProvider(this::createInfoFragment);
            infoTab.setTitle(TextFactoryKt.textRes(R.string.my_details_info_title));
            items.add(infoTab.build());

            if (segmentManager.canUse(AppFeature.MANAGE_NOTIFICATION_SETTINGS)) {
                app.core.ui.pager.PagerAdapter.PagerItem.Builder commsTab = app.core.ui.pager.PagerAdapter.PagerItem.builder();
                commsTab.setId(1L);
                commsTab.setFragmentProvider(CommunicationPreferencesFragment::newInstance);
                commsTab.setTitle(TextFactoryKt.textRes(R.string.my_details_communications_preferences_title));
                items.add(commsTab.build());
            }

            app.core.ui.pager.PagerAdapter.PagerItem.Builder changePasswordTab = app.core.ui.pager.PagerAdapter.PagerItem.builder();
            changePasswordTab.setId(2L);
            changePasswordTab.setFragmentProvider(ChangePasswordFragment::newInstance);
            changePasswordTab.setTitle(TextFactoryKt.textRes(R.string.my_details_change_password_title));
            items.add(changePasswordTab.build());

            if (segmentManager.canUse(AppFeature.VERIFICATION)) {
                app.core.ui.pager.PagerAdapter.PagerItem.Builder verificationTab = app.core.ui.pager.PagerAdapter.PagerItem.builder();
                verificationTab.setId(3L);
                verificationTab.setFragmentProvider(this::createVerificationFragment);
                verificationTab.setTitle(TextFactoryKt.textRes(R.string.my_details_verify_title));
                items.add(verificationTab.build());
            }
            setItems(items);
        }

        private Fragment createInfoFragment() {
            // Without ACCOUNT_DETAILS_MANAGE, the info tab shows ContactSupportFragment instead of
            // MyInfoFragment.
            if (segmentManager.canUse(AppFeature.ACCOUNT_DETAILS_MANAGE)) {
                return MyInfoFragment.newInstance();
            }
            return ContactSupportFragment.newInstance();
        }

        /** Position of the tab with this id, or -1 when that tab is not shown. */
        int getPositionOfId(long id) {
            // Linear scan over at most four tabs; for example, id 3 in the list [0, 2, 3] gives
            // position 2.
            for (int i = 0; i < getCount(); i++) {
                if (getItemId(i) == id) {
                    return i;
                }
            }
            return -1;
        }

        private Fragment createVerificationFragment() {
            // Hands this outer fragment's child fragment manager to the verification fragment, not
            // the adapter's.
            return AccountVerificationFragment.Companion.newInstance(MyDetailsFragment.this.getChildFragmentManager());
        }

    }
}
