/*
 * Builds the full, ordered tab list once in the constructor from a lottery offer holder and a
 * segment manager. A lottery offer with recurring enabled gets a single suspended tab. A
 * LotteryTicket offer with game types gets an optional favourites tab, plus one tab per filtered
 * and merged game type, and the tab kind depends on the game type and on how many offers it has. A
 * syndicates tab is added whenever active syndicates exist, and then tabs are sorted by their
 * order value. Callers then read the count, title, game type, key, selectability or a newly
 * created fragment by position.
 */
package com.solrenix.jumbolotto.components.ticket.creation.types;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.joanzapata.iconify.Iconify;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.ticket.FavouriteTicketsFragment;
import com.solrenix.jumbolotto.components.ticket.creation.SuspendedOfferFragment;
import com.solrenix.jumbolotto.components.ticket.creation.syndicates.SyndicateOfferHostFragment;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.module.LotteryCreationConfig;
import com.solrenix.jumbolottolibrary.ui.enummap.GameTypeViews;
import com.solrenix.services.dto.AppFeature;
import com.solrenix.services.dto.GameType;
import com.solrenix.services.dto.GameTypeDTO;
import com.solrenix.services.dto.OfferDTO;
import com.solrenix.services.dto.ProductOfferDTO;
import com.solrenix.services.dto.ProductOfferLotteryHolder;
import com.solrenix.services.dto.ProductOfferLotteryTicketDTO;
import com.solrenix.services.dto.ProductOfferSyndicateDTO;
import com.solrenix.services.dto.ProductType;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.font.JumboIcons;
import com.solrenix.util.misc.LocalizedText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static com.solrenix.util.misc.TextFactoryKt.formatText;
import static com.solrenix.util.misc.TextFactoryKt.textRes;

/**
 * Builds the tabs needed for a lottery offer and its game types. The number of tabs, the title of each tab
 * and the fragment for each tab can then be requested.
 */
public class TicketTabs {
    /**
     * Sorted once at construction. Every position-based accessor indexes this list.
     */
    private List<TabItem> tabs = new ArrayList<>();
    /**
     * Stays empty unless the holder has a non-recurring LotteryTicket offer with game types.
     */
    private List<GameTypeDTO> gameTypes = new ArrayList<>();

    private Context context;
    private ProductOfferLotteryHolder holder;
    private SegmentManager segmentManager;

    public TicketTabs(Context context, ProductOfferLotteryHolder holder, SegmentManager segmentManager) {
        this.context = context;
        this.holder = holder;
        this.segmentManager = segmentManager;
        // A recurring-enabled offer produces only the suspended tab here. Syndicates may still be
        // added below.
        if(holder.getLotteryOffer() != null && holder.getLotteryOffer().isRecurringEnabled()) {
            tabs.add(new SuspendedOfferTab(holder.getLotteryOffer()));
        } else if(holder.getLotteryOffer() != null) {
            ProductOfferLotteryTicketDTO offer = holder.getLotteryOffer();
            LotteryCreationConfig config = LotteryCreationConfig.forLottery(offer.getLottery());
            if(offer.getProductType().equals(ProductType.LotteryTicket) && offer.getGameTypes() != null) {
                if(allowsFavourites(offer)) {
                    tabs.add(new FavouritesTab());
                }

                gameTypes = filterGameTypes(offer, config);
                for (GameTypeDTO gameTypeDto : gameTypes) {
                    // A game type with no offers gets no tab. With exactly one offer, the tab kind
                    // depends on the type. With more than one offer, any type gets a multi-board
                    // tab, so a Standard type with 3 offers opens the offers list rather than the
                    // multi-step screen.
                    if(gameTypeDto.getOffers().size() == 0) {
                        continue;
                    } else if(gameTypeDto.getOffers().size() == 1) {
                        GameType gameType = gameTypeDto.getGameType();
                        if(gameType.equals(GameType.MegaCombo)) {
                            tabs.add(new MegaComboTab(gameTypeDto));
                        } else if(gameType.equals(GameType.Standard) || gameType.equals(GameType.StrikeStandard)) {
                            tabs.add(new StandardGameTab(gameTypeDto));
                        }  else if(gameType.equals(GameType.StrikeBoxed)) {
                            tabs.add(new SingleOfferTab(gameTypeDto));
                        } else if(gameType.equals(GameType.Random) || gameType.equals(GameType.Sequential)) {
                            tabs.add(new RandomGameTab(gameTypeDto));
                        } else {
                            // Covers every other single-offer type, for example System.
                            tabs.add(new CommonLotteryTab(gameTypeDto));
                        }
                    } else {
                        tabs.add(new MultiBoardGameTab(gameTypeDto));
                    }
                }
            }
        }

        // Runs even when there is no lottery offer or the offer is recurring.
        List<ProductOfferSyndicateDTO> syndicates = holder.getActiveSyndicates();
        if(syndicates != null && syndicates.size() > 0) {
            tabs.add(new SyndicateTab(syndicates));
        }
        // Collections.sort is stable, so tabs with equal order, such as Standard and Sequential at
        // 10, keep the order their game types arrived in.
        Collections.sort(tabs, tabComparator);
    }

