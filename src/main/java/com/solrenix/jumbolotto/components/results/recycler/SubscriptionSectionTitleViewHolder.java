/*
 * Shows a fixed subscription section header. Its background image is set once, when the holder is
 * created, so binding an item changes nothing.
 */
package com.solrenix.jumbolotto.components.results.recycler;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;

public class SubscriptionSectionTitleViewHolder extends ButterKnifeViewHolder {

    public static final int VIEW_TYPE = R.layout.view_holder_subscription_section_title;

    @BindView(R.id.imgBackground)
    ImageView mImgBackground;

    public SubscriptionSectionTitleViewHolder(View itemView) {
        super(itemView);
        // Reading mImgBackground here requires the field to be bound during super(itemView).
        // AppCompatResources loads the drawable, including vector drawables on older API levels.
        mImgBackground.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(itemView.getContext(), R.drawable.subscription_gold_glitter_side));

    }

    /**
     * Does nothing, since the header carries no per-item content.
     */
    void bindSectionTitle(SubscriptionSectionTitleItem item) {
    }
}
