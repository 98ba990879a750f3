/*
 * Holder for syndicate ticket rows. Besides its three bound views, it carries a BrandingManager
 * and an ImageLoader, which SyndicateTicketsItem.bind passes on to SyndicateTicketHelper. Because
 * the constructor needs these two extra arguments, createFactory captures them once and returns a
 * ViewHolderFactory that builds each holder from a given view.
 */
package com.solrenix.jumbolotto.components.cart.recycler;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;
import com.solrenix.jumbolottolibrary.ui.common.HorizontalLabelTextView;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;
import com.solrenix.util.recyclerview.displayitem.ViewTypes.ViewHolderFactory;

public class SyndicateTicketsViewHolder extends ButterKnifeViewHolder {

  public static final int VIEW_TYPE = R.layout.fragment_cart_item_detail_syndicate_tickets_item;

  /**
   * Filled by SyndicateTicketsViewHolder_ViewBinding and set back to null by its unbind.
   */
  @BindView(R.id.txtSyndicateTickets)
  HorizontalLabelTextView txtSyndicateTickets;
  @BindView(R.id.txtSyndicatesBlurb)
  TextView txtSyndicatesBlurb;

  @BindView(R.id.layoutTicketSummary)
  LinearLayout layoutTicketSummary;

  final BrandingManager labelFormatter;
  final ImageLoader imageLoader;

  SyndicateTicketsViewHolder(View itemView, BrandingManager labelFormatter, ImageLoader imageLoader) {
    super(itemView);
    this.labelFormatter = labelFormatter;
    this.imageLoader = imageLoader;
  }

  public static ViewHolderFactory<SyndicateTicketsViewHolder> createFactory(final BrandingManager labelFormatter,
      final ImageLoader imageLoader) {
    // Every holder made by this factory shares the same formatter and loader instances.
    return new ViewHolderFactory<SyndicateTicketsViewHolder>() {
      @Override
      protected SyndicateTicketsViewHolder createHolder(View view) {
        return new SyndicateTicketsViewHolder(view, labelFormatter, imageLoader);
      }
    };
  }
}
