/*
 * RecyclerView holder that shows a quick pick title built from a footer item.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components.recycler;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;

public class ChooseQuickPickViewHolder extends ButterKnifeViewHolder {

  public static final int VIEW_TYPE = R.layout.view_holder_choose_quick_pick;

  @BindView(R.id.textView) TextView mTextView;

  public ChooseQuickPickViewHolder(View itemView) {
    super(itemView);
  }

  public void bind(FooterItem item) {
    String lotteryCode = item.key;
    // The item's value is inserted into the quick pick title string, and the result replaces the
    // text on every bind.
    mTextView.setText(
        mTextView
            .getResources()
            .getString(R.string.ticket_creation_common_title_quickpick, item.value));
  }
}
