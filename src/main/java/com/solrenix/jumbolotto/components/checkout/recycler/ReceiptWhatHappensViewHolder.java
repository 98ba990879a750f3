/*
 * Fills the second paragraph of the receipt's "what happens" row in the checkout list. The text
 * comes from a string resource that VariantTemplateUtil formats with the view's context, and it is
 * set once, when the holder is built.
 */
package com.solrenix.jumbolotto.components.checkout.recycler;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.utils.variant.VariantTemplateUtil;

public class ReceiptWhatHappensViewHolder extends RecyclerView.ViewHolder {

    /**
     * The layout resource id doubles as the view type, so an adapter can use one constant both to
     * tell rows apart and to inflate them.
     */
    public static final int VIEW_TYPE = R.layout.fragment_receipt_whathappens;

    ReceiptWhatHappensViewHolder(View parent) {
        super(parent);

        TextView txtParagraph2 = parent.findViewById(R.id.txtParagraph2);
        txtParagraph2.setText(VariantTemplateUtil.formatResource(parent.getContext(), R.string.checkout_receipt_whathappens_paragraph_2));
    }
}
