/*
 * Sizes a spacer in the cart list footer to a height from ListFooter.measureFooterHeight, using
 * the RecyclerView supplied by a provider passed through factory. When the list has an item
 * animator, the measurement waits until the animator reports that its animations are done, so the
 * list is measured after items settle. Without a list, nothing is measured and a warning is
 * logged.
 */
package com.solrenix.jumbolotto.components.cart.recycler;

import android.view.View;
import android.widget.Space;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;
import com.solrenix.util.recyclerview.displayitem.ViewTypes;

import timber.log.Timber;
import app.display.ListFooter;

public class FooterViewHolder extends ButterKnifeViewHolder {

    @BindView(R.id.joeSpace)
    Space mJoeSpace;

    public static final int VIEW_TYPE = R.layout.fragment_cart_items_list_footer;

    private final RecyclerViewProvider recyclerViewProvider;

    FooterViewHolder(View itemView, RecyclerViewProvider recyclerViewProvider) {
        super(itemView);
        this.recyclerViewProvider = recyclerViewProvider;
    }

    public static ViewTypes.ViewHolderFactory<FooterViewHolder> factory(final RecyclerViewProvider recyclerViewProvider) {
        return new ViewTypes.ViewHolderFactory<FooterViewHolder>() {
            @Override
            protected FooterViewHolder createHolder(View view) {
                return new FooterViewHolder(view, recyclerViewProvider);
            }
        };
    }

    /**
     * The null check matters because the deferred callback can run after unbind has cleared
     * mJoeSpace.
     */
    private void updateJoeSpaceHeight(RecyclerView recyclerView) {
        if (mJoeSpace != null) {
            mJoeSpace.setMinimumHeight(ListFooter.measureFooterHeight(recyclerView));
        }
    }

    public void bindState() {
        RecyclerView recyclerView = recyclerViewProvider.getRecyclerView();
        if (recyclerView != null) {
            // isRunning with a listener calls it at once when nothing is animating, and otherwise
            // after all current animations end.
            if (recyclerView.getItemAnimator() != null) {
                // Measure once the running item animations have finished
                recyclerView.getItemAnimator().isRunning(() -> updateJoeSpaceHeight(recyclerView));
            } else {
                // With no animator there is nothing to wait for, so the height is set immediately.
                mJoeSpace.setMinimumHeight(ListFooter.measureFooterHeight(recyclerView));
            }
        } else {
            Timber.w("Bind called with no attached RecyclerView; view minimum height will not be updated");
        }
    }

    public interface RecyclerViewProvider {
        RecyclerView getRecyclerView();
    }
}
