/*
 * Cart list row showing a label and value pair. Both texts are held as LocalizedText and are
 * resolved only at bind time against the view's context, so the item itself needs no context.
 * CartPromoDiffKt decides identity and content.
 */
package com.solrenix.jumbolotto.components.cart.recycler;

import app.display.diff.DiffItem;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.util.analytics.privacy.PrivacyMode;
import com.solrenix.util.misc.LocalizedText;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

public class LabelItem extends DisplayItem<LabelViewHolder> implements DiffItem<LabelItem> {

  final String itemId;
  final LocalizedText labelResolver;
  final LocalizedText valueResolver;
  final String tagValue;
  final PrivacyMode privacy;

  public LabelItem(String itemId, LocalizedText labelResolver, LocalizedText valueResolver, String tagValue, PrivacyMode privacy) {
    super(LabelViewHolder.class);
    this.itemId = itemId;
    this.labelResolver = labelResolver;
    this.valueResolver = valueResolver;
    this.tagValue = tagValue;
    this.privacy = privacy;
  }

  @Override
  public boolean isSameContent(LabelItem other) {
    return CartPromoDiffKt.areContentsTheSame(this, other);
  }

  @Override
  public boolean isSameItem(LabelItem other) {
    return CartPromoDiffKt.areItemsTheSame(this, other);
  }

  @Override
  public void bind(LabelViewHolder holder) {
    // Every bind sets the label, value, tag and privacy, so nothing from a previous row survives
    // in a recycled view.
    holder.labelView.setLabelText(labelResolver.resolve(holder.labelView.getContext()));
    holder.labelView.setValueText(valueResolver.resolve(holder.labelView.getContext()));
    // Stores tagValue on the view under the R.id.espresso key.
    holder.labelView.setTag(R.id.espresso, tagValue);
    holder.labelView.setLabelPrivacy(privacy);
  }
}