    /**
     * When the lottery config cannot create tickets, no game type passes and the result is empty.
     * Survivors then have PowerpikSystem folded into Powerpik, and PowerHitSuperCombo into
     * PowerHit.
     */
    private List<GameTypeDTO> filterGameTypes(ProductOfferLotteryTicketDTO offer, LotteryCreationConfig config) {
        List<GameTypeDTO> output = new ArrayList<>();
        for (GameTypeDTO gameTypeDto : offer.getGameTypes()) {
            if (config.canCreateTicket() && config.supportsBaseGameType(gameTypeDto.getGameType())) {
                output.add(gameTypeDto);
            }
        }
        output = mergeGameTypes(output, GameType.PowerpikSystem, GameType.Powerpik);
        output = mergeGameTypes(output, GameType.PowerHitSuperCombo, GameType.PowerHit);
        return output;
    }

    /**
     * Removes the source type from the list. Without a source, the filtered copy is returned.
     * Without a target, the source is moved to the end. Otherwise each source offer whose key is
     * not already in the target is tagged and appended to the target's offers. For example, target
     * keys A,B and source keys B,C give target A,B,C, and only C carries the source key as its
     * override game type.
     */
    private static List<GameTypeDTO> mergeGameTypes(List<GameTypeDTO> gameTypes, GameType sourceGameType, GameType targetGameType) {
        GameTypeDTO sourceGameTypeDto = null;
        GameTypeDTO targetGameTypeDto = null;
        List<GameTypeDTO> output = new ArrayList<>();
        for (GameTypeDTO gameTypeDto : gameTypes) {
            // If several entries match the source or target type, the last match of each is the
            // one used.
            if(sourceGameType.equals(gameTypeDto.getGameType())) {
                sourceGameTypeDto = gameTypeDto;
            } else {
                output.add(gameTypeDto);
                if(targetGameType.equals(gameTypeDto.getGameType())) {
                    targetGameTypeDto = gameTypeDto;
                }
            }
        }

        if(sourceGameTypeDto == null) {
            return output;
        } else if(targetGameTypeDto == null) {
            output.add(sourceGameTypeDto);
            return output;
        } else {
            // The two dtos cannot be merged directly since offers have to be marked as from source game type
            for (OfferDTO sourceOffer : sourceGameTypeDto.getOffers()) {
                boolean isInTarget = false;
                for (int i = 0, size = targetGameTypeDto.getOffers().size(); i < size; i++) {
                    if (targetGameTypeDto.getOffers().get(i).getKey().equals(sourceOffer.getKey())) {
                        isInTarget = true;
                        break;
                    }
                }

                if(!isInTarget) {
                    // This changes the source OfferDTO object itself, not a copy.
                    sourceOffer.setOverrideGameType(sourceGameTypeDto.getKey());
                    // The target's offers are copied into a new list and the target DTO is rebuilt
                    // through its builder, then swapped in at the same position.
                    List<OfferDTO> targetOffers = new ArrayList<>(targetGameTypeDto.getOffers());
                    targetOffers.add(sourceOffer);

                    int position = output.indexOf(targetGameTypeDto);
                    GameTypeDTO.Builder builder = targetGameTypeDto.toBuilder();
                    builder.setOffers(ImmutableList.from(targetOffers));
                    output.set(position, builder.build());
                    // Tracking the rebuilt DTO means later source offers are checked against the
                    // offers already added, so a key repeated in the source is added only once.
                    targetGameTypeDto = output.get(position);
                }
            }
            return output;
        }
    }

    private boolean allowsFavourites(ProductOfferLotteryTicketDTO offer) {
        // Requires both the FAVOURITES feature, which defaults to off, and the lottery config to
        // allow favourites.
        return segmentManager.canUseFeature(AppFeature.FAVOURITES, false) && LotteryCreationConfig.forLottery(offer.getLottery()).allowFavourites();
    }

    public List<GameTypeDTO> getGameTypes() {
        return gameTypes;
    }

    public int getCount() {
        return tabs.size();
    }

