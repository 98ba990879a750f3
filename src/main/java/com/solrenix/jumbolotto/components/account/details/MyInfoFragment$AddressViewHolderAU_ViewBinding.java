/*
 * Binds the state and country input layouts of MyInfoFragment.AddressViewHolderAU on top of the
 * base address binding. The constructor lets the superclass find the shared views first. Unbind
 * clears these two fields before delegating to the base unbind.
 */
package com.solrenix.jumbolotto.components.account.details;

import android.view.View;

import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.solrenix.jumbolotto.au.play.R;

public class MyInfoFragment$AddressViewHolderAU_ViewBinding extends MyInfoFragment$AddressViewHolder_ViewBinding {
  private MyInfoFragment.AddressViewHolderAU target;

  public MyInfoFragment$AddressViewHolderAU_ViewBinding(MyInfoFragment.AddressViewHolderAU target, View source) {
    super(target, source);

    this.target = target;

    target.txtInputState = Utils.findRequiredViewAsType(source, R.id.txtInputState, "field 'txtInputState'", TextInputLayout.class);
    target.txtInputCountry = Utils.findRequiredViewAsType(source, R.id.txtInputCountry, "field 'txtInputCountry'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    MyInfoFragment.AddressViewHolderAU target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what makes any second unbind call throw at the check
    // above.
    this.target = null;

    target.txtInputState = null;
    target.txtInputCountry = null;

    super.unbind();
  }
}
