/*
 * Shows a promotion's name inside a voucher title string, with its description as plain text.
 */
package com.solrenix.jumbolotto.components.checkout.recycler;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.joanzapata.iconify.Iconify;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;
import com.solrenix.services.dto.ReceiptPromotionItemDTO;

public class ReceiptPromotionViewHolder extends ButterKnifeViewHolder {
    public static final int VIEW_TYPE = R.layout.item_receipt_promotion;

    @BindView(R.id.txtName)
    TextView txtName;

    @BindView(R.id.txtDescription)
    TextView txtDescription;

    public ReceiptPromotionViewHolder(View v) {
        super(v);
    }

    public void bind(ReceiptPromotionItemDTO promotion) {
        // The name fills the format argument of cart_list_view_voucher_title. Iconify then turns
        // any icon tokens in the result into icon spans, and SPANNABLE stores that text as a
        // spannable buffer.
        txtName.setText(Iconify.compute(txtName.getContext(), txtName.getResources().getString(R.string.cart_list_view_voucher_title, promotion.promotionName())), TextView.BufferType.SPANNABLE);
        txtDescription.setText(promotion.promotionDescription());
    }
}
