/*
 * Deprecated cart list row showing a plain title with a privacy mode;
 * TitleTextDiffCallbacks.INSTANCE decides identity and content.
 */
package com.solrenix.jumbolotto.components.cart.recycler;

import app.display.diff.DiffItem;

import com.solrenix.util.analytics.privacy.PrivacyMode;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

@Deprecated
public class TitleTextItem extends DisplayItem<TitleTextViewHolder> implements DiffItem<TitleTextItem> {

  final String itemId;
  final String title;
  final PrivacyMode privacyMode;

  public TitleTextItem(String itemId, String title, PrivacyMode privacyMode) {
    super(TitleTextViewHolder.class);
    this.itemId = itemId;
    this.title = title;
    this.privacyMode = privacyMode;
  }

  @Override
  public boolean isSameContent(TitleTextItem other) {
    return TitleTextDiffCallbacks.INSTANCE.areContentsTheSame(this, other);
  }

  @Override
  public boolean isSameItem(TitleTextItem other) {
    return TitleTextDiffCallbacks.INSTANCE.areItemsTheSame(this, other);
  }

  @Override
  public void bind(TitleTextViewHolder holder) {
    // Text and privacy mode are both applied on each bind, so a recycled title view takes this
    // row's mode, not the previous row's.
    holder.txtTitle.setText(title);
    privacyMode.applyPrivacy(holder.txtTitle);
  }
}
