/*
 * Binds the payment-methods list layout to typed references. inflate builds the view tree
 * unattached, adds it to the parent if asked, then passes it to bind. bind finds the empty-state
 * text and the list, and throws naming the first id it cannot find.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolotto.au.play.R;

public final class FragmentPaymentMethodsListBinding {
  private final FrameLayout rootView;

  public final TextView emptyText;

  public final RecyclerView recycler;

  private FragmentPaymentMethodsListBinding(FrameLayout rootView, TextView emptyText,
      RecyclerView recycler) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.recycler = recycler;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with attachToParent false and then added by hand, so the returned root
   * is the layout's own top view. parent must be non-null when attachToParent is true.
   */
  public static FragmentPaymentMethodsListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment_methods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPaymentMethodsListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.emptyText;
      TextView emptyText = (TextView) rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      return new FragmentPaymentMethodsListBinding((FrameLayout) rootView, emptyText, recycler);
    }
    // Reached only through a break, so id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
