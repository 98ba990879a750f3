/*
 * RecyclerView holder that shows a spacer item's text on a two-colour background. The background
 * is set up once when the holder is created.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components.recycler;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;

import app.drawable.DualColorDrawable;

public class InfoBannerViewHolder extends ButterKnifeViewHolder {

  public static final int VIEW_TYPE = R.layout.view_holder_info_banner;
  @BindView(R.id.text) TextView mText;

  public InfoBannerViewHolder(View itemView) {
    super(itemView);
    // The cast requires the item view's root to be a LinearLayout. Any other root type throws a
    // ClassCastException here.
    LinearLayout linearLayout = (LinearLayout) itemView;
    Context context = linearLayout.getContext();
    Resources resources = linearLayout.getResources();
    // The background is built once per holder from the white and divider colours of the current
    // theme and the divider height in pixels, so binding never redraws it.
    linearLayout.setBackground(
        new DualColorDrawable(
            ResourcesCompat.getColor(resources, R.color.white, context.getTheme()),
            ResourcesCompat.getColor(resources, R.color.divider, context.getTheme()),
            context.getResources().getDimensionPixelSize(R.dimen.divider_height),
            2));
  }

  void bind(SpacerItem item) {
    // The text is resolved against the holder view's context on each bind.
    mText.setText(item.text.resolve(itemView.getContext()));
  }
}
