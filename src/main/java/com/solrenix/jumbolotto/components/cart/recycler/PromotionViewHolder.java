/*
 * Shows one applied voucher in the cart with its name, a description that depends on the voucher
 * kind, and a loading overlay, and reports delete taps to a CartItemDeleteListener. bindState
 * stores the item, builds the title and passes the item to a visitor. Each of the visitor's
 * methods fills the description for credit-amount, fixed-discount or percent vouchers. The stored
 * item is what a delete click later sends, so clicks are ignored until the first bind.
 */
package com.solrenix.jumbolotto.components.cart.recycler;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.joanzapata.iconify.Iconify;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.solrenix.services.dto.cart.BasePromotionCartItemDTO;
import com.solrenix.services.dto.cart.CartBaseItemDTO;
import com.solrenix.services.dto.cart.VoucherCreditAmountCartItemDTO;
import com.solrenix.services.dto.cart.VoucherFixedDiscountCartItemDTO;
import com.solrenix.services.dto.cart.VoucherPercentDiscountCartItemDTO;
import com.solrenix.util.recyclerview.displayitem.ViewTypes;

import java.text.ParseException;

public class PromotionViewHolder extends ButterKnifeViewHolder {

    @BindView(R.id.txtName)
    TextView mTxtName;

    @BindView(R.id.txtDescription)
    TextView mTxtDescription;

    @BindView(R.id.loadingLayout)
    ViewGroup mLoadingLayout;

    /**
     * The last bound item, set by bindState and read by onDeleteClicked.
     */
    BasePromotionCartItemDTO item;

    public static final int VIEW_TYPE = R.layout.list_item_cart_promotion_card;

    final CartItemDeleteListener listener;

    PromotionViewHolder(View itemView, CartItemDeleteListener listener) {
        super(itemView);
        this.listener = listener;
    }

    public static ViewTypes.ViewHolderFactory<PromotionViewHolder> factory(final CartItemDeleteListener listener) {
        return new ViewTypes.ViewHolderFactory<PromotionViewHolder>() {
            @Override
            protected PromotionViewHolder createHolder(View view) {
                return new PromotionViewHolder(view, listener);
            }
        };
    }

    void bindState(BasePromotionCartItemDTO item, boolean loading) {
        Resources resources = itemView.getResources();

        this.item = item;
        // Iconify.compute turns icon tokens in the formatted title into spans, so the text is set
        // as SPANNABLE.
        mTxtName.setText(Iconify.compute(mTxtName.getContext(), resources.getString(R.string.cart_list_view_voucher_title, this.item.getPromotionName())), TextView.BufferType.SPANNABLE);

        // accept routes the item to callback, which sets mTxtDescription for the item's voucher
        // kind.
        item.accept(callback);

        // The overlay is shown only while loading is true and is removed from layout otherwise.
        mLoadingLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @OnClick
    public void onDeleteClicked() {
        // A click before the first bind finds item null and does nothing.
        if (item != null) {
            listener.delete(item);
        }
    }

    /**
     * Created with the holder, so every bind reuses one visitor that writes into this holder's
     * views.
     */
    private BasePromotionCartItemDTO.PromotionCartItemVisitor callback = new BasePromotionCartItemDTO.PromotionCartItemVisitor() {
        @Override
        public void visitCreditAmount(VoucherCreditAmountCartItemDTO voucherCreditAmountCartItemDTO) {
            // The credit amount is formatted as money and inserted into the credit-voucher string.
            mTxtDescription.setText(itemView.getResources().getString(R.string.cart_list_view_credit_amount_voucher, FormatUtil.formatMoney(voucherCreditAmountCartItemDTO.getCredit().getAmount(), false)));
        }

        @Override
        public void visitFixedDiscount(VoucherFixedDiscountCartItemDTO voucherFixedDiscountCartItemDTO) {
            // The fixed discount amount goes through the same money formatting, but into the
            // fixed-discount string.
            mTxtDescription.setText(itemView.getResources().getString(R.string.cart_list_view_fixed_discount_voucher, FormatUtil.formatMoney(voucherFixedDiscountCartItemDTO.getDiscount().getAmount(), false)));
        }

        @Override
        public void visitPercentDiscount(VoucherPercentDiscountCartItemDTO percentDiscountCartItemDTO) {
            // A null or empty maximum selects the plain percent string. Otherwise the up-to string
            // gets both the percentage and the cap.
            if (!TextUtils.isEmpty(percentDiscountCartItemDTO.getMaximumFixedDiscount())) {
                //noinspection ConstantConditions
                try {
                    mTxtDescription.setText(itemView.getResources().getString(R.string.cart_list_view_percent_voucher_up_to, percentDiscountCartItemDTO.getPercentageOrDefault(), FormatUtil.formatMoney(percentDiscountCartItemDTO.getMaximumFixedDiscount())));
                } catch (ParseException e) {
                    // If the cap cannot be parsed as money, the raw string is shown instead, so a
                    // cap of "abc" still appears as "abc" rather than leaving the description
                    // unset.
                    mTxtDescription.setText(itemView.getResources().getString(R.string.cart_list_view_percent_voucher_up_to, percentDiscountCartItemDTO.getPercentageOrDefault(), percentDiscountCartItemDTO.getMaximumFixedDiscount()));
                }
            } else {
                //noinspection ConstantConditions
                mTxtDescription.setText(itemView.getResources().getString(R.string.cart_list_view_percent_voucher_value, percentDiscountCartItemDTO.getPercentageOrDefault()));
            }
        }
    };

    public interface CartItemDeleteListener {
        void delete(CartBaseItemDTO cartBaseItemDTO);
    }
}
