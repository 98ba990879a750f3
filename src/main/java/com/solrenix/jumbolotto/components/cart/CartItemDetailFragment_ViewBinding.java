/*
 * Attaches CartItemDetailFragment's annotated view fields to views found under a given root, and
 * routes taps on the delete image to onDeleteClicked through a debouncing click listener. unbind
 * reverses all of this and may be called only once per binding.
 */
package com.solrenix.jumbolotto.components.cart;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.common.ColoredImageView;

public class CartItemDetailFragment_ViewBinding implements Unbinder {
    private CartItemDetailFragment target;

    private View imgDeleteView;

    /**
     * Each lookup is required: a missing id throws, and the error message includes the quoted
     * field description.
     */
    public CartItemDetailFragment_ViewBinding(final CartItemDetailFragment target, View source) {
        this.target = target;

        target.layoutDeleteOverlay = Utils.findRequiredView(source, R.id.layout_delete_overlay, "field 'layoutDeleteOverlay'");
        target.layoutHeader = Utils.findRequiredView(source, R.id.layout_header, "field 'layoutHeader'");
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
        View view;
        // One view serves as both the imgDelete field and the click target. It is also kept in
        // imgDeleteView so unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.imgDelete, "field 'imgDelete' and method 'onDeleteClicked'");
        target.imgDelete = Utils.castView(view, R.id.imgDelete, "field 'imgDelete'", ColoredImageView.class);
        imgDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onDeleteClicked(clicked);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CartItemDetailFragment target = this.target;
        // A second unbind throws. The target reference is cleared first, which marks this binding
        // as used.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutDeleteOverlay = null;
        target.layoutHeader = null;
        target.imgLogo = null;
        target.imgDelete = null;
        target.recyclerView = null;

        // Removing the listener drops the view's reference to the fragment through the anonymous
        // listener.
        imgDeleteView.setOnClickListener(null);
        imgDeleteView = null;
    }
}
