/*
 * RecyclerView holder that shows a header item's text as a tappable card. A factory creates
 * holders that share one click listener. Each click passes the most recently bound item to that
 * listener.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components.recycler;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;
import com.solrenix.util.recyclerview.displayitem.ViewTypes;

public class CardButtonViewHolder extends ButterKnifeViewHolder {
  public static final int VIEW_TYPE = R.layout.view_holder_card_button;
  @BindView(R.id.text) TextView mText;

  HeaderItem item;

  public CardButtonViewHolder(View itemView, final OnCardClickListener listener) {
    super(itemView);
    // With a null listener, no click handler is installed on the card.
    if (listener != null) {
      itemView.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
              // Clicks that come before the first bind are dropped, because item is still null.
              if (item != null) {
                listener.onCardClicked(item);
              }
            }
          });
    }
  }

  public static ViewTypes.ViewHolderFactory<CardButtonViewHolder> factory(
      final OnCardClickListener listener) {
    return new ViewTypes.ViewHolderFactory<CardButtonViewHolder>() {
      @Override
      protected CardButtonViewHolder createHolder(View itemView) {
        return new CardButtonViewHolder(itemView, listener);
      }
    };
  }

  void bind(HeaderItem item) {
    this.item = item;
    // The item's text is resolved against the holder view's context each time it is bound.
    mText.setText(item.text.resolve(itemView.getContext()));
  }

  public interface OnCardClickListener {
    void onCardClicked(HeaderItem item);
  }
}
