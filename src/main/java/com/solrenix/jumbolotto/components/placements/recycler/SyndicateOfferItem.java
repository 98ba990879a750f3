/*
 * List entry for a syndicate offer row. It carries the fast play option, the offer, a syndicate
 * cart request, add-to-cart analytics data and its list position. Diffing goes through
 * PlacementListDiffKt, and bind hands the item to SyndicateFastPlayViewHolder.
 */
package com.solrenix.jumbolotto.components.placements.recycler;

import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil;
import com.solrenix.services.dto.ProductOfferSyndicateDTO;
import com.solrenix.services.dto.SyndicateCartItemRequestDTO;
import com.solrenix.services.dto.recommend.FastPlayOption;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import java.util.Locale;

import app.display.diff.DiffItem;

public class SyndicateOfferItem extends DisplayItem<SyndicateFastPlayViewHolder> implements DiffItem<SyndicateOfferItem> {
    final String itemId;

    final FastPlayOption fastPlayOption;
    final ProductOfferSyndicateDTO syndicateOffer;

    final SyndicateCartItemRequestDTO cartRequest;
    final AnalyticsUtil.AddToCartAnalyticsData analyticsData;
    final int position;

    public SyndicateOfferItem(String itemId, FastPlayOption fastPlayOption, ProductOfferSyndicateDTO offer, SyndicateCartItemRequestDTO cartRequest, AnalyticsUtil.AddToCartAnalyticsData analyticsData, int position) {
        super(SyndicateFastPlayViewHolder.class);
        this.itemId = itemId;
        this.fastPlayOption = fastPlayOption;
        this.syndicateOffer = offer;
        this.cartRequest = cartRequest;
        this.analyticsData = analyticsData;
        this.position = position;
    }

    public static String buildKey(String prefix, int position) {
        // Joins prefix and position with no separator. For example, prefix "syn" with position 3
        // gives "syn3", position -1 gives "syn-1", and a null prefix is written as "null".
        return String.format(Locale.US, "%s%s", prefix, position);
    }

    /**
     * Both checks delegate to PlacementListDiffKt, so changing what counts as the same offer
     * happens there, not here.
     */
    @Override
    public boolean isSameContent(SyndicateOfferItem other) {
        return PlacementListDiffKt.areContentsTheSame(this, other);
    }

    @Override
    public boolean isSameItem(SyndicateOfferItem other) {
        return PlacementListDiffKt.areItemsTheSame(this, other);
    }

    @Override
    public void bind(SyndicateFastPlayViewHolder fastPlayViewHolder) {
        fastPlayViewHolder.bind(this);
    }
}
