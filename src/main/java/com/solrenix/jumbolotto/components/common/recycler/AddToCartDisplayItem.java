/*
 * Abstract recycler row model for an add-to-cart button, tied to AddToCartViewHolder through the
 * superclass constructor. Its public fields carry the name, cart request, amount and session that
 * the holder hands to its click listener.
 */
package com.solrenix.jumbolotto.components.common.recycler;

import com.solrenix.services.dto.BaseCartItemRequestDTO;
import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.social.SessionDetailsDTO;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import app.display.diff.DiffItem;

public abstract class AddToCartDisplayItem extends DisplayItem<AddToCartViewHolder> implements DiffItem<AddToCartDisplayItem> {

	public String name;
	
	public BaseCartItemRequestDTO request;
	
	public MonetaryAmountDTO amount;

	public SessionDetailsDTO session;

	protected AddToCartDisplayItem() {
		super(AddToCartViewHolder.class);
	}
}
