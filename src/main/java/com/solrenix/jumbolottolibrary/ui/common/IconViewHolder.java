/*
 * View holder that shows an IconDisplayItem's icon between two guidelines placed symmetrically
 * about the centre.
 */
package com.solrenix.jumbolottolibrary.ui.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolottolibrary.R;
import com.solrenix.jumbolottolibrary.binding.GuidelineImageBinding;

public class IconViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = R.layout.icon_item;

    final GuidelineImageBinding binding;

    public IconViewHolder(View itemView) {
        super(itemView);
        binding = GuidelineImageBinding.bind(itemView);
    }

    public void bind(IconDisplayItem item) {
        binding.imageView.setImageDrawable(item.icon.resolve(itemView.getContext()));
        binding.imageView.setRotation(item.rotation);
        // Splits the unused width evenly between the two sides: a share of 0.5 puts the guidelines
        // at 0.25 and 0.75, while 1.0 puts them at 0 and 1.
        float guidelinePercent = (float) ((1.0d - item.guidelinePercent) / 2.0d);
        binding.startGuideline.setGuidelinePercent(guidelinePercent);
        binding.endGuideline.setGuidelinePercent(1.0f - guidelinePercent);
    }
}
