/*
 * Wraps a ProductOffersDTO read from the JSON key result and adds lookups over it. Every accessor
 * copes with a missing result: the list getters fall back to an empty list, and the offer search
 * returns null.
 */
package com.solrenix.services.result;

import com.solrenix.services.dto.ProductOfferDTO;
import com.solrenix.services.dto.ProductOffersDTO;
import com.solrenix.services.dto.productoffer.RankingDTO;
import com.solrenix.services.dto.productoffer.RestrictionsDTO;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

@JsonClass(generateAdapter = true)
public abstract class ProductOffersResult extends JumboCascadeRestResult<ProductOffersDTO> {

    @Override
    @Json(name = "result")
    public abstract ProductOffersDTO getResult();

    public ProductOfferDTO findOfferByCode(String offerIdentifier) {
        // Passes false, so only titles are compared.
        return findOfferByCodeOrAlias(offerIdentifier, false);
    }

    /**
     * Scans offers in list order and returns the first whose title equals offerIdentifier ignoring
     * case, or, when allowFindByOfferId is true, whose code does. For example, with titles Gold
     * then Silver, "silver" returns the second offer. Returns null when nothing matches or there
     * is no result.
     */
    public ProductOfferDTO findOfferByCodeOrAlias(String offerIdentifier, boolean allowFindByOfferId) {
        if (getResult() != null) {
            for (ProductOfferDTO dto : getResult().getOffersOrEmpty()) {
                if (dto.getTitle().equalsIgnoreCase(offerIdentifier)) {
                    return dto;
                } else if (allowFindByOfferId && offerIdentifier.equalsIgnoreCase(dto.getCode())) {
                    return dto;
                }
            }
        }
        return null;
    }

    public List<ProductOfferDTO> getOffers() {
        return getResult() == null ? ImmutableList.empty() : getResult().getOffersOrEmpty();
    }

    public List<RankingDTO> getRankings() {
        return getResult() == null ? ImmutableList.empty() : getResult().getRankingOrEmpty();
    }

    public List<RestrictionsDTO> getRestrictions() {
        return getResult() != null ? getResult().getRestrictionsOrEmpty() : ImmutableList.empty();
    }
}
