/*
 * Wraps an AddToCartButtonView row and forwards its clicks to a Listener, together with the
 * display item currently attached. creator returns a ViewTypes factory that builds holders sharing
 * one listener. The item field is package-private and must be assigned before clicks are
 * forwarded; while it is null, or while the listener is null, clicks are ignored.
 */
package com.solrenix.jumbolotto.components.common.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.ui.AddToCartButtonView;
import com.solrenix.jumbolotto.ui.UiMarker;
import com.solrenix.util.recyclerview.displayitem.ViewTypes;

/**
 * @see AddToCartButtonView
 */
public class AddToCartViewHolder extends RecyclerView.ViewHolder {

	public interface Listener {
		void onAddToCart(AddToCartViewHolder holder, UiMarker button, AddToCartDisplayItem item);
	}

	public static final int VIEW_TYPE = R.layout.view_holder_add_to_cart;

	AddToCartButtonView button;

	AddToCartDisplayItem item;

	public static ViewTypes.ViewHolderFactory<AddToCartViewHolder> creator(final AddToCartViewHolder.Listener listener) {
		return new ViewTypes.ViewHolderFactory<AddToCartViewHolder>() {
			@Override
			protected AddToCartViewHolder createHolder(View v) {
				return new AddToCartViewHolder(v, listener);
			}
		};
	}

	public AddToCartViewHolder(View itemView, final Listener listener) {
		super(itemView);
		// The cast requires the inflated root view itself to be an AddToCartButtonView; any other
		// root type throws ClassCastException here.
		button = (AddToCartButtonView) itemView;
		button.setOnClickListener(v -> onClick(listener, v));
	}

	private void onClick(Listener listener, View v) {
		if (listener != null) {
			if (item != null) {
				listener.onAddToCart(this, button, item);
			}
		}
	}
}
