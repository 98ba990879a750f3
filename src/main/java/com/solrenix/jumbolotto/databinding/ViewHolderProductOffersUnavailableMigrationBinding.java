/*
 * Holds typed references for a LinearLayout-rooted screen built from a title, a translatable body,
 * a loading image and four TintableColorButtons. Both inflate overloads funnel into bind, which
 * resolves the seven ids one by one and constructs the binding only after all are found. Lookup
 * order is body, btnCustomerSupport, btnPrimary, btnSecondary, btnSubvariant, image, txtTitle.
 * When several views are missing, the error names the earliest in that order.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.TintableColorButton;
import com.solrenix.jumbolottolibrary.ui.TranslatableTextView;
import com.solrenix.jumbolottolibrary.ui.common.LoadingImageView;

/**
 * Binds view_holder_product_offers_unavailable_migration.xml: the LinearLayout root and the views with ids. A missing view fails bind() with its
 * id name.
 */
public final class ViewHolderProductOffersUnavailableMigrationBinding {
  /**
   * Not exposed as a field. getRoot returns it, and it is the exact View passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TranslatableTextView body;

  @NonNull
  public final TintableColorButton btnCustomerSupport;

  @NonNull
  public final TintableColorButton btnPrimary;

  @NonNull
  public final TintableColorButton btnSecondary;

  @NonNull
  public final TintableColorButton btnSubvariant;

  @NonNull
  public final LoadingImageView image;

  @NonNull
  public final TextView txtTitle;

  private ViewHolderProductOffersUnavailableMigrationBinding(@NonNull LinearLayout rootView, @NonNull TranslatableTextView body, @NonNull TintableColorButton btnCustomerSupport, @NonNull TintableColorButton btnPrimary, @NonNull TintableColorButton btnSecondary, @NonNull TintableColorButton btnSubvariant, @NonNull LoadingImageView image, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.body = body;
    this.btnCustomerSupport = btnCustomerSupport;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.btnSubvariant = btnSubvariant;
    this.image = image;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderProductOffersUnavailableMigrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderProductOffersUnavailableMigrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation by addView rather than by the inflater, so root is
    // the layout's own top view. This needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_holder_product_offers_unavailable_migration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderProductOffersUnavailableMigrationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id and then breaks on null, so the throw after the block
    // reports that id. Example: if btnPrimary and txtTitle are both absent, bind stops at
    // btnPrimary and txtTitle is never searched.
    missingId: {
      id = R.id.body;
      TranslatableTextView body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btnCustomerSupport;
      TintableColorButton btnCustomerSupport = rootView.findViewById(id);
      if (btnCustomerSupport == null) {
        break missingId;
      }

      id = R.id.btnPrimary;
      TintableColorButton btnPrimary = rootView.findViewById(id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btnSecondary;
      TintableColorButton btnSecondary = rootView.findViewById(id);
      if (btnSecondary == null) {
        break missingId;
      }

      id = R.id.btnSubvariant;
      TintableColorButton btnSubvariant = rootView.findViewById(id);
      if (btnSubvariant == null) {
        break missingId;
      }

      id = R.id.image;
      LoadingImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ViewHolderProductOffersUnavailableMigrationBinding((LinearLayout) rootView, body, btnCustomerSupport, btnPrimary, btnSecondary, btnSubvariant, image, txtTitle);
    }
    // getResourceName yields a package:type/entry string. It throws Resources.NotFoundException
    // instead if the id is not in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
