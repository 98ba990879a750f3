/*
 * Attaches PromotionViewHolder's name, description and loading views, and routes clicks on the
 * delete image to onDeleteClicked. Every lookup fails if its id is missing from the layout. unbind
 * runs once: it clears the view fields and detaches the click listener.
 */
package com.solrenix.jumbolotto.components.cart.recycler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class PromotionViewHolder_ViewBinding implements Unbinder {
    private PromotionViewHolder target;

    private View deleteButtonView;

    public PromotionViewHolder_ViewBinding(final PromotionViewHolder target, View source) {
        this.target = target;

        View view;
        target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'mTxtName'", TextView.class);
        target.mTxtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'mTxtDescription'", TextView.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'mLoadingLayout'", ViewGroup.class);
        // imgDelete gets only a click handler and no field. It is kept in deleteButtonView so
        // unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.imgDelete, "method 'onDeleteClicked'");
        deleteButtonView = view;
        // A click that follows another before the main thread runs again is ignored, so a double
        // tap sends one delete.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onDeleteClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PromotionViewHolder target = this.target;
        // After the first unbind, target is null, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mTxtName = null;
        target.mTxtDescription = null;
        target.mLoadingLayout = null;

        deleteButtonView.setOnClickListener(null);
        this.deleteButtonView = null;
    }
}
