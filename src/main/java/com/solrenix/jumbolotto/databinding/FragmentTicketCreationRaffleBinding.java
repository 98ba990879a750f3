/*
 * Binds the ticket-creation raffle layout, whose root is itself a loading cover, to typed
 * references for its header container, logo image and cover. inflate produces the view tree and
 * passes it to bind, which checks contentFrame, header_container and lottery_logo in that order
 * and throws naming the first id not found. The root view serves as both the private root and the
 * public coverLayout field.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;
import com.solrenix.jumbolottolibrary.ui.common.LoadingImageView;

public final class FragmentTicketCreationRaffleBinding {
  private final LoadingCoverLayout rootView;

  public final LinearLayout headerContainer;

  public final LoadingCoverLayout coverLayout;

  public final LoadingImageView lotteryLogo;

  /**
   * contentFrame must be present for bind to succeed but is not stored.
   */
  private FragmentTicketCreationRaffleBinding(LoadingCoverLayout rootView, FrameLayout contentFrame,
      LinearLayout headerContainer, LoadingCoverLayout coverLayout, LoadingImageView lotteryLogo) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.coverLayout = coverLayout;
    this.lotteryLogo = lotteryLogo;
  }

  public LoadingCoverLayout getRoot() {
    return rootView;
  }

  /**
   * A true attachToParent adds the new root to parent only after inflation, so parent must then be
   * non-null.
   */
  public static FragmentTicketCreationRaffleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ticket_creation_raffle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTicketCreationRaffleBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.contentFrame;
      FrameLayout contentFrame = (FrameLayout) rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.header_container;
      LinearLayout headerContainer = (LinearLayout) rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is the cover; a root of another type fails
      // here with ClassCastException instead of the missing-view exception.
      LoadingCoverLayout coverLayout = (LoadingCoverLayout) rootView;

      id = R.id.lottery_logo;
      LoadingImageView lotteryLogo = (LoadingImageView) rootView.findViewById(id);
      if (lotteryLogo == null) {
        break missingId;
      }

      return new FragmentTicketCreationRaffleBinding((LoadingCoverLayout) rootView, contentFrame,
          headerContainer, coverLayout, lotteryLogo);
    }
    // Reached only through a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
