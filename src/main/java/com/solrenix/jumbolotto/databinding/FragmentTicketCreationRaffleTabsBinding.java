/*
 * Gives typed access to the raffle tabs layout: a constraint-layout root holding a draw teaser
 * banner, a view pager and a tab strip. inflate creates the layout detached, optionally adds it to
 * parent, and delegates to bind. bind resolves drawTeaser, pager and tabs in that order, and only
 * when all three are found does it build the binding; otherwise it throws naming the first missing
 * id.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.ui.RaffleDrawTeaserLargeBannerView;
import com.solrenix.jumbolottolibrary.ui.JumboTabLayout;
import com.solrenix.jumbolottolibrary.ui.common.NonSwipeableViewPager;

public final class FragmentTicketCreationRaffleTabsBinding {
  private final ConstraintLayout rootView;

  public final RaffleDrawTeaserLargeBannerView drawTeaser;

  public final NonSwipeableViewPager pager;

  public final JumboTabLayout tabs;

  private FragmentTicketCreationRaffleTabsBinding(ConstraintLayout rootView,
      RaffleDrawTeaserLargeBannerView drawTeaser, NonSwipeableViewPager pager, JumboTabLayout tabs) {
    this.rootView = rootView;
    this.drawTeaser = drawTeaser;
    this.pager = pager;
    this.tabs = tabs;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  public static FragmentTicketCreationRaffleTabsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ticket_creation_raffle_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, so each id must be unique enough that the
   * first match is the intended view.
   */
  public static FragmentTicketCreationRaffleTabsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.drawTeaser;
      RaffleDrawTeaserLargeBannerView drawTeaser =
          (RaffleDrawTeaserLargeBannerView) rootView.findViewById(id);
      if (drawTeaser == null) {
        break missingId;
      }

      id = R.id.pager;
      NonSwipeableViewPager pager = (NonSwipeableViewPager) rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs;
      JumboTabLayout tabs = (JumboTabLayout) rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentTicketCreationRaffleTabsBinding((ConstraintLayout) rootView, drawTeaser, pager,
          tabs);
    }
    // Only the first missing view is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
