/*
 * View holder for a support card with a logo image and a View button; its factory passes the same
 * image loader provider and listener to every holder it creates. No bind method is declared here,
 * so this class only sets up the button's click wiring.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;
import com.solrenix.jumbolottolibrary.ui.common.LoadingImageView;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;
import com.solrenix.util.recyclerview.displayitem.ViewTypes;

import javax.inject.Provider;

public class YourSupportCardViewHolder extends ButterKnifeViewHolder {

    public static final int VIEW_TYPE = R.layout.viewholder_raffle_your_support_card;
    @BindView(R.id.imgLogo)
    LoadingImageView mImgLogo;
    @BindView(R.id.btnView)
    Button mBtnView;
    final Provider<ImageLoader> imageLoader;

    /**
     * mBtnView is read right after super returns, so the superclass constructor must have bound
     * it; a null listener leaves the button with no click handler.
     */
    YourSupportCardViewHolder(View itemView, Provider<ImageLoader> imageLoader, SupportCardClickListener listener) {
        super(itemView);
        this.imageLoader = imageLoader;
        if (listener != null) {
            mBtnView.setOnClickListener(v -> listener.onViewClicked());
        }
    }

    public static ViewTypes.ViewHolderFactory<YourSupportCardViewHolder> createFactory(Provider<ImageLoader> imageLoader, SupportCardClickListener listener) {
        return new ViewTypes.ViewHolderFactory<YourSupportCardViewHolder>() {
            @Override
            protected YourSupportCardViewHolder createHolder(View v) {
                return new YourSupportCardViewHolder(v, imageLoader, listener);
            }
        };
    }

    public interface SupportCardClickListener {

        void onViewClicked();
    }
}
