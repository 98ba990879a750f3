/*
 * Draws a TitleSubtitleDisplayItem. It looks up the title and subtitle TextViews once, then on
 * each bind resolves primaryText into the title and secondaryText into the subtitle.
 */
package com.solrenix.jumbolottolibrary.ui.common;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolottolibrary.R;

public class TitleSubtitleViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = R.layout.title_subtitle_item;

    final TextView titleView;
    final TextView subtitleView;

    public TitleSubtitleViewHolder(View itemView) {
        super(itemView);
        // Both views are looked up once here, so a recycled holder reuses them on every bind. The
        // layout must contain both ids.
        this.titleView = (TextView)itemView.findViewById(R.id.title);
        this.subtitleView = (TextView)itemView.findViewById(R.id.subtitle);
    }

    void bind(TitleSubtitleDisplayItem displayItem) {
        titleView.setText(displayItem.primaryText.resolve(titleView.getContext()));
        subtitleView.setText(displayItem.secondaryText.resolve(subtitleView.getContext()));
    }
}