    /**
     * Favourites and suspended tabs report Unknown.
     */
    public GameType getGameType(int position) {
        TabItem tabItem = tabs.get(position);
        if (tabItem instanceof GameTypeTab) {
            return ((GameTypeTab) tabItem).gameTypeDto.getGameType();
        } else if(tabItem instanceof SyndicateTab) {
            return GameType.Syndicate;
        } else {
            return GameType.Unknown;
        }
    }

    /**
     * Non-game tabs return the localized name of Syndicate or Unknown instead of a DTO key.
     */
    public String getGameKey(int position) {
        TabItem tabItem = tabs.get(position);
        if (tabItem instanceof GameTypeTab) {
            return ((GameTypeTab) tabItem).gameTypeDto.getKey();
        } else if(tabItem instanceof SyndicateTab) {
            return GameType.Syndicate.getLocalizedName();
        } else {
            return GameType.Unknown.getLocalizedName();
        }
    }

    /**
     * Creates a new fragment on every call. Nothing is cached.
     */
    public Fragment getFragment(int position) {
        TabItem item = tabs.get(position);
        return item.createFragment();
    }

    /**
     * Returns the first matching position, or -1. Asking for Unknown matches the favourites or
     * suspended tab when present.
     */
    public int getPosition(GameType gameType) {
        for (int i = 0; i < tabs.size(); i++) {
            if(gameType == getGameType(i)) {
                return i;
            }
        }
        return -1;
    }

    public CharSequence getTitle(int position) {
        TabItem item = tabs.get(position);
        return item.getTitle(context);
    }

    public boolean isSelectableAt(int position) {
        return tabs.get(position).isSelectable();
    }

    /**
     * Null tabs sort first, and the rest sort ascending by order. Subtraction cannot overflow with
     * the small order values used here.
     */
    Comparator<TabItem> tabComparator = new Comparator<TabItem>(){
        @Override
        public int compare(TabItem tab1, TabItem tab2) {
            if(tab1 == null && tab2 == null) {
                return 0;
            } else if(tab1 == null) {
                return -1;
            } else if(tab2 == null) {
                return 1;
            } else {
                return tab1.getOrder() - tab2.getOrder();
            }
        }
    };

    /**
     * Lower values come first. Favourites and suspended tabs use 0, outside this table, and
     * unlisted types fall to 100.
     */
    static int getTabOrder(GameType gameType) {
        switch (gameType) {
            case Standard:
            case StrikeStandard:
            case Sequential:
                return 10;
            case StrikeBoxed:
            case PowerHit:
            case Powerpik:
            case PowerHitSuperCombo:
            case PowerpikSystem:
            case Random:
                return 20;
            case Syndicate:
                return 30;
            case System:
                return 40;
            case MegaCombo:
                return 50;
            default:
                return 100;
        }
    }

    /**
     * Each merged pair shares one title, so a Powerpik tab that holds PowerpikSystem offers still
     * reads as Powerpik. Unlisted types use the DTO's own name.
     */
    static LocalizedText getTabTitle(GameTypeDTO gameTypeDto) {
        switch (gameTypeDto.getGameType()) {
            case StrikeStandard:
            case StrikeBoxed:
                return textRes(GameTypeViews.displayResId(gameTypeDto.getGameType()));
            case PowerHit:
            case PowerHitSuperCombo:
                return textRes(R.string.game_type_powerhit);
            case Powerpik:
            case PowerpikSystem:
                return textRes(R.string.game_type_powerpik);
            default:
                return formatText(gameTypeDto.getName());
        }
    }

    /**
     * The title may be null for subclasses that override getTitle.
     */
    static abstract class TabItem {
        final LocalizedText title;
        abstract Fragment createFragment();
        abstract int getOrder();
        TabItem(LocalizedText title) {
            this.title = title;
        }
        /**
         * Only the favourites and syndicate tabs override this to false.
         */
        boolean isSelectable() {
            return true;
        }

        CharSequence getTitle(Context context) {
            return title.resolve(context);
        }
    }

    static abstract class GameTypeTab extends TabItem {
        final GameTypeDTO gameTypeDto;
        GameTypeTab(GameTypeDTO gameTypeDto) {
            super(getTabTitle(gameTypeDto));
            this.gameTypeDto = gameTypeDto;
        }
    }

    /**
     * Used for a MegaCombo game type with exactly one offer.
     */
    class MegaComboTab extends GameTypeTab {
        MegaComboTab(GameTypeDTO gameTypeDto) {
            super(gameTypeDto);
        }
        @Override
        Fragment createFragment() {
            return MegaComboLotteryTicketFragment.newInstance(gameTypeDto);
        }
        @Override
        int getOrder() {
            return TicketTabs.getTabOrder(gameTypeDto.getGameType());
        }
    }

