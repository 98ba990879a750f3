/*
 * Holds typed references to the views of the account summary layout, whose root is a
 * ThemedSwipeRefreshLayout. inflate builds R.layout.fragment_account_summary, adds it to a parent
 * if asked, and hands the root to bind. bind can also be called on a root that is already
 * inflated. It looks up each required child by resource id in a fixed order and throws a
 * NullPointerException naming the first one that is absent. Otherwise it passes the found views to
 * the private constructor, after which callers read the final public fields directly and use
 * getRoot to place the tree.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.account.migration.MigrationBannerView;
import com.solrenix.jumbolotto.components.account.summary.SummaryBannerView;
import com.solrenix.jumbolotto.components.account.summary.VerificationBannerView;
import com.solrenix.jumbolotto.components.updater.ui.UpdateAvailableCardView;
import com.solrenix.jumbolotto.ui.ticket.OrderCardView;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;
import com.solrenix.jumbolottolibrary.ui.ThemedSwipeRefreshLayout;
import com.solrenix.jumbolottolibrary.ui.common.IconLinkView;

public final class FragmentAccountSummaryBinding {
  /**
   * The same instance as swipeRefreshLayout, because bind casts the one root view for both; it
   * stays private and is reached only through getRoot.
   */
  @NonNull
  private final ThemedSwipeRefreshLayout rootView;

  /**
   * Each public view field is filled in bind from the resource id spelled the same way, so once a
   * binding exists none of these fields can be null.
   */
  @NonNull
  public final MigrationBannerView accountMigrationBannerView;

  @NonNull
  public final SummaryBannerView bannerNoUpcomingTickets;

  @NonNull
  public final OrderCardView cardDrawnOrder;

  @NonNull
  public final OrderCardView cardUpcomingOrder;

  @NonNull
  public final LinearLayoutCompat layoutHeader;

  @NonNull
  public final LinearLayout layoutLogout;

  @NonNull
  public final LoadingCoverLayout loadingCover;

  /**
   * Not found by id: it is the root view itself, so reading this field and calling getRoot give
   * the same object.
   */
  @NonNull
  public final ThemedSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txtAvailableFunds;

  @NonNull
  public final TextView txtFundsTitle;

  @NonNull
  public final TextView txtLatestDrawnTitle;

  @NonNull
  public final TextView txtLatestUpcomingTitle;

  @NonNull
  public final TextView txtLimitsTitle;

  /**
   * First of the IconLinkView fields; they all share one type, so only the ids used in bind tell
   * them apart.
   */
  @NonNull
  public final IconLinkView txtLinkAccountHistory;

  @NonNull
  public final IconLinkView txtLinkAutoplay;

  @NonNull
  public final IconLinkView txtLinkChangePassword;

  @NonNull
  public final IconLinkView txtLinkCommunicationPreferences;

  @NonNull
  public final IconLinkView txtLinkDepositFunds;

  @NonNull
  public final IconLinkView txtLinkDepositLimits;

  @NonNull
  public final IconLinkView txtLinkDrawnTickets;

  @NonNull
  public final IconLinkView txtLinkFavourites;

  @NonNull
  public final IconLinkView txtLinkIdVerify;

  @NonNull
  public final IconLinkView txtLinkManageCards;

  @NonNull
  public final IconLinkView txtLinkMyInfo;

  @NonNull
  public final IconLinkView txtLinkSocialSyndicates;

  @NonNull
  public final IconLinkView txtLinkSpendLimits;

  @NonNull
  public final IconLinkView txtLinkUpcomingTickets;

  @NonNull
  public final IconLinkView txtLinkWithdrawFunds;

  @NonNull
  public final TextView txtLoginTitle;

  @NonNull
  public final TextView txtLogout;

  @NonNull
  public final TextView txtMyTicketsHeading;

  @NonNull
  public final IconLinkView txtUnreadMessages;

  @NonNull
  public final UpdateAvailableCardView upgradeCard;

  @NonNull
  public final VerificationBannerView verificationBanner;

  /**
   * Called only from bind, after every lookup has succeeded, so each argument is a non-null view
   * taken from the same tree.
   */
  private FragmentAccountSummaryBinding(@NonNull ThemedSwipeRefreshLayout rootView,
      @NonNull MigrationBannerView accountMigrationBannerView,
      @NonNull SummaryBannerView bannerNoUpcomingTickets, @NonNull OrderCardView cardDrawnOrder,
      @NonNull OrderCardView cardUpcomingOrder,
      @NonNull FragmentContainerView containerCommonLinks,
      @NonNull LinearLayoutCompat layoutHeader, @NonNull LinearLayout layoutLogout,
      @NonNull LinearLayout layoutSummary, @NonNull LoadingCoverLayout loadingCover,
      @NonNull ScrollView scrollView,
      @NonNull ThemedSwipeRefreshLayout swipeRefreshLayout, @NonNull TextView txtAvailableFunds,
      @NonNull TextView txtFundsTitle, @NonNull TextView txtLatestDrawnTitle,
      @NonNull TextView txtLatestUpcomingTitle, @NonNull TextView txtLimitsTitle,
      @NonNull IconLinkView txtLinkAccountHistory, @NonNull IconLinkView txtLinkAutoplay,
      @NonNull IconLinkView txtLinkChangePassword,
      @NonNull IconLinkView txtLinkCommunicationPreferences,
      @NonNull IconLinkView txtLinkDepositFunds, @NonNull IconLinkView txtLinkDepositLimits,
      @NonNull IconLinkView txtLinkDrawnTickets, @NonNull IconLinkView txtLinkFavourites,
      @NonNull IconLinkView txtLinkIdVerify, @NonNull IconLinkView txtLinkManageCards,
      @NonNull IconLinkView txtLinkMyInfo, @NonNull IconLinkView txtLinkSocialSyndicates,
      @NonNull IconLinkView txtLinkSpendLimits, @NonNull IconLinkView txtLinkUpcomingTickets,
      @NonNull IconLinkView txtLinkWithdrawFunds, @NonNull TextView txtLoginTitle,
      @NonNull TextView txtLogout, @NonNull TextView txtMyTicketsHeading,
      @NonNull IconLinkView txtUnreadMessages, @NonNull UpdateAvailableCardView upgradeCard,
      @NonNull VerificationBannerView verificationBanner) {
    // The root is kept in its own field so that getRoot can return it with its specific
    // ThemedSwipeRefreshLayout type.
    this.rootView = rootView;
    this.accountMigrationBannerView = accountMigrationBannerView;
    this.bannerNoUpcomingTickets = bannerNoUpcomingTickets;
    this.cardDrawnOrder = cardDrawnOrder;
    this.cardUpcomingOrder = cardUpcomingOrder;
    this.layoutHeader = layoutHeader;
    this.layoutLogout = layoutLogout;
    this.loadingCover = loadingCover;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtAvailableFunds = txtAvailableFunds;
    this.txtFundsTitle = txtFundsTitle;
    this.txtLatestDrawnTitle = txtLatestDrawnTitle;
    this.txtLatestUpcomingTitle = txtLatestUpcomingTitle;
    this.txtLimitsTitle = txtLimitsTitle;
    this.txtLinkAccountHistory = txtLinkAccountHistory;
    this.txtLinkAutoplay = txtLinkAutoplay;
    this.txtLinkChangePassword = txtLinkChangePassword;
    this.txtLinkCommunicationPreferences = txtLinkCommunicationPreferences;
    this.txtLinkDepositFunds = txtLinkDepositFunds;
    this.txtLinkDepositLimits = txtLinkDepositLimits;
    this.txtLinkDrawnTickets = txtLinkDrawnTickets;
    this.txtLinkFavourites = txtLinkFavourites;
    this.txtLinkIdVerify = txtLinkIdVerify;
    this.txtLinkManageCards = txtLinkManageCards;
    this.txtLinkMyInfo = txtLinkMyInfo;
    this.txtLinkSocialSyndicates = txtLinkSocialSyndicates;
    this.txtLinkSpendLimits = txtLinkSpendLimits;
    this.txtLinkUpcomingTickets = txtLinkUpcomingTickets;
    this.txtLinkWithdrawFunds = txtLinkWithdrawFunds;
    this.txtLoginTitle = txtLoginTitle;
    this.txtLogout = txtLogout;
    this.txtMyTicketsHeading = txtMyTicketsHeading;
    this.txtUnreadMessages = txtUnreadMessages;
    this.upgradeCard = upgradeCard;
    this.verificationBanner = verificationBanner;
  }

  @NonNull
  public ThemedSwipeRefreshLayout getRoot() {
    // Returns the view bind received as its root.
    return rootView;
  }

  @NonNull
  public static FragmentAccountSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters for the new
    // root; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_account_summary, parent, false);
    // When attachToParent is true the root is added as the last child of parent before any lookup
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so if a child is missing the exception comes
    // after addView and the root stays in parent.
    return bind(root);
  }

  /**
   * Uses findViewById from rootView, which also matches rootView itself and returns the first
   * match it reaches, for each required id.
   */
  @NonNull
  public static FragmentAccountSummaryBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out to report its resource name.
    int id;
    // The block never ends by falling through: each path either returns the new binding or breaks
    // out with id holding the id that failed.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id of the view that
      // was not found.
      id = R.id.accountMigrationBannerView;
      // findViewById infers its type from the variable, so if the layout gives this id a different
      // widget class, a ClassCastException is thrown here instead of the missing-view exception.
      MigrationBannerView accountMigrationBannerView = rootView.findViewById(id);
      if (accountMigrationBannerView == null) {
        break missingId;
      }

      id = R.id.bannerNoUpcomingTickets;
      SummaryBannerView bannerNoUpcomingTickets = rootView.findViewById(id);
      if (bannerNoUpcomingTickets == null) {
        break missingId;
      }

      // Lookups run top to bottom, so if both cardDrawnOrder and txtLogout are absent, only
      // cardDrawnOrder is reported.
      id = R.id.cardDrawnOrder;
      OrderCardView cardDrawnOrder = rootView.findViewById(id);
      if (cardDrawnOrder == null) {
        break missingId;
      }

      // cardDrawnOrder and cardUpcomingOrder are both OrderCardView, so if their ids were swapped
      // the code would still compile and the two cards would be bound the other way round.
      id = R.id.cardUpcomingOrder;
      OrderCardView cardUpcomingOrder = rootView.findViewById(id);
      if (cardUpcomingOrder == null) {
        break missingId;
      }

      id = R.id.containerCommonLinks;
      FragmentContainerView containerCommonLinks = rootView.findViewById(id);
      if (containerCommonLinks == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      LinearLayoutCompat layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutLogout;
      LinearLayout layoutLogout = rootView.findViewById(id);
      if (layoutLogout == null) {
        break missingId;
      }

      id = R.id.layoutSummary;
      LinearLayout layoutSummary = rootView.findViewById(id);
      if (layoutSummary == null) {
        break missingId;
      }

      id = R.id.loadingCover;
      LoadingCoverLayout loadingCover = rootView.findViewById(id);
      if (loadingCover == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast, not searched for. A root of another type fails here with
      // ClassCastException, and only after the ten lookups above have succeeded.
      ThemedSwipeRefreshLayout swipeRefreshLayout = (ThemedSwipeRefreshLayout) rootView;

      // The TextView lookups that follow share one type, so an id written against the wrong
      // variable would still compile.
      id = R.id.txtAvailableFunds;
      TextView txtAvailableFunds = rootView.findViewById(id);
      if (txtAvailableFunds == null) {
        break missingId;
      }

      id = R.id.txtFundsTitle;
      TextView txtFundsTitle = rootView.findViewById(id);
      if (txtFundsTitle == null) {
        break missingId;
      }

      id = R.id.txtLatestDrawnTitle;
      TextView txtLatestDrawnTitle = rootView.findViewById(id);
      if (txtLatestDrawnTitle == null) {
        break missingId;
      }

      id = R.id.txtLatestUpcomingTitle;
      TextView txtLatestUpcomingTitle = rootView.findViewById(id);
      if (txtLatestUpcomingTitle == null) {
        break missingId;
      }

      id = R.id.txtLimitsTitle;
      TextView txtLimitsTitle = rootView.findViewById(id);
      if (txtLimitsTitle == null) {
        break missingId;
      }

      // Each IconLinkView lookup follows the same pattern; adding a link means adding a field, a
      // lookup here, a constructor parameter and an argument in the final call.
      id = R.id.txtLinkAccountHistory;
      IconLinkView txtLinkAccountHistory = rootView.findViewById(id);
      if (txtLinkAccountHistory == null) {
        break missingId;
      }

      id = R.id.txtLinkAutoplay;
      IconLinkView txtLinkAutoplay = rootView.findViewById(id);
      if (txtLinkAutoplay == null) {
        break missingId;
      }

      id = R.id.txtLinkChangePassword;
      IconLinkView txtLinkChangePassword = rootView.findViewById(id);
      if (txtLinkChangePassword == null) {
        break missingId;
      }

      id = R.id.txtLinkCommunicationPreferences;
      IconLinkView txtLinkCommunicationPreferences = rootView.findViewById(id);
      if (txtLinkCommunicationPreferences == null) {
        break missingId;
      }

      id = R.id.txtLinkDepositFunds;
      IconLinkView txtLinkDepositFunds = rootView.findViewById(id);
      if (txtLinkDepositFunds == null) {
        break missingId;
      }

      id = R.id.txtLinkDepositLimits;
      IconLinkView txtLinkDepositLimits = rootView.findViewById(id);
      if (txtLinkDepositLimits == null) {
        break missingId;
      }

      id = R.id.txtLinkDrawnTickets;
      IconLinkView txtLinkDrawnTickets = rootView.findViewById(id);
      if (txtLinkDrawnTickets == null) {
        break missingId;
      }

      id = R.id.txtLinkFavourites;
      IconLinkView txtLinkFavourites = rootView.findViewById(id);
      if (txtLinkFavourites == null) {
        break missingId;
      }

      id = R.id.txtLinkIdVerify;
      IconLinkView txtLinkIdVerify = rootView.findViewById(id);
      if (txtLinkIdVerify == null) {
        break missingId;
      }

      id = R.id.txtLinkManageCards;
      IconLinkView txtLinkManageCards = rootView.findViewById(id);
      if (txtLinkManageCards == null) {
        break missingId;
      }

      id = R.id.txtLinkMyInfo;
      IconLinkView txtLinkMyInfo = rootView.findViewById(id);
      if (txtLinkMyInfo == null) {
        break missingId;
      }

      id = R.id.txtLinkSocialSyndicates;
      IconLinkView txtLinkSocialSyndicates = rootView.findViewById(id);
      if (txtLinkSocialSyndicates == null) {
        break missingId;
      }

      id = R.id.txtLinkSpendLimits;
      IconLinkView txtLinkSpendLimits = rootView.findViewById(id);
      if (txtLinkSpendLimits == null) {
        break missingId;
      }

      id = R.id.txtLinkUpcomingTickets;
      IconLinkView txtLinkUpcomingTickets = rootView.findViewById(id);
      if (txtLinkUpcomingTickets == null) {
        break missingId;
      }

      id = R.id.txtLinkWithdrawFunds;
      IconLinkView txtLinkWithdrawFunds = rootView.findViewById(id);
      if (txtLinkWithdrawFunds == null) {
        break missingId;
      }

      id = R.id.txtLoginTitle;
      TextView txtLoginTitle = rootView.findViewById(id);
      if (txtLoginTitle == null) {
        break missingId;
      }

      id = R.id.txtLogout;
      TextView txtLogout = rootView.findViewById(id);
      if (txtLogout == null) {
        break missingId;
      }

      id = R.id.txtMyTicketsHeading;
      TextView txtMyTicketsHeading = rootView.findViewById(id);
      if (txtMyTicketsHeading == null) {
        break missingId;
      }

      id = R.id.txtUnreadMessages;
      IconLinkView txtUnreadMessages = rootView.findViewById(id);
      if (txtUnreadMessages == null) {
        break missingId;
      }

      id = R.id.upgradeCard;
      UpdateAvailableCardView upgradeCard = rootView.findViewById(id);
      if (upgradeCard == null) {
        break missingId;
      }

      id = R.id.verificationBanner;
      VerificationBannerView verificationBanner = rootView.findViewById(id);
      if (verificationBanner == null) {
        break missingId;
      }

      // Arguments are matched to constructor parameters by position, and many share a type;
      // swapping, for example, txtFundsTitle and txtLimitsTitle would compile but bind the wrong
      // views.
      return new FragmentAccountSummaryBinding((ThemedSwipeRefreshLayout) rootView,
          accountMigrationBannerView, bannerNoUpcomingTickets, cardDrawnOrder, cardUpcomingOrder,
          containerCommonLinks, layoutHeader, layoutLogout, layoutSummary, loadingCover, scrollView,
          swipeRefreshLayout, txtAvailableFunds, txtFundsTitle, txtLatestDrawnTitle,
          txtLatestUpcomingTitle, txtLimitsTitle, txtLinkAccountHistory, txtLinkAutoplay,
          txtLinkChangePassword, txtLinkCommunicationPreferences, txtLinkDepositFunds,
          txtLinkDepositLimits, txtLinkDrawnTickets, txtLinkFavourites, txtLinkIdVerify,
          txtLinkManageCards, txtLinkMyInfo, txtLinkSocialSyndicates, txtLinkSpendLimits,
          txtLinkUpcomingTickets, txtLinkWithdrawFunds, txtLoginTitle, txtLogout,
          txtMyTicketsHeading, txtUnreadMessages, upgradeCard, verificationBanner);
    }
    // Turns the failing numeric id into its full resource name of the form package:id/entry; for
    // example, an absent txtLogout gives a message ending in id/txtLogout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with a null view field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
