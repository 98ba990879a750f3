package com.solrenix.jumbolotto;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.account.AccountFragment;
import com.solrenix.jumbolotto.components.account.QueueFragment;
import com.solrenix.jumbolotto.components.cart.CartFragment;
import com.solrenix.jumbolotto.components.common.NavBarFragment;
import com.solrenix.jumbolotto.components.feedback.FeedbackFragment;
import com.solrenix.jumbolotto.components.notifications.NotificationsOverlayFragment;
import com.solrenix.jumbolotto.components.play.PlayTabsFragment;
import com.solrenix.jumbolotto.components.results.ResultsListFragment;
import com.solrenix.jumbolotto.components.ticket.AllTicketsFragment;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.services.dto.event.FeedbackSource;

import app.fragment.BackHandling;
import app.ui.fragment.ProviderFragmentFactory;

/**
 * The launcher and main screen: the bottom navigation bar (NavBarFragment) and the content of the
 * selected tab above it, with the in-app notifications overlay in between. Tab requests come as
 * intents (createIntent, through onNewIntent when the activity already runs); other launch intents
 * go to the DeepLinkHandler.
 */
public class MainActivity extends BaseActivity implements NavBarFragment.NavigationCallback {

    private static final String EXTRA_ITEM_ID = MainActivity.class.getName() + ".EXTRA_ITEM_ID";
    private static final String EXTRA_SECONDARY_DATA = MainActivity.class.getName() + ".EXTRA_SECONDARY_DATA";
    private static final String STATE_ITEM_ID = "selectedItemId";
    private static final String NAV_BAR_TAG = "NavBarFragment";
    private static final String TAB_TAG = "MainTab";

    AppNavigator navigator;

    DeepLinkHandler deepLinkHandler;

    /** Supplies the fragments with constructor arguments (NavBarFragment, PlayTabsFragment...). */
    ProviderFragmentFactory fragmentFactory;

    /** The tab whose content is shown, or 0 before the first one. */
    private int currentItemId;

    /** A tab asked for before the bar had its items; selected when the bar reports its default. */
    private int pendingItemId;

    @Nullable
    private String pendingSecondaryData;

    public static Intent createIntent(Context context, int itemId) {
        return new Intent(context, MainActivity.class).putExtra(EXTRA_ITEM_ID, itemId);
    }

