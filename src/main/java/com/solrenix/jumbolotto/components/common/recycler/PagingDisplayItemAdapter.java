/*
 * Base adapter that can append a single paging row to its item list and routes that row's clicks
 * to a PagingListener. Subclasses build their lists in refreshItems and call addPagingItem where
 * the paging row belongs. One flag decides whether the row is added and the other whether it shows
 * loading. The one-argument setters rebuild the list immediately, while the two-argument forms let
 * callers defer the rebuild.
 */
package com.solrenix.jumbolotto.components.common.recycler;

import com.solrenix.jumbolottolibrary.ui.common.PagingDisplayItem;
import com.solrenix.jumbolottolibrary.ui.common.PagingViewHolder;
import com.solrenix.util.misc.LocalizedText;
import com.solrenix.util.recyclerview.displayitem.DiffDisplayItemAdapter;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import java.util.List;

public abstract class PagingDisplayItemAdapter extends DiffDisplayItemAdapter {
	
	protected boolean loadingEnabled;
	
	protected boolean pagingEnabled;
	
	protected PagingViewHolder.PagingListener pagingListener;

	public PagingDisplayItemAdapter() {
		// The callback hooks each PagingViewHolder to dispatchPageEvent rather than to
		// pagingListener directly, so replacing pagingListener later needs no holder update.
		registerViewHolderWithCallback(PagingViewHolder.class, this::onPageEvent);
	}

	private void onPageEvent(PagingViewHolder holder) {
		holder.setListener(this::dispatchPageEvent);
	}
	
	private void dispatchPageEvent(PagingViewHolder holder) {
		if (pagingListener != null) {
			pagingListener.onPagingClick(holder);
		}
	}

	protected boolean addPagingItem(List<DisplayItem<?>> items, LocalizedText label) {
		if (pagingEnabled) {
			// The id string is constant, so every paging row gets the same id. loadingEnabled is
			// read at this moment, so changing it shows only after the list is rebuilt.
			items.add(new PagingDisplayItem("PagingDisplayItemAdapter_PagingDisplayItem", label, loadingEnabled));
			return true;
		}
		return false;
	}

	public void setPagingEnabled(boolean pagingEnabled) {
		this.setPagingEnabled(pagingEnabled, true);
	}

	public void setPagingEnabled(boolean pagingEnabled, boolean refresh) {
		this.pagingEnabled = pagingEnabled;
		if (refresh) {
			refreshItems();
		}
	}
	
	public void setPagingListener(PagingViewHolder.PagingListener listener) {
		this.pagingListener = listener;
	}
	
	public void setLoadingEnabled(boolean loadingEnabled) {
		this.setLoadingEnabled(loadingEnabled, true);
	}
	
	public void setLoadingEnabled(boolean loadingEnabled, boolean refresh) {
		this.loadingEnabled = loadingEnabled;
		if (refresh) {
			refreshItems();
		}
	}

	protected abstract void refreshItems();
}
