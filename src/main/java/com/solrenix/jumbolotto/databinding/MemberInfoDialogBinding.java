/*
 * Wraps the member info dialog layout, whose root is a FrameLayout, in an object that exposes each
 * of its views as a typed field. inflate builds the tree from dialog_member_info, optionally adds
 * it to the parent, then hands the root to bind. bind can also be called on a tree inflated
 * elsewhere. bind looks up every required id in a fixed order and throws on the first one missing.
 * Otherwise it passes all views to the private constructor, which stores each one and keeps the
 * root for getRoot.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.socialsyndicates.view.MemberImageView;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;
import com.solrenix.jumbolottolibrary.ui.TintableColorButton;
import com.solrenix.util.ui.iconics.IconicsTextView;

public final class MemberInfoDialogBinding {
  /**
   * Kept private and reachable only through getRoot; it is the same object that was passed to
   * bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout addEditView;

  /**
   * Bound from the id butClose; many fields here differ from their ids, such as memberName from
   * txtMemberName and addEditPhotoIcon from txtAddEditPhotoIcon, so match fields to the layout by
   * the ids in bind.
   */
  @NonNull
  public final TintableColorButton closeButton;

  @NonNull
  public final IconicsTextView iconRemovePhoto;

  @NonNull
  public final IconicsTextView iconSelectPhoto;

  @NonNull
  public final IconicsTextView iconTakePhoto;

  @NonNull
  public final LinearLayout layoutOrganiserAddRemove;

  @NonNull
  public final FrameLayout layoutPhotoAddRemove;

  @NonNull
  public final FrameLayout layoutRemovePhoto;

  @NonNull
  public final LoadingCoverLayout loadingCover;

  @NonNull
  public final FrameLayout memberContainer;

  @NonNull
  public final MemberImageView memberImageView;

  @NonNull
  public final LinearLayout memberInfoView;

  @NonNull
  public final TextView addEditPhotoText;

  @NonNull
  public final IconicsTextView addEditPhotoIcon;

  @NonNull
  public final IconicsTextView addRemoveOrganiserIcon;

  @NonNull
  public final TextView addRemoveOrganiserTitle;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final TextView memberStatus;

  @NonNull
  public final TextView organiserInfo;

  @NonNull
  public final TextView removePhotoText;

  @NonNull
  public final TextView selectPhotoText;

  @NonNull
  public final TextView shareInfo;

  @NonNull
  public final TextView takePhotoText;

  /**
   * The three divider fields are typed as plain View, so any view class placed under their ids
   * satisfies bind.
   */
  @NonNull
  public final View photoOrganiserDivider;

  @NonNull
  public final View selectDeleteDivider;

  @NonNull
  public final View takeSelectDivider;

  /**
   * Takes the root followed by the views in the same order bind finds them, all already known
   * non-null because bind throws before calling this. Adding or removing a view means changing
   * this parameter list, the assignments and bind together.
   */
  private MemberInfoDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout addEditView, @NonNull TintableColorButton closeButton,
      @NonNull IconicsTextView iconRemovePhoto, @NonNull IconicsTextView iconSelectPhoto,
      @NonNull IconicsTextView iconTakePhoto, @NonNull LinearLayout layoutOrganiserAddRemove,
      @NonNull FrameLayout layoutPhotoAddRemove, @NonNull FrameLayout layoutRemovePhoto,
      @NonNull LoadingCoverLayout loadingCover, @NonNull FrameLayout memberContainer,
      @NonNull MemberImageView memberImageView, @NonNull LinearLayout memberInfoView,
      @NonNull TextView addEditPhotoText, @NonNull IconicsTextView addEditPhotoIcon,
      @NonNull IconicsTextView addRemoveOrganiserIcon, @NonNull TextView addRemoveOrganiserTitle,
      @NonNull TextView memberName, @NonNull TextView memberStatus, @NonNull TextView organiserInfo,
      @NonNull TextView removePhotoText, @NonNull TextView selectPhotoText,
      @NonNull TextView shareInfo, @NonNull TextView takePhotoText, @NonNull View photoOrganiserDivider,
      @NonNull View selectDeleteDivider, @NonNull View takeSelectDivider) {
    this.rootView = rootView;
    this.addEditView = addEditView;
    this.closeButton = closeButton;
    this.iconRemovePhoto = iconRemovePhoto;
    this.iconSelectPhoto = iconSelectPhoto;
    this.iconTakePhoto = iconTakePhoto;
    this.layoutOrganiserAddRemove = layoutOrganiserAddRemove;
    this.layoutPhotoAddRemove = layoutPhotoAddRemove;
    this.layoutRemovePhoto = layoutRemovePhoto;
    this.loadingCover = loadingCover;
    this.memberContainer = memberContainer;
    this.memberImageView = memberImageView;
    this.memberInfoView = memberInfoView;
    this.addEditPhotoText = addEditPhotoText;
    this.addEditPhotoIcon = addEditPhotoIcon;
    this.addRemoveOrganiserIcon = addRemoveOrganiserIcon;
    this.addRemoveOrganiserTitle = addRemoveOrganiserTitle;
    this.memberName = memberName;
    this.memberStatus = memberStatus;
    this.organiserInfo = organiserInfo;
    this.removePhotoText = removePhotoText;
    this.selectPhotoText = selectPhotoText;
    this.shareInfo = shareInfo;
    this.takePhotoText = takePhotoText;
    this.photoOrganiserDivider = photoOrganiserDivider;
    this.selectDeleteDivider = selectDeleteDivider;
    this.takeSelectDivider = takeSelectDivider;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * parent is required even when attachToParent is false, because it is always handed to the
   * inflater; attachToParent only decides whether the root is then added as the parent's last
   * child.
   */
  @NonNull
  public static MemberInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, and
    // the layout parameters for that root are generated from parent's type; bind needs this root
    // because it casts it to FrameLayout.
    View root = inflater.inflate(R.layout.dialog_member_info, parent, false);
    if (attachToParent) {
      // Adding by hand after inflation yields the same attached tree while keeping root, not
      // parent, as the view passed on to bind.
      parent.addView(root);
    }
    // bind runs after any addView, so if a required id is missing the exception is thrown with the
    // root already attached to parent.
    return bind(root);
  }

  /**
   * Works on any tree holding all the ids below, whether built by inflate or elsewhere;
   * findViewById searches rootView and all of its descendants.
   */
  @NonNull
  public static MemberInfoDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // A null from any lookup leaves this block early, skipping the constructor call with id still
    // naming the failed lookup; the remaining ids are not checked, so only the first missing view
    // appears in the message.
    missingId: {
      // Lookups run in alphabetical order of id, so if both butClose and txtMemberName were
      // missing, the message would name butClose.
      id = R.id.addEditView;
      LinearLayout addEditView = rootView.findViewById(id);
      if (addEditView == null) {
        break missingId;
      }

      id = R.id.butClose;
      TintableColorButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iconRemovePhoto;
      IconicsTextView iconRemovePhoto = rootView.findViewById(id);
      if (iconRemovePhoto == null) {
        break missingId;
      }

      id = R.id.iconSelectPhoto;
      IconicsTextView iconSelectPhoto = rootView.findViewById(id);
      if (iconSelectPhoto == null) {
        break missingId;
      }

      id = R.id.iconTakePhoto;
      IconicsTextView iconTakePhoto = rootView.findViewById(id);
      if (iconTakePhoto == null) {
        break missingId;
      }

      id = R.id.layoutOrganiserAddRemove;
      LinearLayout layoutOrganiserAddRemove = rootView.findViewById(id);
      if (layoutOrganiserAddRemove == null) {
        break missingId;
      }

      id = R.id.layoutPhotoAddRemove;
      FrameLayout layoutPhotoAddRemove = rootView.findViewById(id);
      if (layoutPhotoAddRemove == null) {
        break missingId;
      }

      id = R.id.layoutRemovePhoto;
      FrameLayout layoutRemovePhoto = rootView.findViewById(id);
      if (layoutRemovePhoto == null) {
        break missingId;
      }

      id = R.id.loadingCover;
      LoadingCoverLayout loadingCover = rootView.findViewById(id);
      if (loadingCover == null) {
        break missingId;
      }

      id = R.id.memberContainer;
      FrameLayout memberContainer = rootView.findViewById(id);
      if (memberContainer == null) {
        break missingId;
      }

      id = R.id.memberImageView;
      MemberImageView memberImageView = rootView.findViewById(id);
      if (memberImageView == null) {
        break missingId;
      }

      id = R.id.memberInfoView;
      LinearLayout memberInfoView = rootView.findViewById(id);
      if (memberInfoView == null) {
        break missingId;
      }

      id = R.id.txtAddEditPhoto;
      TextView addEditPhotoText = rootView.findViewById(id);
      if (addEditPhotoText == null) {
        break missingId;
      }

      id = R.id.txtAddEditPhotoIcon;
      IconicsTextView addEditPhotoIcon = rootView.findViewById(id);
      if (addEditPhotoIcon == null) {
        break missingId;
      }

      id = R.id.txtAddRemoveOrganiserIcon;
      IconicsTextView addRemoveOrganiserIcon = rootView.findViewById(id);
      if (addRemoveOrganiserIcon == null) {
        break missingId;
      }

      id = R.id.txtAddRemoveOrganiserTitle;
      TextView addRemoveOrganiserTitle = rootView.findViewById(id);
      if (addRemoveOrganiserTitle == null) {
        break missingId;
      }

      id = R.id.txtMemberName;
      TextView memberName = rootView.findViewById(id);
      if (memberName == null) {
        break missingId;
      }

      id = R.id.txtMemberStatus;
      TextView memberStatus = rootView.findViewById(id);
      if (memberStatus == null) {
        break missingId;
      }

      id = R.id.txtOrganiserInfo;
      TextView organiserInfo = rootView.findViewById(id);
      if (organiserInfo == null) {
        break missingId;
      }

      id = R.id.txtRemovePhoto;
      TextView removePhotoText = rootView.findViewById(id);
      if (removePhotoText == null) {
        break missingId;
      }

      id = R.id.txtSelectPhoto;
      TextView selectPhotoText = rootView.findViewById(id);
      if (selectPhotoText == null) {
        break missingId;
      }

      id = R.id.txtShareInfo;
      TextView shareInfo = rootView.findViewById(id);
      if (shareInfo == null) {
        break missingId;
      }

      id = R.id.txtTakePhoto;
      TextView takePhotoText = rootView.findViewById(id);
      if (takePhotoText == null) {
        break missingId;
      }

      id = R.id.viewPhotoOrganiserDivider;
      View photoOrganiserDivider = rootView.findViewById(id);
      if (photoOrganiserDivider == null) {
        break missingId;
      }

      id = R.id.viewSelectDeleteDivider;
      View selectDeleteDivider = rootView.findViewById(id);
      if (selectDeleteDivider == null) {
        break missingId;
      }

      id = R.id.viewTakeSelectDivider;
      View takeSelectDivider = rootView.findViewById(id);
      if (takeSelectDivider == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose top element is not a FrameLayout
      // fails here with ClassCastException only after every lookup has passed.
      return new MemberInfoDialogBinding((FrameLayout) rootView, addEditView, closeButton,
          iconRemovePhoto, iconSelectPhoto, iconTakePhoto, layoutOrganiserAddRemove,
          layoutPhotoAddRemove, layoutRemovePhoto, loadingCover, memberContainer, memberImageView,
          memberInfoView, addEditPhotoText, addEditPhotoIcon, addRemoveOrganiserIcon,
          addRemoveOrganiserTitle, memberName, memberStatus, organiserInfo, removePhotoText,
          selectPhotoText, shareInfo, takePhotoText, photoOrganiserDivider, selectDeleteDivider,
          takeSelectDivider);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the
    // NullPointerException message names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
