/*
 * Gives typed access to three required child views of an already inflated customer support layout
 * whose root is a ConstraintLayout. There is no inflate method, so callers must create the view
 * tree first and then call bind. bind looks up each ID in a fixed order and passes the found views
 * to the private constructor, or throws on the first ID that is not found.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.util.ui.iconics.IconicsButton;

public final class CustomerSupportBinding {
  @NonNull
  public final IconicsButton btnCustomerSupport;

  @NonNull
  public final IconicsButton btnSubvariant;

  @NonNull
  public final TextView txtMessage;

  private CustomerSupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconicsButton btnCustomerSupport, @NonNull IconicsButton btnSubvariant,
      @NonNull TextView txtMessage) {
    this.btnCustomerSupport = btnCustomerSupport;
    this.btnSubvariant = btnSubvariant;
    this.txtMessage = txtMessage;
  }

  @NonNull
  public static CustomerSupportBinding bind(@NonNull View rootView) {
    // id always holds the ID most recently searched for, so after any break it names exactly the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.btnCustomerSupport;
      IconicsButton btnCustomerSupport = rootView.findViewById(id);
      if (btnCustomerSupport == null) {
        break missingId;
      }
      id = R.id.btnSubvariant;
      IconicsButton btnSubvariant = rootView.findViewById(id);
      if (btnSubvariant == null) {
        break missingId;
      }
      id = R.id.txtMessage;
      TextView txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // three children were found.
      return new CustomerSupportBinding((ConstraintLayout) rootView, btnCustomerSupport,
          btnSubvariant, txtMessage);
    }
    // getResourceName turns the numeric ID back into its package:type/name string; for example, if
    // only btnSubvariant is absent, the message ends with package:id/btnSubvariant.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
