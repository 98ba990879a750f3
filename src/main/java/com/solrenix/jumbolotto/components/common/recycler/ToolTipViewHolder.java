/*
 * Recycler holder for the tool tip layout; its constructor hands the view to
 * ButterKnifeViewHolder, and mTipView is assigned by ToolTipViewHolder_ViewBinding from the
 * tooltip id.
 */
package com.solrenix.jumbolotto.components.common.recycler;

import android.view.View;

import butterknife.BindView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.common.JumboTipView;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;

public class ToolTipViewHolder extends ButterKnifeViewHolder {
  public static final int VIEW_TYPE = R.layout.view_holder_tool_tip;

  @BindView(R.id.tooltip)
  JumboTipView mTipView;

  ToolTipViewHolder(View v) {
    super(v);
  }
}
