/*
 * Screen for building a ticket for one lottery: a branded header above a tab strip and a pager
 * whose tabs are ticket types. newInstance normalises the requested game type per lottery and
 * stores it, with the draw and source, in the arguments, and the fragment's own view model factory
 * reads those arguments into a TicketCreationViewModel. onResume either builds the pager from an
 * offer holder the view model already holds or loads product offers and statistics together, and
 * handleOffersLoaded turns the result into an offer holder on the main thread and calls
 * setUpPager. The chosen tab survives through onPause and saved state in selectedFragmentIndex,
 * and setUpPager restores it while reporting product clicks to the view model.
 */
package com.solrenix.jumbolotto.components.ticket.creation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import javax.inject.Inject;

import bolts.Task;

import butterknife.BindView;
import butterknife.OnClick;

import app.api.JumboApi;
import app.core.api.Labeled;
import app.fragment.ViewPagerBackHandler;
import app.core.ui.pager.BaseFragmentPagerAdapter;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.ticket.FavouriteTicketsFragment;
import com.solrenix.jumbolotto.components.ticket.creation.types.TicketCreationFragment;
import com.solrenix.jumbolotto.components.ticket.creation.types.TicketTabs;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolottolibrary.analytics.segment.ProductSource;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.ProductOffersManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.ui.JumboTabLayout;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;
import com.solrenix.jumbolottolibrary.ui.common.ColoredImageView;
import com.solrenix.jumbolottolibrary.ui.common.NonSwipeableViewPager;
import com.solrenix.jumbolottolibrary.ui.productoffer.GradientBinder;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;
import com.solrenix.jumbolottolibrary.utils.image.LogoVariant;
import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.GameType;
import com.solrenix.services.dto.Lottery;
import com.solrenix.services.dto.ProductOfferLotteryHolder;
import com.solrenix.services.result.ProductOffersResult;
import com.solrenix.services.result.StatisticsResult;
import com.solrenix.util.async.handler.HandlerExecutor;
import com.solrenix.util.lifecycle.viewmodel.ViewModelHost;
import com.solrenix.util.misc.ColorUtils;
import com.solrenix.util.misc.ViewExtensionsKt;

import java.util.Arrays;

