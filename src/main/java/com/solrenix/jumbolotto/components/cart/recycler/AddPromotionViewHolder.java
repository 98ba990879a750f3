/*
 * Shows a cart row that switches from an add button to a code entry field and passes the typed
 * promotion code to an AddPromotionListener. Tapping the add layout reveals the entry field and
 * opens the keyboard. Pressing Enter or the add image reads the text, hides the keyboard and calls
 * the listener. bindState keeps the add layout's visibility opposite to the entry layout's, so a
 * rebound holder stays in whichever mode it was already in.
 */
package com.solrenix.jumbolotto.components.cart.recycler;

import android.transition.TransitionManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;
import com.solrenix.util.misc.KeyboardUtils;
import com.solrenix.util.recyclerview.displayitem.ViewTypes;

public class AddPromotionViewHolder extends ButterKnifeViewHolder {

    @BindView(R.id.loadingLayout)
    ViewGroup mLoadingLayout;

    @BindView(R.id.entryLayout)
    ViewGroup mEntryLayout;

    @BindView(R.id.addLayout)
    ViewGroup mAddLayout;

    /**
     * The layout resource id doubles as the view type key for this holder.
     */
    public static final int VIEW_TYPE = R.layout.list_item_cart_add_promotion_card;

    final AddPromotionListener listener;

    @BindView(R.id.edtCode)
    EditText mEdtCode;

    AddPromotionViewHolder(View itemView, AddPromotionListener listener) {
        super(itemView);
        // Submit the code when Enter is pressed
        mEdtCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter submits, so one press calls onAddPromotion once.
                // Returning true consumes the event so the EditText does not also handle it.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) &&
                        (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    onAddPromotion();
                    return true;
                }
                return false;
            }
        });
        // The listener is assigned after the key listener is installed. This works because
        // onAddPromotion only reads it when a key arrives, which happens after construction.
        this.listener = listener;
    }

    public static ViewTypes.ViewHolderFactory<AddPromotionViewHolder> factory(final AddPromotionListener listener) {
        return new ViewTypes.ViewHolderFactory<AddPromotionViewHolder>() {
            @Override
            protected AddPromotionViewHolder createHolder(View view) {
                return new AddPromotionViewHolder(view, listener);
            }
        };
    }

    void bindState(AddPromotionItem item) {
        mLoadingLayout.setVisibility(item.enabled ? View.VISIBLE : View.GONE);
        // The add layout shows only while the entry layout is GONE, so an INVISIBLE entry layout
        // also hides it.
        mAddLayout.setVisibility(mEntryLayout.getVisibility() != View.GONE ? View.GONE : View.VISIBLE);
        if (mEntryLayout.getVisibility() == View.VISIBLE) {
            mEdtCode.requestFocus();
        }
    }

    @OnClick
    public void onAddClicked() {
        // Animates the three visibility changes below as one transition, so they must follow this
        // call.
        TransitionManager.beginDelayedTransition((ViewGroup) itemView);
        mAddLayout.setVisibility(View.GONE);
        mEntryLayout.setVisibility(View.VISIBLE);
        mLoadingLayout.setVisibility(View.GONE);
        // Focus is requested before the keyboard is shown so that the keyboard opens for mEdtCode.
        mEdtCode.requestFocus();
        KeyboardUtils.showKeyboard(mEdtCode, 200);
    }

    @OnClick
    public void onAddPromotion() {
        String code = mEdtCode.getText().toString();
        mEdtCode.clearFocus();
        KeyboardUtils.hideKeyboard(mEdtCode, 0);
        // The code is passed exactly as typed, including an empty string, and is not trimmed or
        // validated here.
        listener.addPromotion(code);
    }

    public interface AddPromotionListener {
        void addPromotion(String code);
    }
}
