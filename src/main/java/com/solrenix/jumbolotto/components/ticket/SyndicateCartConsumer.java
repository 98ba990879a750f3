/*
 * Adapts a raw Consumer callback to OrderDetailFragment. Each accepted value is cast to a
 * syndicate cart request and passed, together with the stored display item, to the fragment's
 * addSyndicateItemToCart. A value of any other type makes accept throw ClassCastException.
 */
package com.solrenix.jumbolotto.components.ticket;

import com.solrenix.jumbolotto.components.common.recycler.AddToCartDisplayItem;
import com.solrenix.services.dto.SyndicateCartItemRequestDTO;

import androidx.core.util.Consumer;

public final class SyndicateCartConsumer implements Consumer {
    public final OrderDetailFragment fragment;
    public AddToCartDisplayItem helper;

    public SyndicateCartConsumer(OrderDetailFragment orderDetailFragment,
            AddToCartDisplayItem helper) {
        this.fragment = orderDetailFragment;
        this.helper = helper;
    }

    @Override
    public final void accept(Object request) {
        this.fragment.addSyndicateItemToCart(this.helper, (SyndicateCartItemRequestDTO) request);
    }
}
