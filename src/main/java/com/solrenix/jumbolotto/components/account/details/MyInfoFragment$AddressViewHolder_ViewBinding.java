/*
 * Looks up each view of a MyInfoFragment.AddressViewHolder by resource id in the supplied view
 * tree and stores it in the holder's matching field. Unbind later nulls those fields so the holder
 * no longer references the views. Every lookup is required: Utils.findRequiredViewAsType throws
 * when an id is absent or the view has the wrong type, and names the field in the message. A
 * subclass binding such as the AU one runs this constructor first and this unbind last.
 */
package com.solrenix.jumbolotto.components.account.details;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.CallToActionPanel;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;

public class MyInfoFragment$AddressViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder; it becomes null once unbinding starts, and that is
   * how a repeated unbind is detected.
   */
  private MyInfoFragment.AddressViewHolder target;

  public MyInfoFragment$AddressViewHolder_ViewBinding(MyInfoFragment.AddressViewHolder target, View source) {
    this.target = target;

    // The lookups do not depend on each other, and the first one that fails aborts the whole
    // constructor with an exception.
    target.loadingCoverLayout = Utils.findRequiredViewAsType(source, R.id.myInfoLoadingCover, "field 'loadingCoverLayout'", LoadingCoverLayout.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtChangeName = Utils.findRequiredViewAsType(source, R.id.txtChangeName, "field 'txtChangeName'", TextView.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", CallToActionPanel.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.myInfoScrollView, "field 'scrollView'", ScrollView.class);
    target.txtInputEmail = Utils.findRequiredViewAsType(source, R.id.txtInputEmail, "field 'txtInputEmail'", TextInputLayout.class);
    target.txtInputPhone = Utils.findRequiredViewAsType(source, R.id.txtInputPhone, "field 'txtInputPhone'", TextInputLayout.class);
    target.txtInputStreetAddress = Utils.findRequiredViewAsType(source, R.id.txtInputStreetAddress, "field 'txtInputStreetAddress'", TextInputLayout.class);
    target.txtInputSuburb = Utils.findRequiredViewAsType(source, R.id.txtInputSuburb, "field 'txtInputSuburb'", TextInputLayout.class);
    target.txtInputPostCode = Utils.findRequiredViewAsType(source, R.id.txtInputPostCode, "field 'txtInputPostCode'", TextInputLayout.class);
    target.txtAutocompleteAddress = Utils.findRequiredViewAsType(source, R.id.txtAutocompleteAddress, "field 'txtAutocompleteAddress'", AutoCompleteTextView.class);
    target.imgAutocompleteAttribution = Utils.findRequiredViewAsType(source, R.id.imgAutocompleteAttribution, "field 'imgAutocompleteAttribution'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyInfoFragment.AddressViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second call hits the exception above rather than
    // touching a released holder.
    this.target = null;

    target.loadingCoverLayout = null;
    target.txtName = null;
    target.txtChangeName = null;
    target.btnAction = null;
    target.scrollView = null;
    target.txtInputEmail = null;
    target.txtInputPhone = null;
    target.txtInputStreetAddress = null;
    target.txtInputSuburb = null;
    target.txtInputPostCode = null;
    target.txtAutocompleteAddress = null;
    target.imgAutocompleteAttribution = null;
  }
}
