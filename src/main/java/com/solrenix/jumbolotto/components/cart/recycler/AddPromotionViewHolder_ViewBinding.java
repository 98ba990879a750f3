/*
 * Connects AddPromotionViewHolder's fields to views in its layout and routes clicks: the add
 * layout calls onAddClicked and the add image calls onAddPromotion. The constructor looks up every
 * view and fails if the layout lacks one. unbind undoes this, and it can run only once.
 */
package com.solrenix.jumbolotto.components.cart.recycler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class AddPromotionViewHolder_ViewBinding implements Unbinder {
    private AddPromotionViewHolder target;

    /**
     * Kept so unbind can detach the click listener installed on the view.
     */
    private View addLayoutView;
    private View imgAddView;

    public AddPromotionViewHolder_ViewBinding(final AddPromotionViewHolder target, View source) {
        this.target = target;

        View view;
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'mLoadingLayout'", ViewGroup.class);
        target.mEntryLayout = Utils.findRequiredViewAsType(source, R.id.entryLayout, "field 'mEntryLayout'", ViewGroup.class);
        // addLayout is both a bound field and a click target, so it is found once and then cast to
        // ViewGroup.
        view = Utils.findRequiredView(source, R.id.addLayout, "field 'mAddLayout' and method 'onAddClicked'");
        target.mAddLayout = Utils.castView(view, R.id.addLayout, "field 'mAddLayout'", ViewGroup.class);
        addLayoutView = view;
        // DebouncingOnClickListener ignores a click that follows another before the main thread
        // runs again, so a fast double tap reveals the entry field once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onAddClicked();
            }
        });
        target.mEdtCode = Utils.findRequiredViewAsType(source, R.id.edtCode, "field 'mEdtCode'", EditText.class);
        // imgAdd gets only a click handler and no field on the holder.
        view = Utils.findRequiredView(source, R.id.imgAdd, "method 'onAddPromotion'");
        imgAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onAddPromotion();
            }
        });
    }

    @Override
    public void unbind() {
        AddPromotionViewHolder target = this.target;
        // A second unbind throws instead of passing silently, because target was nulled by the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mLoadingLayout = null;
        target.mEntryLayout = null;
        target.mAddLayout = null;
        target.mEdtCode = null;

        // Removing the listeners drops their references to the holder.
        addLayoutView.setOnClickListener(null);
        this.addLayoutView = null;
        imgAddView.setOnClickListener(null);
        this.imgAddView = null;
    }
}