    /**
     * Used for any game type with more than one offer.
     */
    class MultiBoardGameTab extends GameTypeTab {
        MultiBoardGameTab(GameTypeDTO gameTypeDto) {
            super(gameTypeDto);
        }
        @Override
        Fragment createFragment() {
            return TicketOffersFragment.newInstance(gameTypeDto);
        }
        @Override
        int getOrder() {
            return TicketTabs.getTabOrder(gameTypeDto.getGameType());
        }
    }

    /**
     * Used for Random or Sequential with one offer.
     */
    class RandomGameTab extends GameTypeTab {
        RandomGameTab(GameTypeDTO gameTypeDto) {
            super(gameTypeDto);
        }
        @Override
        Fragment createFragment() {
            return GameTypeFragment.newInstance(gameTypeDto);
        }
        @Override
        int getOrder() {
            return TicketTabs.getTabOrder(gameTypeDto.getGameType());
        }
    }

    /**
     * Used for Standard or StrikeStandard with one offer.
     */
    class StandardGameTab extends GameTypeTab {
        StandardGameTab(GameTypeDTO gameTypeDto) {
            super(gameTypeDto);
        }

        @Override
        Fragment createFragment() {
            return LotteryMultiStepFragment.factory.newInstance(gameTypeDto);
        }

        @Override
        int getOrder() {
            return TicketTabs.getTabOrder(gameTypeDto.getGameType());
        }
    }

    /**
     * Used for StrikeBoxed with one offer.
     */
    class SingleOfferTab extends GameTypeTab {
        SingleOfferTab(GameTypeDTO gameTypeDto) {
            super(gameTypeDto);
        }

        @Override
        Fragment createFragment() {
            return SingleOfferLotteryTicketFragment.newInstance(gameTypeDto);
        }

        @Override
        int getOrder() {
            return TicketTabs.getTabOrder(gameTypeDto.getGameType());
        }
    }

    class CommonLotteryTab extends GameTypeTab {
        CommonLotteryTab(GameTypeDTO gameTypeDto) {
            super(gameTypeDto);
        }

        @Override
        Fragment createFragment() {
            // The three extra arguments are passed as null.
            return CommonLotteryTicketFragment.newInstance(gameTypeDto, null, null, null);
        }

        @Override
        int getOrder() {
            return TicketTabs.getTabOrder(gameTypeDto.getGameType());
        }
    }

    /**
     * An inner class because its fragment reads the outer holder. Its null title is never used,
     * because getTitle returns a filled star icon instead.
     */
    class FavouritesTab extends TabItem {
        FavouritesTab() {
            super(null);
        }

        @Override
        Fragment createFragment() {
            FavouriteTicketsFragment.FavouriteTicketsFragmentBuilder builder = new FavouriteTicketsFragment.FavouriteTicketsFragmentBuilder();
            builder.displayContext(1);

            builder.lazyLoad(true);
            // The holder's lottery offer is non-null here, because this tab is only added when it
            // was.
            builder.filterLottery(holder.getLotteryOffer().getLottery().getCode());

            return builder.build();
        }

        @Override
        CharSequence getTitle(Context context) {
            return Iconify.compute(context, "{" + JumboIcons.jumbo_star_filled.key() + "}");
        }

        @Override
        int getOrder() {
            // Order 0 puts it ahead of every game type tab.
            return 0;
        }

        @Override
        boolean isSelectable() {
            return false;
        }
    }

    /**
     * Titled from a string resource and given order 0. It is never combined with a favourites tab.
     */
    static class SuspendedOfferTab extends TabItem {
        ProductOfferDTO offer;

        SuspendedOfferTab(ProductOfferDTO offer) {
            super(null);
            this.offer = offer;
        }

        @Override
        Fragment createFragment() {
            return SuspendedOfferFragment.newInstance(offer);
        }

        @Override
        CharSequence getTitle(Context context) {
            return context.getResources().getString(R.string.suspended_tab_title);
        }

        @Override
        int getOrder() {
            return 0;
        }
    }

    static class SyndicateTab extends TabItem {
        final List<ProductOfferSyndicateDTO> syndicates;
        SyndicateTab(List<ProductOfferSyndicateDTO> syndicates) {
            super(textRes(R.string.ticket_creation_tab_syndicates));
            // Copies the list, so later changes to the holder's list do not change this tab's
            // syndicates.
            this.syndicates = new ArrayList<>(syndicates);
        }
        @Override
        Fragment createFragment() {
            return SyndicateOfferHostFragment.newInstance(syndicates);
        }
        @Override
        int getOrder() {
            return TicketTabs.getTabOrder(GameType.Syndicate);
        }
        @Override
        boolean isSelectable() {
            return false;
        }
    }
}
