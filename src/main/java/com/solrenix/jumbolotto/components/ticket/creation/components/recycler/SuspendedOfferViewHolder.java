/*
 * Renders a SummaryItem as a title, a subtitle and an optional link, and reports link taps with
 * the bound item's offer info. Holders are built through factory, which captures one click
 * listener for every holder it creates. bind stores the item, so a tap is handled with whichever
 * item is bound at that moment. The link shows only when the offer info has link text and at least
 * one of a deep link or a plain link.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components.recycler;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;
import com.solrenix.services.dto.SuspendedProductOfferInfoDTO;
import com.solrenix.util.recyclerview.displayitem.ViewTypes;

public class SuspendedOfferViewHolder extends ButterKnifeViewHolder {

    public static final int VIEW_TYPE = R.layout.view_holder_suspended_offer;
    @BindView(R.id.txtTitle)
    TextView mTxtTitle;
    @BindView(R.id.txtSubTitle)
    TextView mTxtSubTitle;
    @BindView(R.id.txtLink)
    TextView mTxtLink;
    SummaryItem item;

    protected SuspendedOfferViewHolder(View view, OnSuspendedOfferClickListener clickListener) {
        super(view);

        // A null listener leaves the link without a click handler, so taps on it do nothing.
        if (clickListener != null) {
            mTxtLink.setOnClickListener(v -> onLinkClicked(clickListener, v));
        }
    }

    public static ViewTypes.ViewHolderFactory<SuspendedOfferViewHolder> factory(OnSuspendedOfferClickListener clickListener) {
        return new ViewTypes.ViewHolderFactory<SuspendedOfferViewHolder>() {
            @Override
            protected SuspendedOfferViewHolder createHolder(View view) {
                return new SuspendedOfferViewHolder(view, clickListener);
            }
        };
    }

    private void onLinkClicked(OnSuspendedOfferClickListener clickListener, View v) {
        // Taps are ignored before the first bind or when the bound item has no offer info, so the
        // listener never receives null.
        if (item != null) {
            SuspendedProductOfferInfoDTO offerInfo = item.offerInfo;
            if (offerInfo != null) {
                clickListener.onSuspendedOfferClick(offerInfo);
            }
        }
    }

    void bind(SummaryItem item) {
        this.item = item;
        SuspendedProductOfferInfoDTO offerInfo = item.offerInfo;
        // Without offer info, both texts are formatted from productName through string resources
        // and the link is hidden.
        if (offerInfo == null) {
            mTxtTitle.setText(itemView.getResources().getString(R.string.suspended_title, item.productName));
            mTxtSubTitle.setText(itemView.getResources().getString(R.string.suspended_sub_title, item.productName));
            mTxtLink.setVisibility(View.GONE);
        } else {
            mTxtTitle.setText(offerInfo.getTitle());
            mTxtSubTitle.setText(item.offerInfo.getDescription());
            // For example, link text with only a plain link shows the link. Link text with both
            // links empty hides it, and so does empty link text.
            if (!TextUtils.isEmpty(item.offerInfo.getLinkText())
                    && (!TextUtils.isEmpty(item.offerInfo.getDeepLink())
                    || !TextUtils.isEmpty(item.offerInfo.getLink()))) {
                mTxtLink.setVisibility(View.VISIBLE);
                mTxtLink.setText(item.offerInfo.getLinkText());

            } else {
                mTxtLink.setVisibility(View.GONE);

            }
        }
    }

    public interface OnSuspendedOfferClickListener {

        void onSuspendedOfferClick(SuspendedProductOfferInfoDTO offerInfo);
    }
}
