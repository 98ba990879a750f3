/*
 * Binds the fragment_group_settings layout, a LinearLayout root, by resolving thirty child views
 * by id and exposing nineteen of them as public fields. inflate builds the tree unattached,
 * optionally adds it to the parent, and defers to bind. bind performs every lookup in order inside
 * a labelled block and throws a NullPointerException naming the first id not found. Several field
 * names differ from both their constructor parameters and their layout ids; for example,
 * closeButton is read from butClose and memberList from memberListView. The constructor's
 * assignments are therefore the reference for which view each field holds.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.socialsyndicates.view.HorizontalMembersListView;
import com.solrenix.jumbolottolibrary.ui.TintableColorButton;

public final class FragmentGroupSettingsBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the TintableColorButton found under the butClose id.
   */
  @NonNull
  public final TintableColorButton closeButton;

  @NonNull
  public final ImageView imgMembersChevron;

  /**
   * Read from the imgPromotedIcon id. The field drops the img prefix that imgMembersChevron keeps.
   */
  @NonNull
  public final ImageView promotedIcon;

  /**
   * This is the TextView found under layoutDeleteButton, not a container, and layoutLeaveButton
   * below is likewise a TextView.
   */
  @NonNull
  public final TextView layoutDeleteButton;

  @NonNull
  public final LinearLayout layoutGroupDescription;

  @NonNull
  public final TextView layoutLeaveButton;

  /**
   * Comes from the layoutMemberButton id and is a FrameLayout.
   */
  @NonNull
  public final FrameLayout memberButtonLayout;

  /**
   * Comes from the layoutRecurringLink id. viewAllLink, below, comes from layoutViewAllLink but
   * keeps no layout prefix.
   */
  @NonNull
  public final ConstraintLayout layoutRecurringLink;

  @NonNull
  public final ConstraintLayout viewAllLink;

  /**
   * Comes from the memberListView id.
   */
  @NonNull
  public final HorizontalMembersListView memberList;

  @NonNull
  public final TextView txtDateCreated;

  @NonNull
  public final TextView txtGroupDescription;

  @NonNull
  public final TextView txtGroupDescriptionEdit;

  @NonNull
  public final TextView txtMembersSubtitle;

  @NonNull
  public final TextView txtOrganiserCount;

  /**
   * Filled from the txtPromotedStatusSubtitle id through the promotedSubtitle parameter.
   */
  @NonNull
  public final TextView txtPromotedStatusSubtitle;

  @NonNull
  public final TextView txtPromotedStatusTitle;

  @NonNull
  public final TextView txtRecurringSubtitle;

  @NonNull
  public final TextView txtViewAllSubtitle;

  /**
   * Takes thirty views in the same order that bind looks them up. Eleven of them are not stored:
   * the date-created icon, the recurring and view-all chevrons and icons, the divider, the
   * toolbar, the toolbar title, and the members, recurring and view-all titles. Many parameters
   * share a type, so swapping two TextView arguments still compiles but binds the wrong view.
   */
  private FragmentGroupSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TintableColorButton closeButton, @NonNull ImageView imgDateCreated,
      @NonNull ImageView membersChevron, @NonNull ImageView promotedIcon,
      @NonNull ImageView recurringChevron, @NonNull ImageView recurringIcon,
      @NonNull ImageView viewAllChevron, @NonNull ImageView viewAllIcon,
      @NonNull TextView deleteButton, @NonNull LinearLayout groupDescriptionLayout,
      @NonNull TextView leaveButton, @NonNull FrameLayout memberButtonLayout,
      @NonNull ConstraintLayout recurringLink, @NonNull ConstraintLayout viewAllLink,
      @NonNull HorizontalMembersListView memberList, @NonNull View recurringTicketsDivider,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextView dateCreatedText,
      @NonNull TextView groupDescriptionText, @NonNull TextView groupDescriptionEdit,
      @NonNull TextView membersSubtitle, @NonNull TextView membersTitle,
      @NonNull TextView organiserCount, @NonNull TextView promotedSubtitle,
      @NonNull TextView promotedTitle, @NonNull TextView recurringSubtitle,
      @NonNull TextView recurringTitle, @NonNull TextView viewAllSubtitle,
      @NonNull TextView viewAllTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    // Parameters are renamed on the way in; from here on each assignment maps a parameter to its
    // field, for example deleteButton to layoutDeleteButton and dateCreatedText to txtDateCreated.
    this.imgMembersChevron = membersChevron;
    this.promotedIcon = promotedIcon;
    this.layoutDeleteButton = deleteButton;
    this.layoutGroupDescription = groupDescriptionLayout;
    this.layoutLeaveButton = leaveButton;
    this.memberButtonLayout = memberButtonLayout;
    this.layoutRecurringLink = recurringLink;
    this.viewAllLink = viewAllLink;
    this.memberList = memberList;
    this.txtDateCreated = dateCreatedText;
    this.txtGroupDescription = groupDescriptionText;
    this.txtGroupDescriptionEdit = groupDescriptionEdit;
    this.txtMembersSubtitle = membersSubtitle;
    this.txtOrganiserCount = organiserCount;
    this.txtPromotedStatusSubtitle = promotedSubtitle;
    this.txtPromotedStatusTitle = promotedTitle;
    this.txtRecurringSubtitle = recurringSubtitle;
    this.txtViewAllSubtitle = viewAllSubtitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_group_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs thirty lookups in a fixed order. When, say, the toolbar is missing, the first sixteen
   * lookups succeed and the message names the toolbar id.
   */
  @NonNull
  public static FragmentGroupSettingsBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.butClose;
      TintableColorButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.imgDateCreated;
      ImageView imgDateCreated = rootView.findViewById(id);
      if (imgDateCreated == null) {
        break missingId;
      }

      id = R.id.imgMembersChevron;
      ImageView membersChevron = rootView.findViewById(id);
      if (membersChevron == null) {
        break missingId;
      }

      id = R.id.imgPromotedIcon;
      ImageView promotedIcon = rootView.findViewById(id);
      if (promotedIcon == null) {
        break missingId;
      }

      id = R.id.imgRecurringChevron;
      ImageView recurringChevron = rootView.findViewById(id);
      if (recurringChevron == null) {
        break missingId;
      }

      id = R.id.imgRecurringIcon;
      ImageView recurringIcon = rootView.findViewById(id);
      if (recurringIcon == null) {
        break missingId;
      }

      id = R.id.imgViewAllChevron;
      ImageView viewAllChevron = rootView.findViewById(id);
      if (viewAllChevron == null) {
        break missingId;
      }

      id = R.id.imgViewAllIcon;
      ImageView viewAllIcon = rootView.findViewById(id);
      if (viewAllIcon == null) {
        break missingId;
      }

      id = R.id.layoutDeleteButton;
      TextView deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.layoutGroupDescription;
      LinearLayout groupDescriptionLayout = rootView.findViewById(id);
      if (groupDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.layoutLeaveButton;
      TextView leaveButton = rootView.findViewById(id);
      if (leaveButton == null) {
        break missingId;
      }

      id = R.id.layoutMemberButton;
      FrameLayout memberButtonLayout = rootView.findViewById(id);
      if (memberButtonLayout == null) {
        break missingId;
      }

      id = R.id.layoutRecurringLink;
      ConstraintLayout recurringLink = rootView.findViewById(id);
      if (recurringLink == null) {
        break missingId;
      }

      id = R.id.layoutViewAllLink;
      ConstraintLayout viewAllLink = rootView.findViewById(id);
      if (viewAllLink == null) {
        break missingId;
      }

      id = R.id.memberListView;
      HorizontalMembersListView memberList = rootView.findViewById(id);
      if (memberList == null) {
        break missingId;
      }

      // Fetched as a plain View, so any view type under this id passes. The view only has to
      // exist.
      id = R.id.recurringTicketsDivider;
      View recurringTicketsDivider = rootView.findViewById(id);
      if (recurringTicketsDivider == null) {
        break missingId;
      }

      // The toolbar and its title must be present for bind to succeed, even though no field holds
      // them.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.txtDateCreated;
      TextView dateCreatedText = rootView.findViewById(id);
      if (dateCreatedText == null) {
        break missingId;
      }

      id = R.id.txtGroupDescription;
      TextView groupDescriptionText = rootView.findViewById(id);
      if (groupDescriptionText == null) {
        break missingId;
      }

      id = R.id.txtGroupDescriptionEdit;
      TextView groupDescriptionEdit = rootView.findViewById(id);
      if (groupDescriptionEdit == null) {
        break missingId;
      }

      id = R.id.txtMembersSubtitle;
      TextView membersSubtitle = rootView.findViewById(id);
      if (membersSubtitle == null) {
        break missingId;
      }

      id = R.id.txtMembersTitle;
      TextView membersTitle = rootView.findViewById(id);
      if (membersTitle == null) {
        break missingId;
      }

      id = R.id.txtOrganiserCount;
      TextView organiserCount = rootView.findViewById(id);
      if (organiserCount == null) {
        break missingId;
      }

      id = R.id.txtPromotedStatusSubtitle;
      TextView promotedSubtitle = rootView.findViewById(id);
      if (promotedSubtitle == null) {
        break missingId;
      }

      id = R.id.txtPromotedStatusTitle;
      TextView promotedTitle = rootView.findViewById(id);
      if (promotedTitle == null) {
        break missingId;
      }

      id = R.id.txtRecurringSubtitle;
      TextView recurringSubtitle = rootView.findViewById(id);
      if (recurringSubtitle == null) {
        break missingId;
      }

      id = R.id.txtRecurringTitle;
      TextView recurringTitle = rootView.findViewById(id);
      if (recurringTitle == null) {
        break missingId;
      }

      id = R.id.txtViewAllSubtitle;
      TextView viewAllSubtitle = rootView.findViewById(id);
      if (viewAllSubtitle == null) {
        break missingId;
      }

      id = R.id.txtViewAllTitle;
      TextView viewAllTitle = rootView.findViewById(id);
      if (viewAllTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor exactly. Many adjacent arguments are
      // TextViews, so a misplaced one still compiles.
      return new FragmentGroupSettingsBinding((LinearLayout) rootView, closeButton, imgDateCreated,
          membersChevron, promotedIcon, recurringChevron, recurringIcon, viewAllChevron,
          viewAllIcon, deleteButton, groupDescriptionLayout, leaveButton, memberButtonLayout,
          recurringLink, viewAllLink, memberList, recurringTicketsDivider, toolbar, toolbarTitle,
          dateCreatedText, groupDescriptionText, groupDescriptionEdit, membersSubtitle,
          membersTitle, organiserCount, promotedSubtitle, promotedTitle, recurringSubtitle,
          recurringTitle, viewAllSubtitle, viewAllTitle);
    }
    // id is the last one assigned before the break, which is the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
