/*
 * Wraps a LinearLayout-rooted layout holding two TintableColorButtons and a message TextView.
 * inflate creates the view tree and hands it to bind, and bind can also be called on a tree
 * inflated elsewhere. bind checks ids in the order btnCustomerSupport, btnSubvariant, txtMessage
 * and stops at the first one not found, so only that id appears in the error.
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

/**
 * Binds view_holder_product_offers_unavailable_generic.xml: the LinearLayout root and the views with ids. A missing view fails bind() with its
 * id name.
 */
public final class ViewHolderProductOffersUnavailableGenericBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TintableColorButton btnCustomerSupport;

  @NonNull
  public final TintableColorButton btnSubvariant;

  @NonNull
  public final TextView txtMessage;

  private ViewHolderProductOffersUnavailableGenericBinding(@NonNull LinearLayout rootView, @NonNull TintableColorButton btnCustomerSupport, @NonNull TintableColorButton btnSubvariant, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.btnCustomerSupport = btnCustomerSupport;
    this.btnSubvariant = btnSubvariant;
    this.txtMessage = txtMessage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderProductOffersUnavailableGenericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderProductOffersUnavailableGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. With true, inflate would return
    // parent instead, and bind would receive the wrong view. The parent is used here only for
    // layout params.
    View root = inflater.inflate(R.layout.view_holder_product_offers_unavailable_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderProductOffersUnavailableGenericBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: every failed lookup breaks out to the throw below with id left at the
    // failing view's id. Falling through to the return is the only success path.
    missingId: {
      id = R.id.btnCustomerSupport;
      TintableColorButton btnCustomerSupport = rootView.findViewById(id);
      if (btnCustomerSupport == null) {
        break missingId;
      }

      id = R.id.btnSubvariant;
      TintableColorButton btnSubvariant = rootView.findViewById(id);
      if (btnSubvariant == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ViewHolderProductOffersUnavailableGenericBinding((LinearLayout) rootView, btnCustomerSupport, btnSubvariant, txtMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
