/*
 * Binds a verification form whose root is a LinearLayout. bind resolves seventeen views by ID in a
 * fixed order, and any missing one stops it with a NullPointerException that carries that view's
 * resource name. The public fields group by step number: ScrollView bodies for steps 1 to 3, a
 * header text for each step, body text, photo button and thumbnail for steps 1 and 2, and a
 * checkbox with its label. getRoot returns the LinearLayout. The constructor is private, so
 * inflate and bind are the only ways to obtain a binding.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.TintableColorButton;

public final class FragmentVerificationDetailsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TintableColorButton btnStep1Photo;

  @NonNull
  public final TintableColorButton btnStep2Photo;

  @NonNull
  public final CheckBox chkSignConfirm;

  @NonNull
  public final ImageView imgStep1Thumb;

  @NonNull
  public final ImageView imgStep2Thumb;

  @NonNull
  public final ScrollView layoutStep1Body;

  @NonNull
  public final ScrollView layoutStep2Body;

  @NonNull
  public final ScrollView layoutStep3Body;

  @NonNull
  public final TextView txtSignConfirmLabel;

  @NonNull
  public final TextView txtStep1Body;

  @NonNull
  public final TextView txtStep1Header;

  @NonNull
  public final TextView txtStep2Body;

  @NonNull
  public final TextView txtStep2Header;

  @NonNull
  public final TextView txtStep3Header;

  /**
   * Arguments arrive in the order bind resolves them, with the root first and the layout cast
   * placed after the checkbox, matching bind.
   */
  private FragmentVerificationDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TintableColorButton btnStep1Photo, @NonNull TintableColorButton btnStep2Photo,
      @NonNull CheckBox chkSignConfirm, @NonNull LinearLayout layout,
      @NonNull ImageView imgStep1Thumb, @NonNull ImageView imgStep2Thumb,
      @NonNull ScrollView layoutStep1Body, @NonNull ScrollView layoutStep2Body,
      @NonNull ScrollView layoutStep3Body, @NonNull View spacer1, @NonNull View spacer2,
      @NonNull View spacer3, @NonNull TextView txtSignConfirmLabel, @NonNull TextView txtStep1Body,
      @NonNull TextView txtStep1Header, @NonNull TextView txtStep2Body,
      @NonNull TextView txtStep2Header, @NonNull TextView txtStep3Header) {
    this.rootView = rootView;
    this.btnStep1Photo = btnStep1Photo;
    this.btnStep2Photo = btnStep2Photo;
    this.chkSignConfirm = chkSignConfirm;
    this.imgStep1Thumb = imgStep1Thumb;
    this.imgStep2Thumb = imgStep2Thumb;
    this.layoutStep1Body = layoutStep1Body;
    this.layoutStep2Body = layoutStep2Body;
    this.layoutStep3Body = layoutStep3Body;
    this.txtSignConfirmLabel = txtSignConfirmLabel;
    this.txtStep1Body = txtStep1Body;
    this.txtStep1Header = txtStep1Header;
    this.txtStep2Body = txtStep2Body;
    this.txtStep2Header = txtStep2Header;
    this.txtStep3Header = txtStep3Header;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerificationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a parent only supplies layout params; attaching
    // happens below when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_verification_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerificationDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the view being looked up, and a null result breaks past the return with id still
      // naming it. For example, if spacer2 is absent, nine lookups pass, id becomes R.id.spacer2,
      // and the message names spacer2.
      id = R.id.btnStep1Photo;
      TintableColorButton btnStep1Photo = (TintableColorButton) rootView.findViewById(id);
      if (btnStep1Photo == null) {
        break missingId;
      }

      id = R.id.btnStep2Photo;
      TintableColorButton btnStep2Photo = (TintableColorButton) rootView.findViewById(id);
      if (btnStep2Photo == null) {
        break missingId;
      }

      id = R.id.chkSignConfirm;
      CheckBox chkSignConfirm = (CheckBox) rootView.findViewById(id);
      if (chkSignConfirm == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the sequence. A root that is not a LinearLayout
      // throws ClassCastException only after the first three lookups succeed; if any of those
      // three is missing, the missing-view error comes first.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.imgStep1Thumb;
      ImageView imgStep1Thumb = (ImageView) rootView.findViewById(id);
      if (imgStep1Thumb == null) {
        break missingId;
      }

      id = R.id.imgStep2Thumb;
      ImageView imgStep2Thumb = (ImageView) rootView.findViewById(id);
      if (imgStep2Thumb == null) {
        break missingId;
      }

      // Each step has its own ScrollView ID, and all three must be present, even though step 3 has
      // no body text field.
      id = R.id.layoutStep1Body;
      ScrollView layoutStep1Body = (ScrollView) rootView.findViewById(id);
      if (layoutStep1Body == null) {
        break missingId;
      }

      id = R.id.layoutStep2Body;
      ScrollView layoutStep2Body = (ScrollView) rootView.findViewById(id);
      if (layoutStep2Body == null) {
        break missingId;
      }

      id = R.id.layoutStep3Body;
      ScrollView layoutStep3Body = (ScrollView) rootView.findViewById(id);
      if (layoutStep3Body == null) {
        break missingId;
      }

      // The spacers are plain Views and need no cast, yet each one must still be present for bind
      // to succeed.
      id = R.id.spacer1;
      View spacer1 = rootView.findViewById(id);
      if (spacer1 == null) {
        break missingId;
      }

      id = R.id.spacer2;
      View spacer2 = rootView.findViewById(id);
      if (spacer2 == null) {
        break missingId;
      }

      id = R.id.spacer3;
      View spacer3 = rootView.findViewById(id);
      if (spacer3 == null) {
        break missingId;
      }

      // The checkbox label is a separate TextView found by its own ID, so it must exist alongside
      // chkSignConfirm.
      id = R.id.txtSignConfirmLabel;
      TextView txtSignConfirmLabel = (TextView) rootView.findViewById(id);
      if (txtSignConfirmLabel == null) {
        break missingId;
      }

      id = R.id.txtStep1Body;
      TextView txtStep1Body = (TextView) rootView.findViewById(id);
      if (txtStep1Body == null) {
        break missingId;
      }

      id = R.id.txtStep1Header;
      TextView txtStep1Header = (TextView) rootView.findViewById(id);
      if (txtStep1Header == null) {
        break missingId;
      }

      id = R.id.txtStep2Body;
      TextView txtStep2Body = (TextView) rootView.findViewById(id);
      if (txtStep2Body == null) {
        break missingId;
      }

      id = R.id.txtStep2Header;
      TextView txtStep2Header = (TextView) rootView.findViewById(id);
      if (txtStep2Header == null) {
        break missingId;
      }

      id = R.id.txtStep3Header;
      TextView txtStep3Header = (TextView) rootView.findViewById(id);
      if (txtStep3Header == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; it is the same object passed as layout.
      return new FragmentVerificationDetailsBinding((LinearLayout) rootView, btnStep1Photo,
          btnStep2Photo, chkSignConfirm, layout, imgStep1Thumb, imgStep2Thumb, layoutStep1Body,
          layoutStep2Body, layoutStep3Body, spacer1, spacer2, spacer3, txtSignConfirmLabel,
          txtStep1Body, txtStep1Header, txtStep2Body, txtStep2Header, txtStep3Header);
    }
    // getResourceName gives the package-qualified entry name, in the form package:id/name, so the
    // message points at the layout entry rather than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
