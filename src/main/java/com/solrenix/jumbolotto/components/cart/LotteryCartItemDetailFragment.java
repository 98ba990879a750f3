/*
 * Builds the rows of the lottery cart item detail screen from a LotteryCartItemDTO and its lottery
 * ticket offer. createDisplayItems walks the item in a fixed order: a draw label chosen by
 * autoplay, draw ids or draw offset, then draw days, description with price, favourite, and
 * finally the game numbers or combo entries, with divider rows between sections. onCreate
 * registers the view holders for the extra row types added here, and injectDependencies asks the
 * activity's component to inject this fragment, including the inherited productLookup that
 * createDisplayItems reads.
 */
package com.solrenix.jumbolotto.components.cart;

import android.os.Bundle;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.cart.recycler.GameNumbersItem;
import com.solrenix.jumbolotto.components.cart.recycler.GameNumbersTitleItem;
import com.solrenix.jumbolotto.components.cart.recycler.GameNumbersTitleViewHolder;
import com.solrenix.jumbolotto.components.cart.recycler.GameNumbersViewHolder;
import com.solrenix.jumbolotto.components.cart.recycler.LabelItem;
import com.solrenix.jumbolotto.components.cart.recycler.LotteryEntryItem;
import com.solrenix.jumbolotto.components.cart.recycler.LotteryEntryViewHolder;
import com.solrenix.jumbolotto.components.cart.recycler.RaffleNoticeItem;
import com.solrenix.jumbolotto.components.cart.recycler.RaffleNoticeViewHolder;
import com.solrenix.jumbolotto.components.ticket.creation.TicketCreationUtilKt;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.module.LotteryUIConfiguration;
import com.solrenix.jumbolotto.module.LotteryView;
import com.solrenix.jumbolottolibrary.config.ConfigManager;
import com.solrenix.jumbolottolibrary.ui.common.DisplayItemStyle;
import com.solrenix.jumbolottolibrary.ui.common.VerticalDividerDisplayItem;
import com.solrenix.jumbolottolibrary.ui.enummap.DrawDayResources;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.DrawDateDTO;
import com.solrenix.services.dto.DrawDayType;
import com.solrenix.services.dto.GameType;
import com.solrenix.services.dto.Lottery;
import com.solrenix.services.dto.ProductOfferLotteryTicketDTO;
import com.solrenix.services.dto.cart.LotteryCartItemDTO;
import com.solrenix.services.dto.cart.LotteryCartItemEntryDTO;
import com.solrenix.util.analytics.privacy.PrivacyMode;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.misc.LocalizedText;
import com.solrenix.util.misc.TextFactoryKt;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LotteryCartItemDetailFragment extends CartItemDetailFragment<LotteryCartItemDTO, ProductOfferLotteryTicketDTO> {
    @Override
    List<DisplayItem<?>> createDisplayItems(LotteryCartItemDTO cartDisplayable, ProductOfferLotteryTicketDTO productOffer) {
        List<DisplayItem<?>> displayItems = new ArrayList<>();
        // The lottery is looked up once from the item's key and drives three lookups: the UI
        // configuration for the secondary set label, the view used by game rows, and the brand
        // theme from productLookup.
        Lottery lottery = Lottery.fromCode(cartDisplayable.getLotteryKey());
        LotteryUIConfiguration lotteryConfig = LotteryUIConfiguration.forLottery(lottery);
        LotteryView lotteryView = LotteryView.forLottery(lottery);
        BrandTheme brandTheme = productLookup.getBranding(lottery.getCode());

        // autoplay items
        if (cartDisplayable.isAutoplay()) {
            LocalizedText title = TextFactoryKt.textRes(R.string.cart_item_detail_autoplay);
            // Integer.MAX_VALUE is the plural quantity, so the plural form for a large count is
            // used whatever the real number of draws, and the starting draw number is the format
            // argument.
            LocalizedText text = TextFactoryKt.pluralText(R.plurals.cart_item_detail_starting_draw, Integer.MAX_VALUE, String.valueOf(cartDisplayable.getDrawNumber()));
            displayItems.add(new LabelItem("drawDate", title, text, "duration", PrivacyMode.NONE));
        } else if (cartDisplayable.getDrawDate() != null) {
            int drawCount = cartDisplayable.getNumDraws();

            StringBuilder drawsDetail = new StringBuilder();
            // Each encoded id is matched against every draw of the offer, so the lines follow the
            // order of the ids; an id with no matching draw adds nothing, and a repeated id adds
            // its line twice. Each line ends in a newline.
            if (cartDisplayable.getDrawEncodedIds() != null) {
                for (String id : cartDisplayable.getDrawEncodedIds()) {
                    for (DrawDateDTO drawDate : TicketCreationUtilKt.getDraws(productOffer)) {
                        if (id.equals(drawDate.getDrawId())) {
                            drawsDetail.append(getString(R.string.draw_result_details_text_draw_information_short, FormatUtil.formatDateShortMedium(getContext(), drawDate.getDate()), drawDate.getDrawNumber()));
                            drawsDetail.append("\n");
                        }
                    }
                }
            }
            // Drops the final newline; when nothing matched the text stays empty.
            if (drawsDetail.length() > 0) {
                drawsDetail.deleteCharAt(drawsDetail.length() - 1);
            }

            // The week count is used when numWeeks is set, otherwise the draw count; for example
            // numWeeks 2 gives the week plural for 2 even if numDraws is 4.
            LocalizedText title = cartDisplayable.isAutoplay()
                    ? TextFactoryKt.textRes(R.string.cart_item_detail_autoplay)
                    : cartDisplayable.getNumWeeks() != null
                    ? TextFactoryKt.pluralText(R.plurals.cart_item_detail_week_count, cartDisplayable.getNumWeeks(), cartDisplayable.getNumWeeks())
                    : TextFactoryKt.pluralText(R.plurals.cart_item_detail_draw_count, drawCount, drawCount);
            LocalizedText text = TextFactoryKt.formatText(drawsDetail.toString());

            displayItems.add(new LabelItem("drawDate", title, text, "duration", PrivacyMode.NONE));
        } else if (cartDisplayable.hasDrawOffset()) {
            StringBuilder draws = new StringBuilder();
            List<Integer> availableOffsets = TicketCreationUtilKt.getAvailableOffsets(productOffer);
            int drawCount = cartDisplayable.getNumDraws();
            // With no available offsets lastOffset is -1, so the loop below never runs and the
            // text is empty.
            int lastOffset = availableOffsets.isEmpty() ? -1 : Collections.max(availableOffsets);
            // Walks offsets until numDraws available ones have been listed: each unavailable
            // offset bumps drawCount so the loop runs one more time. For example, numDraws 3 with
            // available offsets [0, 2, 3] lists i = 0, 2 and 3. The loop ends once that many
            // available offsets are found, or once it passes the last available offset.
            for (int i = 0; i < drawCount && i <= lastOffset; i++) {
                if (availableOffsets.contains(i)) {
                    // The item's drawOffset shifts each index: with drawOffset 0, index 0 gives
                    // ordinal 0 and the cart_item_detail_offset_next string, while index 2 gives
                    // ordinal 2 formatted by englishOrdinal. A negative sum also falls to the
                    // offset_next string.
                    int ordinal = cartDisplayable.getDrawOffset() + i;
                    if (ordinal > 0) {
                        draws.append(getContext().getString(R.string.cart_item_detail_forward_draw_with_ordinal, FormatUtil.englishOrdinal(ordinal)));
                    } else {
                        draws.append(getResources().getString(R.string.cart_item_detail_offset_next));
                    }
                    draws.append("\n");
                } else {
                    drawCount++; // add to the loop
                }
            }

            // Removes the trailing newline, if any line was written.
            if (draws.length() > 0) {
                draws.deleteCharAt(draws.length() - 1);
            }

            // Reads getNumDraws again because drawCount may have grown in the loop; with numDraws
            // 3 and offsets [0, 2, 3], drawCount ends at 4 but the title still counts 3.
            LocalizedText title = TextFactoryKt.pluralText(R.plurals.cart_item_detail_draw_count, cartDisplayable.getNumDraws(), cartDisplayable.getNumDraws());
            LocalizedText text = TextFactoryKt.formatText(draws.toString());
            displayItems.add(new LabelItem("drawOffset", title, text, "duration", PrivacyMode.NONE));
        }

        // Added whichever branch ran above, so the draw section always closes with a divider, even
        // when it has no label.
        displayItems.add(new VerticalDividerDisplayItem("draws", DisplayItemStyle.DEFAULT));

        // draw days items
        if (productOffer != null && productOffer.getDays().size() > 1) {
            List<DrawDayType> drawDays = cartDisplayable.getDrawDays();
            if (drawDays.size() > 0) {
                List<String> result = new ArrayList<>();

                for (DrawDayType drawDay : drawDays) {
                    result.add(getResources().getString(DrawDayResources.resourceId(drawDay)));
                }

                LocalizedText drawDaysLabel = TextFactoryKt.textRes(R.string.cart_item_detail_draw_days);
                LocalizedText drawDaysValue = TextFactoryKt.formatText(FormatUtil.oxford(getResources(), result));
                displayItems.add(new LabelItem("drawDays", drawDaysLabel, drawDaysValue, "draw_days", PrivacyMode.NONE));
                displayItems.add(new VerticalDividerDisplayItem("drawDays", DisplayItemStyle.DEFAULT));
            }
        }

        // Game count and games price.
        LocalizedText gamesPriceLabel = TextFactoryKt.formatText(cartDisplayable.getDescription());
        // Formats the price in the default locale from ConfigManager's locale settings, then
        // converts the result to a string.
        LocalizedText gamesPriceValue = TextFactoryKt.formatText(FormatUtil.formatMonetaryValue(cartDisplayable.getPrice(), ConfigManager.getInstance().getLocaleSettings().getDefaultLocale()).toString());
        displayItems.add(new LabelItem("gameCountAndPrice", gamesPriceLabel, gamesPriceValue, "game_desc", PrivacyMode.NONE));
        displayItems.add(new VerticalDividerDisplayItem("gameCountAndPrice", DisplayItemStyle.DEFAULT));

        // Favourite Items
        if (cartDisplayable.isFavourite()) {
            int isFavourite = cartDisplayable.isFavourite() ? R.string.cart_item_detail_favourite_true : R.string.cart_item_detail_favourite_false;
            LocalizedText label = TextFactoryKt.textRes(R.string.cart_item_detail_favourite);
            LocalizedText text = TextFactoryKt.textRes(isFavourite);
            displayItems.add(new LabelItem("favourite", label, text, "favourite", PrivacyMode.NONE));
            displayItems.add(new VerticalDividerDisplayItem("favourite", DisplayItemStyle.DEFAULT));
        }

        // Quick picks and games items
        if (cartDisplayable.hasEntries() || cartDisplayable.hasGames()) {
            int secondarySetLabelResource = lotteryConfig.getShortSecondarySetLabelResource();
            displayItems.add(new GameNumbersTitleItem(secondarySetLabelResource));
        }

        // Combo rows need both entries and a MegaCombo or SuperCombo game type; entries with any
        // other type fall through to the games or notice branches.
        if (cartDisplayable.hasEntries() && (GameType.parse(cartDisplayable.getGameType()) == GameType.MegaCombo || GameType.parse(cartDisplayable.getGameType()) == GameType.SuperCombo)) {
            // Combo
            ImmutableList<ImmutableList<LotteryCartItemEntryDTO>> entries = cartDisplayable.getEntries();

            for (int i = 0, entriesSize = entries.size(); i < entriesSize; i++) {
                ImmutableList<LotteryCartItemEntryDTO> entriesGroup = entries.get(i);
                // Numbering restarts at 1 in each group, and each group gets its own divider keyed
                // by its index, such as entryGroup0 and entryGroup1.
                int gameNumber = 0;
                for (LotteryCartItemEntryDTO entry : entriesGroup) {
                    displayItems.add(new LotteryEntryItem(entry, ++gameNumber, lotteryView, brandTheme));
                }
                // Draw separator between the groups
                displayItems.add(new VerticalDividerDisplayItem("entryGroup" + i, DisplayItemStyle.DEFAULT));
            }
        } else if (cartDisplayable.hasGames()) {
            // Regular numbers - add each game.
            int drawNumber = cartDisplayable.getGames().size();
            // One GameNumbersItem per game, passing the index, the offer and the whole item rather
            // than the game itself; a single divider follows all of them.
            for (int i = 0; i < drawNumber; i++) {
                displayItems.add(new GameNumbersItem(i, productOffer, cartDisplayable, lotteryView, brandTheme));
            }

            displayItems.add(new VerticalDividerDisplayItem("games", DisplayItemStyle.DEFAULT));
        } else {
            // Reached when there are neither combo entries nor games, including an item that has
            // entries under a non-combo game type.
            displayItems.add(new RaffleNoticeItem("noNumbersNotice"));
            displayItems.add(new VerticalDividerDisplayItem("noNumbersNotice", DisplayItemStyle.DEFAULT));
        }

        return displayItems;
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers the holders for the header, game, entry and notice rows built in
        // createDisplayItems; label and divider rows are not registered here.
        adapter.registerViewHolder(GameNumbersTitleViewHolder.class);
        adapter.registerViewHolder(GameNumbersViewHolder.class);
        adapter.registerViewHolder(LotteryEntryViewHolder.class);
        adapter.registerViewHolder(RaffleNoticeViewHolder.class);
    }

    @Override
    public void injectDependencies() {
        // Injects this fragment through the component that ComponentHolder returns for its
        // activity.
        ComponentHolder.componentFor(getActivity()).injectCartSummary(this);
    }
}
