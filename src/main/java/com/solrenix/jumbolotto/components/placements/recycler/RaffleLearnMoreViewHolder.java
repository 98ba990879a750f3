/*
 * View holder for a raffle learn-more card with a header image. createFactory captures an image
 * loader provider and a click listener. Each holder it builds stores that provider and sends taps
 * on the card to the listener, passing the holder itself.
 */
package com.solrenix.jumbolotto.components.placements.recycler;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;
import com.solrenix.jumbolottolibrary.ui.common.LoadingImageView;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;
import com.solrenix.util.recyclerview.displayitem.ViewTypes;

import javax.inject.Provider;

public class RaffleLearnMoreViewHolder extends ButterKnifeViewHolder {

    @BindView(R.id.imgHeader)
    LoadingImageView mImgHeader;
    @BindView(R.id.cardLearnMore)
    CardView mCardLearnMore;

    Provider<ImageLoader> imageLoaderProvider;

    public static final int VIEW_TYPE = R.layout.view_holder_raffle_learn_more;

    public RaffleLearnMoreViewHolder(View itemView, final ClickListener listener, Provider<ImageLoader> imageLoaderProvider) {
        super(itemView);

        this.imageLoaderProvider = imageLoaderProvider;

        // mCardLearnMore must already be bound when the base constructor returns, because it is
        // used straight away here.
        mCardLearnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check runs on each tap rather than at wiring time, so with a null
                // listener the card still takes clicks but does nothing.
                if (listener != null) {
                    listener.onClick(RaffleLearnMoreViewHolder.this);
                }
            }
        });
    }

    public static ViewTypes.ViewHolderFactory<RaffleLearnMoreViewHolder> createFactory(final Provider<ImageLoader> imageLoaderProvider, final ClickListener listener) {
        return new ViewTypes.ViewHolderFactory<RaffleLearnMoreViewHolder>() {
            @Override
            protected RaffleLearnMoreViewHolder createHolder(View view) {
                return new RaffleLearnMoreViewHolder(view, listener, imageLoaderProvider);
            }
        };
    }

    public interface ClickListener {
        void onClick(RaffleLearnMoreViewHolder holder);
    }

}
