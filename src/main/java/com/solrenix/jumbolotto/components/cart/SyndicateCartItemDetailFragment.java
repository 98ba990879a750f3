/*
 * Builds the rows of the syndicate cart item detail screen: the syndicate name, the range of draw
 * dates taken from the offer, description with price, and the tickets row, with dividers between
 * them. A social syndicate marks its name and price rows with PrivacyMode.EXCLUDE, while the date
 * row always uses NONE. onCreate registers the holders for the title and tickets rows, the latter
 * through a factory built from the injected productLookup and imageLoader.
 */
package com.solrenix.jumbolotto.components.cart;

import android.os.Bundle;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.cart.recycler.LabelItem;
import com.solrenix.jumbolotto.components.cart.recycler.SyndicateTicketsItem;
import com.solrenix.jumbolotto.components.cart.recycler.SyndicateTicketsViewHolder;
import com.solrenix.jumbolotto.components.cart.recycler.TitleTextItem;
import com.solrenix.jumbolotto.components.cart.recycler.TitleTextViewHolder;
import com.solrenix.jumbolotto.components.ticket.creation.syndicates.SyndicateTicketHelper;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolottolibrary.config.ConfigManager;
import com.solrenix.jumbolottolibrary.ui.common.DisplayItemStyle;
import com.solrenix.jumbolottolibrary.ui.common.VerticalDividerDisplayItem;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.solrenix.services.dto.ProductOfferSyndicateDTO;
import com.solrenix.services.dto.cart.SyndicateCartItemDTO;
import com.solrenix.util.analytics.privacy.PrivacyMode;
import com.solrenix.util.misc.LocalizedText;
import com.solrenix.util.misc.TextFactoryKt;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SyndicateCartItemDetailFragment extends CartItemDetailFragment<SyndicateCartItemDTO, ProductOfferSyndicateDTO> {
    @Override
    List<DisplayItem<?>> createDisplayItems(SyndicateCartItemDTO cartDisplayable, ProductOfferSyndicateDTO productOffer) {
        List<DisplayItem<?>> displayItems = new ArrayList<>();

        // Decided once and shared by the name row and the price row.
        PrivacyMode syndicatePrivacyMode = cartDisplayable.isSocialSyndicate() ? PrivacyMode.EXCLUDE : PrivacyMode.NONE;
        displayItems.add(new TitleTextItem("syndicate-name", cartDisplayable.getSyndicateName(), syndicatePrivacyMode));

        displayItems.add(new VerticalDividerDisplayItem("title", DisplayItemStyle.DEFAULT));

        // first and last draw date of the offer
        androidx.core.util.Pair datesRange = SyndicateTicketHelper.getDrawDateRange(productOffer);

        String drawDateRange;

        // Both ends set and equal to the millisecond gives one date; both set but different gives
        // first ― second; if either is null the value is a lone dash. For example, an offer whose
        // first and last draw fall at the same instant shows a single formatted date.
        if (datesRange.first != null && datesRange.second != null) {
            if (((Date) datesRange.first).getTime() == ((Date) datesRange.second).getTime()) {
                drawDateRange = FormatUtil.formatDateOnlyLongShortMonth(getContext(), (Date) datesRange.first);
            } else {
                drawDateRange = FormatUtil.formatDateOnlyLongShortMonth(getContext(), (Date) datesRange.first) + " ― " + FormatUtil.formatDateOnlyLongShortMonth(getContext(), (Date) datesRange.second);
            }
        } else {
            drawDateRange = "―";
        }

        LocalizedText drawDateLabel = TextFactoryKt.textRes(R.string.cart_item_detail_draw_dates);
        LocalizedText drawDateValue = TextFactoryKt.formatText(drawDateRange);
        displayItems.add(new LabelItem("drawDates", drawDateLabel, drawDateValue, "draw_dates", PrivacyMode.NONE));

        displayItems.add(new VerticalDividerDisplayItem("drawDates", DisplayItemStyle.DEFAULT));

        LocalizedText gamesPriceLabel = TextFactoryKt.formatText(cartDisplayable.getDescription());
        LocalizedText gamesPriceValue = TextFactoryKt.formatText(FormatUtil.formatMonetaryValue(cartDisplayable.getPrice(), ConfigManager.getInstance().getLocaleSettings().getDefaultLocale()));
        // The price is formatted in ConfigManager's default locale and uses the same privacy mode
        // as the name.
        displayItems.add(new LabelItem("price", gamesPriceLabel, gamesPriceValue, "price", syndicatePrivacyMode));

        displayItems.add(new VerticalDividerDisplayItem("price", DisplayItemStyle.DEFAULT));

        // The tickets row gets the whole offer and comes last, with no divider after it.
        displayItems.add(new SyndicateTicketsItem(productOffer));

        return displayItems;
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter.registerViewHolder(TitleTextViewHolder.class);
        // The factory is given the current values of productLookup and imageLoader, so both fields
        // need to be injected before onCreate runs, or the factory receives null.
        adapter.registerViewHolderFactory(SyndicateTicketsViewHolder.class, SyndicateTicketsViewHolder.createFactory(productLookup, imageLoader));
    }

    @Override
    public void injectDependencies() {
        ComponentHolder.componentFor(getActivity()).injectSyndicateCartItem(this);
    }
}