public class TicketCreationLotteryTicketFragment extends TicketCreationBaseFragment
        implements TicketCreationFragment.AddToCartListener, FavouriteTicketsFragment.EmptyListListener, ViewModelHost,
        Labeled
{
    /**
     * Argument key written by newInstance and read by onCreate and the view model factory.
     * ARG_TAB_PREFERENCE holds a GameType ordinal, not a name.
     */
    private static final String ARG_LOTTERY_API_NAME = "ARG_LOTTERY_API_NAME";

    private static final String ARG_TAB_PREFERENCE = "ARG_TAB_PREFERENCE";

    private static final String ARG_SELECTED_DRAW_NUMBER = "ARG_SELECTED_DRAW_NUMBER";

    private static final String ARG_SELECTED_DRAW_DAY_CODE = "ARG_SELECTED_DRAW_DAY_CODE";

    private static final String ARG_PRODUCT_CLICKED_SOURCE = "ARG_PRODUCT_CLICKED_SOURCE";

    /**
     * Saved-state key for the pager's current item, written in onSaveInstanceState and read back
     * in onCreate.
     */
    private static final String STATE_SELECTED_FRAG_IDX = "STATE_SELECTED_FRAG_IDX";

    @BindView(R.id.header_container)
    ViewGroup headerContainer;

    @BindView(R.id.pager)
    NonSwipeableViewPager viewPager;

    @BindView(R.id.tabs)
    JumboTabLayout tabLayout;

    @BindView(R.id.lottery_logo)
    ImageView lotteryLogo;

    @BindView(R.id.lottery_info)
    ColoredImageView lotteryInfo;

    @BindView(R.id.loading_cover)
    LoadingCoverLayout loadingCover;

    /**
     * Its getBranding result for the lottery code colours the header in onViewCreated.
     */
    @Inject
    BrandingManager segmentHelper;

    @Inject
    ImageLoader imageLoader;

    @Inject
    ProductOffersManager productOffersManager;

    @Inject
    SegmentManager segmentManager;

    /**
     * Page to restore, or -1 for none. It is set from saved state in onCreate and from the pager
     * in onPause, and setUpPager prefers it over the view model's game type.
     */
    int selectedFragmentIndex = -1;

    TicketTabPagerAdapter pagerAdapter;

    ViewPagerBackHandler viewPagerHelper;

    Lottery lottery;

    TicketCreationViewModel ticketViewModel;

    /**
     * In this class it is used only to fetch statistics in loadOffers.
     */
    @Inject
    JumboApi tracker;

    /**
     * Builds the view model from the fragment arguments, so it works only after newInstance has
     * set them. A missing tab preference falls back to Standard and a missing day code to -1, and
     * any other ViewModel class is rejected with an exception.
     */
    private final ViewModelProvider.Factory viewModelFactory = new ViewModelProvider.Factory()
    {
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass)
        {
            if (TicketCreationViewModel.class.isAssignableFrom(modelClass))
            {
                // The stored ordinal indexes GameType.values(), so reordering that enum changes
                // which type a saved bundle restores.
                return (T) new TicketCreationViewModel(
                        getArguments().getString(ARG_LOTTERY_API_NAME),
                        GameType.values()[getArguments().getInt(ARG_TAB_PREFERENCE, GameType.Standard.ordinal())],
                        getArguments().getString(ARG_SELECTED_DRAW_NUMBER),
                        getArguments().getInt(ARG_SELECTED_DRAW_DAY_CODE, -1));
            }
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
        }
    };

    /**
     * Set when setUpPager jumps to a page other than the first, so that the page-change event
     * caused by the jump is not reported as a product click.
     */
    private boolean skipNextPageEvent;

    /**
     * Caller-given click source. It is read only on a fresh start, not on restore, and cleared
     * after setUpPager tracks it once.
     */
    private String productClickedSource;

    /**
     * Last page seen by the change listener, null until the first event. Selecting that same page
     * again is not tracked.
     */
    private Integer lastSelectedPage;

    /**
     * Maps pager positions to a TicketTabs instance, which supplies the count, the titles, the
     * fragments and the index of a game type.
     */
    static class TicketTabPagerAdapter extends BaseFragmentPagerAdapter
    {
        TicketTabs ticketTypes;

        public TicketTabPagerAdapter(FragmentManager fm, TicketTabs ticketTypes)
        {
            super(fm);
            this.ticketTypes = ticketTypes;
        }

        @Override
        public int getCount()
        {
            return ticketTypes.getCount();
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            return ticketTypes.getTitle(position);
        }

        @Override
        public Fragment getItem(int position)
        {
            return ticketTypes.getFragment(position);
        }

        /**
         * Returns TicketTabs.getPosition unchanged. setUpPager treats a negative result as absent,
         * and onEmptyListAction treats only values above -1 as present.
         */
        public int getTabIndex(GameType gameType)
        {
            return ticketTypes.getPosition(gameType);
        }
    }

    /**
     * Paints the header from the brand theme: a gradient background, the info icon tinted with the
     * main colour lightened by 0.4, the tab colours and the logo. The logo is also tagged under
     * R.id.espresso with the theme name.
     */
    private void bindHeader(BrandTheme brandTheme)
    {
        headerContainer.setBackground(new GradientBinder(brandTheme));

        lotteryInfo.setOpticalColorValue(ColorUtils.lighten(brandTheme.getMainColor(), 0.4f));

        tabLayout.applyTabColors(brandTheme);

        imageLoader.loadLogoImage(brandTheme, LogoVariant.OnBackground, lotteryLogo);
        lotteryLogo.setTag(R.id.espresso, brandTheme.getName());
    }

    /**
     * Must run only after the view model holds an offer holder, because TicketTabs is built from
     * it. It tells the view model which game types got tabs and keeps every page alive offscreen
     * by setting the limit to the page count.
     */
    private void setUpPager()

    {
        loadingCover.showContent();
        final TicketTabs ticketTabs =
                new TicketTabs(getActivity(), ticketViewModel.getOfferHolder(),
                        segmentManager);
        pagerAdapter = new TicketTabPagerAdapter(getChildFragmentManager(), ticketTabs);
        ticketViewModel.setBuiltGames(ticketTabs.getGameTypes());
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setAdapter(pagerAdapter);
        // Clearing first stops listeners from piling up when setUpPager runs again on a later
        // resume or retry, which would otherwise track each click more than once.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener()
        {
            @Override
            public void onPageSelected(int position)
            {
                super.onPageSelected(position);
                // Swallows exactly one event, the one caused by the programmatic jump further
                // down.
                if (skipNextPageEvent)
                {
                    skipNextPageEvent = false;
                } else
                {
                    if (lastSelectedPage != null && position == lastSelectedPage)
                    {
                        // Same page as the last selection: not tracked again
                    } else if (ticketTabs.isSelectableAt(position))
                    {
                        // Only positions that TicketTabs reports as selectable are tracked, with
                        // the create tab as the source.
                        ticketViewModel
                                .trackProductClick(ticketTabs.getGameKey(position), ProductSource.CREATE_TAB.toValue());
                    }
                }
                // Updated on every event, skipped or not, so the comparison above sees the page
                // selected just before.
                lastSelectedPage = position;
            }
        });
        tabLayout.setVisibility(View.VISIBLE);
        // With at most two tabs the tabs are fixed and stretched to full width; with three or more
        // the strip scrolls.
        if (pagerAdapter.getCount() <= 2)
        {
            tabLayout.setTabMode(JumboTabLayout.MODE_FIXED);
            tabLayout.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
        } else if (pagerAdapter.getCount() <= 1)
        {
            tabLayout.setVisibility(View.GONE);
            tabLayout.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
        } else
        {
            tabLayout.setTabMode(JumboTabLayout.MODE_SCROLLABLE);
        }

        tabLayout.setupWithViewPager(viewPager);

        // The start page is the tab for the view model's game type if one exists, otherwise the
        // first tab, and a saved selectedFragmentIndex wins over both. Example: a saved index of 2
        // with the game type on tab 1 opens tab 2.
        final int lastSelectedTabIndex = pagerAdapter.getTabIndex(ticketViewModel.getGameType());
        int goToPage = 0;
        if (lastSelectedTabIndex >= 0)
        {
            goToPage = lastSelectedTabIndex;
        }

        final int targetPage = (selectedFragmentIndex > -1) ? selectedFragmentIndex : goToPage;

        // Example: a target of 0 leaves the flag false because the pager is already on page 0 and
        // setCurrentItem fires no event, so nothing would reset the flag.
        skipNextPageEvent = targetPage > 0;

        viewPager.setCurrentItem(targetPage, false);

        // Tracks the creation-time source once, against the goToPage tab, then clears it so later
        // rebuilds do not report it again.
        if (productClickedSource != null)
        {
            ticketViewModel.trackProductClick(ticketTabs.getGameKey(goToPage), productClickedSource);
            productClickedSource = null;
        }
    }

    /**
     * Runs on the main executor once both loads have finished, successful or not. It shows the
     * error cover if the offers failed; otherwise it builds an offer holder for this lottery's
     * code. A null holder from fromOffers also ends on the error cover.
     */
    private Object handleOffersLoaded(Task productOffersTask, Task statsTask, Task tasksTask)
    {
        if (getView() == null)
        {
            // fragment is detached/destroyed
            return null;
        }
        // Checked before isCompleted, which in Bolts is also true for faulted tasks, so that a
        // failure reaches this branch.
        if (productOffersTask.isFaulted())
        {
            loadingCover.showError(getString(R.string.global_general_error_page_generic_error_message));
        } else if (productOffersTask.isCompleted())
        {
            // Statistics are optional: without a completed statistics task the holder is built
            // with null statistics.
            StatisticsResult statsResult = (statsTask.isCompleted() ? (StatisticsResult) statsTask.getResult() : null);
            ProductOfferLotteryHolder
                    offerHolder = ProductOfferLotteryHolder.fromOffers(
                    ((ProductOffersResult) productOffersTask.getResult()).getOffers(),
                    lottery.codeInLowerCase(), statsResult != null ? statsResult.getResult() : null);
            if (offerHolder != null)
            {
                ticketViewModel.setOfferHolder(offerHolder);
                setUpPager();
                // Hands the built pager to the back handler that isBackHandled consults.
                viewPagerHelper.setPager(viewPager);
            } else
            {
                loadingCover.showError(getString(R.string.global_general_error_page_generic_error_message));
            }
        }
        return null;
    }

    /**
     * Retry hook for the loading cover, set in onViewCreated: shows the spinner and repeats the
     * full load.
     */
    private void onRetry()
    {
        loadingCover.showLoading(true);
        loadOffers();
    }

    private void loadOffers()
    {
        // Loads product offers while skipping the cache and unwraps each result to its value.
        Task productOffersTask =
                productOffersManager.getProductOffers(com.solrenix.util.networking.retrofit.tasks.caching.CachingTaskCall.CacheBehavior.Skip).onSuccess(t -> t.getResult().getValue());

        // Loads statistics in the background, preferring the cache, and unwraps the result to its
        // value.
        Task statsTask = tracker.getStatistics().preferCache().background().onSuccess(t -> t.getResult().getValue());

        // whenAll waits for both tasks. The continuation gets the original tasks so it can inspect
        // each one's outcome separately.
        Task.whenAll(Arrays.asList(new Task<?>[]{productOffersTask, statsTask}))
                .continueWith(t -> handleOffersLoaded(productOffersTask, statsTask, t), HandlerExecutor.getMainExecutor());
    }

    /**
     * Passes the lottery's lower-case code as the API name.
     */
    public static TicketCreationLotteryTicketFragment newInstanceForLottery(Lottery lottery,
            @Nullable String selectedDraw, @Nullable Integer selectedDrawDayCode, @Nullable GameType gameType,
            String productClickedSource)
    {
        return newInstance(lottery.codeInLowerCase(), selectedDraw, selectedDrawDayCode, gameType,
                productClickedSource);
    }

    /**
     * Creates the fragment with its arguments. The game type is forced into the set the lottery
     * accepts and falls back to that set's default. LottoStrike allows StrikeBoxed or
     * StrikeStandard (default StrikeStandard). MegaJackpot and SuperJackpot allow Sequential or
     * Random (default Sequential). Every other lottery allows the listed standard-style types
     * (default Standard). Example: a MegaJackpot request for Standard is stored as Sequential.
     */
    public static TicketCreationLotteryTicketFragment newInstance(@Nullable String lotteryApiName,
            @Nullable String selectedDraw, @Nullable Integer selectedDrawDayCode, @Nullable GameType gameType,
            String productClickedSource)
    {
        switch (Lottery.fromCode(lotteryApiName))
        {
            case LottoStrike:
                if (gameType == null || (gameType != GameType.StrikeBoxed && gameType != GameType.StrikeStandard))
                {
                    gameType = GameType.StrikeStandard;
                }
                break;
            case MegaJackpot:
            case SuperJackpot:
                if (gameType == null || (gameType != GameType.Sequential && gameType != GameType.Random))
                {
                    gameType = GameType.Sequential;
                }
                break;
            default:
                if (gameType == null || (gameType != GameType.Standard && gameType != GameType.System
                        && gameType != GameType.Syndicate && gameType != GameType.SuperCombo && gameType != GameType.PowerHitSuperCombo
                        && gameType != GameType.PowerpikSystem && gameType != GameType.PowerHit
                        && gameType != GameType.Powerpik))
                {
                    gameType = GameType.Standard;
                }
                break;
        }
        final Bundle args = new Bundle();
        args.putString(ARG_LOTTERY_API_NAME, lotteryApiName);
        args.putString(ARG_SELECTED_DRAW_NUMBER, selectedDraw);
        // A null day code is stored as -1, matching the factory's default.
        args.putInt(ARG_SELECTED_DRAW_DAY_CODE, selectedDrawDayCode != null ? selectedDrawDayCode : -1);
        // gameType cannot be null here, because every switch branch replaces null with a default.
        args.putInt(ARG_TAB_PREFERENCE, gameType.ordinal());
        args.putString(ARG_PRODUCT_CLICKED_SOURCE, productClickedSource);
        final TicketCreationLotteryTicketFragment fragment = new TicketCreationLotteryTicketFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ViewModelProvider.Factory getViewModelFactory()
    {
        return viewModelFactory;
    }

    @Override
    public boolean isBackHandled()
    {
        // The pager back handler gets first chance to consume back, then the base class.
        return viewPagerHelper.handleBack() || super.isBackHandled();
    }

    @Override
    public void onAddToCartSuccess()
    {
        navigator.onTicketAddedToCart();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Restored state supplies the page index. Only a fresh start reads the product source, so
        // recreating the fragment does not track the click again.
        if (savedInstanceState != null)
        {
            selectedFragmentIndex = savedInstanceState
                    .getInt(TicketCreationLotteryTicketFragment.STATE_SELECTED_FRAG_IDX, -1);
        } else if (getArguments() != null)
        {
            productClickedSource = getArguments().getString(ARG_PRODUCT_CLICKED_SOURCE);
        }
        viewPagerHelper = new ViewPagerBackHandler();
        // The lottery and the view model are resolved on every create, whether fresh or restored.
        lottery = Lottery.fromCode(getArguments().getString(ARG_LOTTERY_API_NAME));
        ticketViewModel = ViewModelHost.FragmentViewModels.getViewModel(this, TicketCreationViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_ticket_creation_ball_game, container, false);
    }

    @OnClick(R.id.lottery_info)
    void onLotteryInfoClick()
    {
        navigator.showLotteryInfo(lottery.getCode());
    }

    /**
     * Remembers the current page so that a later setUpPager reopens it.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        if (viewPager != null)
        {
            selectedFragmentIndex = viewPager.getCurrentItem();
        }
    }

    /**
     * Builds the pager straight from a held offer holder only when no adapter exists yet. In every
     * other case it shows the loading cover and reloads, and the pager is rebuilt when the offers
     * arrive.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        if (ticketViewModel.getOfferHolder() != null && pagerAdapter == null)
        {
            setUpPager();
            viewPagerHelper.setPager(viewPager);
        } else
        {
            loadingCover.showLoading(true);
            loadOffers();
        }
    }

    /**
     * With no view the key is not written, and onCreate then falls back to -1.
     */
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        if (viewPager != null)
        {
            outState.putInt(TicketCreationLotteryTicketFragment.STATE_SELECTED_FRAG_IDX, viewPager.getCurrentItem());
        }
    }

    /**
     * Tags the root view with the class name under R.id.espresso, pads the header for the status
     * bar, wires the cover's retry and paints the branded header before any offers have loaded.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        view.setTag(R.id.espresso, TicketCreationLotteryTicketFragment.class.getName());
        ViewExtensionsKt.setPaddingForStatusBar(headerContainer);
        loadingCover.setListener(this::onRetry);
        bindHeader(segmentHelper.getBranding(lottery.getCode()));
    }

    @Override
    public void injectDependencies()
    {
        ComponentHolder.componentFor(getActivity()).inject(this);
    }

    /**
     * Only TicketCreationViewModel is reported as available, matching the factory, which throws
     * for other classes. The key is ignored.
     */
    @Override
    public boolean hasViewModel(@NonNull Class<? extends ViewModel> modelClass, @Nullable String key)
    {
        if (TicketCreationViewModel.class.isAssignableFrom(modelClass))
        {
            return true;
        }
        return false;
    }

    /**
     * Relies on setUpPager having created pagerAdapter.
     */
    @Override
    public void onEmptyListAction()
    {
        // Switch to the first tab offering one of these game types
        GameType[] typeChooserPrority =
                new GameType[]{GameType.Standard, GameType.StrikeStandard, GameType.Sequential};
        // -1 means not found. The loop stops at the first type with a tab, so Standard beats
        // StrikeStandard, which beats Sequential. Example: tabs without Standard but with
        // StrikeStandard land on the StrikeStandard tab. If none matches, the page stays as it is.
        int targetTab = -1;
        for (GameType g : typeChooserPrority)
        {
            targetTab = pagerAdapter.ticketTypes.getPosition(g);
            if (targetTab > -1)
            {
                break;
            }
        }
        if (targetTab != -1)
        {
            viewPager.setCurrentItem(targetTab);
        }
    }

    @Override
    public String getLabel()
    {
        // Fixed label returned through Labeled.
        return "Create Ticket Screen";
    }

    @Override
    public String getToolbarTitle()
    {
        return null;
    }
}
