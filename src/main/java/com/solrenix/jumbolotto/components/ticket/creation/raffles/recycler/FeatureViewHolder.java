/*
 * Renders one feature row: bindFeature draws the feature's icon, when it has one, as an Iconics
 * drawable in the image view and puts the feature's description in the text view beside it.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;
import com.solrenix.util.font.IconicsKt;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;

public class FeatureViewHolder extends ButterKnifeViewHolder {

    public static final int VIEW_TYPE = R.layout.viewholder_raffle_feature;

    @BindView(R.id.imgIcon)
    ImageView mImgIcon;

    @BindView(R.id.txtValue)
    TextView mTxtValue;

    public FeatureViewHolder(View itemView) {
        super(itemView);
    }

    void bindFeature(FeatureItem item) {
        IIcon icon = item.feature.getIcon().getIcon();
        // With no icon the drawable is set to null, so a recycled row does not show the icon of
        // the item it held before.
        if (icon != null) {
            IconicsDrawable drawable = IconicsKt.createIconicsDrawable(itemView.getContext(), icon, item.index, R.dimen.icon_size_medium);
            mImgIcon.setImageDrawable(drawable);
        } else {
            mImgIcon.setImageDrawable(null);
        }
        mTxtValue.setText(item.feature.getDescription());
    }
}
