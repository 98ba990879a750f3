/*
 * Renders the empty-cart row: it sets a minimum height measured from the list and shows an
 * empty-state message. The RecyclerView comes from a RecyclerViewProvider passed in through
 * factory, so the holder can measure the list it sits in. When the provider has no list, the
 * height is left unchanged and a warning is logged.
 */
package com.solrenix.jumbolotto.components.cart.recycler;

import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.ui.EmptyListJoeDesertView;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;
import com.solrenix.util.recyclerview.displayitem.ViewTypes;

import timber.log.Timber;
import app.display.ListFooter;

public class EmptyViewHolder extends ButterKnifeViewHolder {

    @BindView(R.id.emptyJoe)
    EmptyListJoeDesertView mEmptyListJoeDesertView;

    public static final int VIEW_TYPE = R.layout.fragment_cart_items_list_empty;

    private final RecyclerViewProvider recyclerViewProvider;

    EmptyViewHolder(View itemView, RecyclerViewProvider recyclerViewProvider) {
        super(itemView);

        this.recyclerViewProvider = recyclerViewProvider;
    }

    public static ViewTypes.ViewHolderFactory<EmptyViewHolder> factory(final RecyclerViewProvider recyclerViewProvider) {
        return new ViewTypes.ViewHolderFactory<EmptyViewHolder>() {
            @Override
            protected EmptyViewHolder createHolder(View view) {
                return new EmptyViewHolder(view, recyclerViewProvider);
            }
        };
    }

    public void bindState(EmptyItem item) {
        RecyclerView recyclerView = recyclerViewProvider.getRecyclerView();
        if (recyclerView != null) {
            // Recomputed on every bind from the RecyclerView the provider currently returns.
            itemView.setMinimumHeight(ListFooter.measureFooterHeight(recyclerView));
        } else {
            Timber.w("Bind called with no attached RecyclerView; view minimum height will not be updated");
        }

        Resources resources = itemView.getResources();
        // compact=true selects cart_list_view_no_results; false selects
        // cart_list_view_no_results_no_offers.
        mEmptyListJoeDesertView.setEmptyText(resources.getString(item.compact ? R.string.cart_list_view_no_results : R.string.cart_list_view_no_results_no_offers));
    }

    /**
     * Supplies the RecyclerView at bind time. It may return null, which bindState handles.
     */
    public interface RecyclerViewProvider {
        RecyclerView getRecyclerView();
    }
}
