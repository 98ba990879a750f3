/*
 * Builds the rows of the raffle cart item detail screen: a recurring-purchase label, description
 * with price, the draw number and a notice, with a divider after each of the first three. No game
 * numbers are listed; the notice row takes their place. onCreate registers the notice's view
 * holder, and injectDependencies injects through the activity's component.
 */
package com.solrenix.jumbolotto.components.cart;

import android.os.Bundle;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.cart.recycler.LabelItem;
import com.solrenix.jumbolotto.components.cart.recycler.RaffleNoticeItem;
import com.solrenix.jumbolotto.components.cart.recycler.RaffleNoticeViewHolder;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolottolibrary.config.ConfigManager;
import com.solrenix.jumbolottolibrary.ui.common.DisplayItemStyle;
import com.solrenix.jumbolottolibrary.ui.common.VerticalDividerDisplayItem;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.solrenix.services.dto.ProductOfferRaffleTicketDTO;
import com.solrenix.services.dto.RecurringPurchaseType;
import com.solrenix.services.dto.cart.RaffleCartItemDTO;
import com.solrenix.util.analytics.privacy.PrivacyMode;
import com.solrenix.util.misc.LocalizedText;
import com.solrenix.util.misc.TextFactoryKt;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import java.util.ArrayList;
import java.util.List;

public class RaffleCartItemDetailFragment extends CartItemDetailFragment<RaffleCartItemDTO, ProductOfferRaffleTicketDTO> {
    @Override
    List<DisplayItem<?>> createDisplayItems(RaffleCartItemDTO cartDisplayable, ProductOfferRaffleTicketDTO productOffer) {
        List<DisplayItem<?>> displayItems = new ArrayList<>();

        // The label uses subscription wording only for the Subscription recurring type and
        // autoplay wording otherwise; getRecurringType must be non-null because equals is called
        // on it.
        LocalizedText autoplayLabel = TextFactoryKt.textRes(cartDisplayable.getRecurringType().equals(RecurringPurchaseType.Subscription) ? R.string.cart_item_detail_subscription_label : R.string.cart_item_detail_autoplay_label);
        // The on or off value comes from isRecurring, separately from the label, so the two are
        // chosen by different fields.
        LocalizedText autoplayText = TextFactoryKt.textRes(cartDisplayable.isRecurring() ? R.string.cart_item_detail_autoplay_on : R.string.cart_item_detail_autoplay_off);
        displayItems.add(new LabelItem("duration", autoplayLabel, autoplayText, "duration", PrivacyMode.NONE));
        displayItems.add(new VerticalDividerDisplayItem("duration", DisplayItemStyle.DEFAULT));

        LocalizedText priceLabel = TextFactoryKt.formatText(cartDisplayable.getDescription());
        // The price is formatted in the default locale from ConfigManager's locale settings.
        LocalizedText priceValue = TextFactoryKt.formatText(FormatUtil.formatMonetaryValue(cartDisplayable.getPrice(), ConfigManager.getInstance().getLocaleSettings().getDefaultLocale()));
        displayItems.add(new LabelItem("price", priceLabel, priceValue, "price", PrivacyMode.NONE));
        displayItems.add(new VerticalDividerDisplayItem("price", DisplayItemStyle.DEFAULT));

        LocalizedText drawNumberLabel = TextFactoryKt.textRes(R.string.cart_item_detail_draw_number);
        // The draw number is shown as its plain decimal string.
        LocalizedText drawNumberValue = TextFactoryKt.formatText(String.valueOf(cartDisplayable.getDrawNumber()));
        displayItems.add(new LabelItem("drawNumber", drawNumberLabel, drawNumberValue, "drawNumber", PrivacyMode.NONE));
        displayItems.add(new VerticalDividerDisplayItem("drawNumber", DisplayItemStyle.DEFAULT));

        // Last row, with no divider after it.
        displayItems.add(new RaffleNoticeItem("noNumbersUntilPurchase"));

        return displayItems;
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the holder for the notice row, the only row type here besides labels and
        // dividers.
        adapter.registerViewHolder(RaffleNoticeViewHolder.class);
    }

    @Override
    public void injectDependencies() {
        ComponentHolder.componentFor(getActivity()).injectCartSubtotal(this);
    }
}