    public static Intent createIntentWithSecondaryData(Context context, int itemId, String secondaryData) {
        return createIntent(context, itemId).putExtra(EXTRA_SECONDARY_DATA, secondaryData);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // BaseActivity sets the component's fragment factory before restoring fragments.
        ComponentHolder.componentFor(this).injectMain(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        if (savedInstanceState != null) {
            currentItemId = savedInstanceState.getInt(STATE_ITEM_ID);
            return;
        }

        FragmentManager fm = getSupportFragmentManager();
        fm.beginTransaction()
                .replace(R.id.navBarContainer, NavBarFragment.Companion.createInstance(fm), NAV_BAR_TAG)
                .replace(R.id.notificationsContainer, NotificationsOverlayFragment.newInstance())
                .commitNow();

        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_ITEM_ID)) {
            requestTab(intent.getIntExtra(EXTRA_ITEM_ID, 0), intent.getStringExtra(EXTRA_SECONDARY_DATA));
        } else {
            deepLinkHandler.handleIntent(intent);
        }
        if (Intent.ACTION_MAIN.equals(intent.getAction())) {
            // A start from the launcher shows the edition's splash (the walkthrough the first
            // time) over the first tab while the start-up refresh runs.
            navigator.openQueue(java.util.Collections.singletonList(ComponentHolder.getComponent().getAppInitializer().isFirstWalkthroughVisit()
                    ? QueueFragment.Action.SplashScreenWalkthrough : QueueFragment.Action.SplashScreen), QueueFragment.QueueTag.AppStart);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.hasExtra(EXTRA_ITEM_ID)) {
            requestTab(intent.getIntExtra(EXTRA_ITEM_ID, 0), intent.getStringExtra(EXTRA_SECONDARY_DATA));
        } else {
            deepLinkHandler.handleIntent(intent);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_ITEM_ID, currentItemId);
    }

    /**
     * Shows the tab now and marks it on the bar; if the bar has no items yet, the mark waits for
     * the bar's first selection.
     */
    private void requestTab(int itemId, @Nullable String secondaryData) {
        showTab(itemId, secondaryData);
        pendingItemId = itemId;
        pendingSecondaryData = secondaryData;
        NavBarFragment navBar = getNavBar();
        if (navBar != null) {
            navBar.selectItem(itemId);
        }
    }

    @Override
    public void onNavigate(NavBarFragment navBarFragment, int position) {
        if (pendingItemId != 0) {
            int requested = pendingItemId;
            String secondaryData = pendingSecondaryData;
            pendingItemId = 0;
            pendingSecondaryData = null;
            if (requested != position) {
                // The bar selected its default first; move it to the requested tab.
                navBarFragment.selectItem(requested);
                return;
            }
            // requestTab showed this tab already, unless something else was shown since.
            if (currentItemId != position) {
                showTab(position, secondaryData);
            }
            return;
        }
        showTab(position, null);
    }

    /** Replaces the content with the tab's fragment, unless that tab shows already. */
    void showTab(int itemId, @Nullable String secondaryData) {
        Fragment current = getSupportFragmentManager().findFragmentByTag(TAB_TAG);
        if (itemId == currentItemId && current != null && secondaryData == null) {
            return;
        }
        Fragment fragment = createTabFragment(itemId, secondaryData);
        if (fragment == null) {
            timber.log.Timber.w("No tab for item %d", itemId);
            return;
        }
        currentItemId = itemId;
        FragmentManager fm = getSupportFragmentManager();
        // Screens pushed over the tabs (replaceFragment) are dropped when the tab changes.
        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fm.beginTransaction()
                .replace(R.id.contentFrame, fragment, TAB_TAG)
                .commitAllowingStateLoss();
    }

    @Nullable
    Fragment createTabFragment(int itemId, @Nullable String secondaryData) {
        FragmentManager fm = getSupportFragmentManager();
        if (itemId == R.id.nav_play) {
            PlayTabsFragment.PlayTabName tabName = secondaryData == null
                    ? PlayTabsFragment.PlayTabName.UNKNOWN
                    : PlayTabsFragment.PlayTabName.Companion.fromValue(secondaryData);
            return PlayTabsFragment.Companion.newInstance(fm, tabName);
        } else if (itemId == R.id.nav_results) {
            return ResultsListFragment.newInstance(ResultsListFragment.Parameters.builder().build());
        } else if (itemId == R.id.nav_upcoming) {
            return AllTicketsFragment.newInstance(AllTicketsFragment.DisplayNames.UPCOMING);
        } else if (itemId == R.id.nav_feedback) {
            return FeedbackFragment.Companion.newBuilder()
                    .setSource(FeedbackSource.NavBar)
                    .setEnableTransition(false)
                    .build();
        } else if (itemId == R.id.nav_cart) {
            return CartFragment.newInstance();
        } else if (itemId == R.id.nav_account) {
            return AccountFragment.Companion.newInstance(fm);
        }
        return null;
    }

    @Nullable
    private NavBarFragment getNavBar() {
        return (NavBarFragment) getSupportFragmentManager().findFragmentByTag(NAV_BAR_TAG);
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() == 0) {
            Fragment tab = fm.findFragmentByTag(TAB_TAG);
            if (tab instanceof BackHandling && ((BackHandling) tab).isBackHandled()) {
                return;
            }
            // Back on a tab other than the default first goes to the default tab.
            NavBarFragment navBar = getNavBar();
            if (navBar != null && navBar.isBackHandled()) {
                return;
            }
        }
        super.onBackPressed();
    }
}
