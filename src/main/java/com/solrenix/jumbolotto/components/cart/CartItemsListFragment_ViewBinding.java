/*
 * Extends the base refreshable-fragment binding. After the base binds its own fields, this binding
 * finds the loading cover and the recycler under the same root. unbind clears these two fields and
 * then delegates to the base unbind. Each lookup is required, so a layout missing either id throws
 * when the binding is created.
 */
package com.solrenix.jumbolotto.components.cart;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.solrenix.jumbolotto.JumboBaseRefreshableContentFragment_ViewBinding;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;

public class CartItemsListFragment_ViewBinding extends JumboBaseRefreshableContentFragment_ViewBinding {
    private CartItemsListFragment target4;

    public CartItemsListFragment_ViewBinding(CartItemsListFragment target4, View source) {
        super(target4, source);
        this.target4 = target4;

        target4.loadingCover = Utils.findRequiredViewAsType(source, R.id.loadingCover, "field 'loadingCover'", LoadingCoverLayout.class);
        target4.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CartItemsListFragment target4 = this.target4;
        // A second unbind throws here, before the base unbind is reached.
        if (target4 == null) throw new IllegalStateException("Bindings already cleared.");
        this.target4 = null;

        target4.loadingCover = null;
        target4.recycler = null;

        super.unbind();
    }
}
