/*
 * Serializable wrapper that lets a list of offers travel as one Bundle argument; it serializes
 * only if the list and its elements do.
 */
package com.solrenix.jumbolotto.components.ticket.creation.syndicates;

import com.solrenix.services.dto.ProductOfferDTO;

import java.io.Serializable;
import java.util.List;

class ProductOfferArgumentListHolder<T extends ProductOfferDTO> implements Serializable
{
    public List<T> offers;

    public ProductOfferArgumentListHolder(List<T> offers)
    {
        this.offers = offers;
    }
}
