/*
 * Renders a subscription info header from four pieces: text from the item's recurring content,
 * colours for the title and body, a logo loaded through an ImageLoader, and a fixed header
 * drawable. The header drawable is set once at construction. bindHeader replaces the text and
 * colours and requests the logo for each item. createFactory captures one ImageLoader and passes
 * it to every holder it creates.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;
import com.solrenix.jumbolottolibrary.ui.common.LoadingImageView;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;
import com.solrenix.util.recyclerview.displayitem.ViewTypes;

import androidx.appcompat.content.res.AppCompatResources;

public class SubscriptionInfoHeaderViewHolder extends ButterKnifeViewHolder {

    public static final int VIEW_TYPE = R.layout.viewholder_subscription_info_header;

    @BindView(R.id.txtHeaderTitle)
    TextView mTxtHeaderTitle;

    @BindView(R.id.txtHeaderBody)
    TextView mTxtHeaderBody;

    @BindView(R.id.imgSubscriptionLogo)
    LoadingImageView mImgSubscriptionLogo;

    @BindView(R.id.txtHeaderHeading)
    TextView mTxtHeaderHeading;

    @BindView(R.id.txtHeaderParagraph)
    TextView mTxtHeaderParagraph;

    @BindView(R.id.imgSubscriptionHeader)
    ImageView mImgSubscriptionHeader;

    ImageLoader imageLoader;

    public SubscriptionInfoHeaderViewHolder(View itemView, ImageLoader imageLoader) {
        super(itemView);
        this.imageLoader = imageLoader;
        // The header image is the same for every item, so it is set here rather than in
        // bindHeader.
        mImgSubscriptionHeader.setImageDrawable(AppCompatResources.getDrawable(itemView.getContext(), R.drawable.subscription_gold_glitter_top));
    }

    /**
     * Returns a factory whose holders all share the given ImageLoader instance.
     */
    public static ViewTypes.ViewHolderFactory<SubscriptionInfoHeaderViewHolder> createFactory(final
                                                                                              ImageLoader imageLoader) {
        return new ViewTypes.ViewHolderFactory<SubscriptionInfoHeaderViewHolder>() {

            @Override
            protected SubscriptionInfoHeaderViewHolder createHolder(View itemView) {
                return new SubscriptionInfoHeaderViewHolder(itemView, imageLoader);
            }
        };
    }

    public void bindHeader(SubscriptionInfoHeaderItem item) {

        // Text comes from recurring content and is cleared when it is absent.
        if (item.recurring != null) {
            mTxtHeaderTitle.setText(item.recurring.getTitle());
            mTxtHeaderBody.setText(item.recurring.getBannerText());
            mTxtHeaderHeading.setText(item.recurring.getBannerTitle());
            mTxtHeaderParagraph.setText(item.recurring.getSubHeading());
        } else {
            mTxtHeaderTitle.setText(null);
            mTxtHeaderBody.setText(null);
            mTxtHeaderHeading.setText(null);
            mTxtHeaderParagraph.setText(null);
        }
        // item.startDate must be non-null. Its text and header colours are applied to the body and
        // title whether or not recurring content is present.
        mTxtHeaderBody.setTextColor(item.startDate.getTextColor());
        mTxtHeaderBody.setBackgroundColor(item.startDate.getHeaderColor());
        mTxtHeaderTitle.setTextColor(item.startDate.getTextColor());
        mTxtHeaderTitle.setBackgroundColor(item.startDate.getHeaderColor());
        // The logo is taken from item.endDate and requested on every bind.
        imageLoader.loadLogoImage(item.endDate, mImgSubscriptionLogo);
    }
}
