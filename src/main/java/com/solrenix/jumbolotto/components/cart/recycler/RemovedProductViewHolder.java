/*
 * Shows a cart entry that was removed automatically, with its reason text and a loading overlay,
 * and passes the entry to a RemovedItemListener when the delete control is clicked. bindState
 * stores the item that the click handler later sends.
 */
package com.solrenix.jumbolotto.components.cart.recycler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;
import com.solrenix.services.dto.cart.AutoRemovedCartItemDTO;
import com.solrenix.util.recyclerview.displayitem.ViewTypes;

public class RemovedProductViewHolder extends ButterKnifeViewHolder {

    @BindView(R.id.txtMessage)
    TextView mTxtMessage;

    @BindView(R.id.loadingLayout)
    ViewGroup mLoadingLayout;

    AutoRemovedCartItemDTO item;

    public static final int VIEW_TYPE = R.layout.list_item_cart_removed_product_card;

    final RemovedItemListener listener;

    RemovedProductViewHolder(View itemView, RemovedItemListener listener) {
        super(itemView);
        this.listener = listener;
    }

    public static ViewTypes.ViewHolderFactory<RemovedProductViewHolder> factory(final RemovedItemListener listener) {
        return new ViewTypes.ViewHolderFactory<RemovedProductViewHolder>() {
            @Override
            protected RemovedProductViewHolder createHolder(View view) {
                return new RemovedProductViewHolder(view, listener);
            }
        };
    }

    void bindState(AutoRemovedCartItemDTO item, boolean loading) {
        // Kept for onDeleteClicked; a rebind replaces it with the new entry.
        this.item = item;
        //noinspection ConstantConditions
        mTxtMessage.setText(item.getReason());
        // The overlay shows only while loading is true and is removed from layout otherwise.
        mLoadingLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @OnClick
    public void onDeleteClicked() {
        // A click before the first bind finds item null and is ignored.
        if (item != null)
            listener.remove(item);
    }

    /**
     * Receives the removed entry exactly as it was last bound.
     */
    public interface RemovedItemListener {
        void remove(AutoRemovedCartItemDTO autoRemovedCartItemDTO);
    }
}
