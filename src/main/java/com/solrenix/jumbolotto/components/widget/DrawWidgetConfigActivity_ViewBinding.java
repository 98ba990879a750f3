/*
 * Connects DrawWidgetConfigActivity to its layout. The constructor looks up each required view in
 * source by id, casts it to the field's type, stores it, and attaches click listeners that call
 * butCancelClick and butSaveWidgetClick. unbind undoes this by nulling the fields and removing
 * both listeners. It works only once, and a second call throws IllegalStateException.
 */
package com.solrenix.jumbolotto.components.widget;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class DrawWidgetConfigActivity_ViewBinding implements Unbinder {
  private DrawWidgetConfigActivity target;

  /**
   * Kept apart from target.cancelButton so the listener can still be removed after that field is
   * cleared.
   */
  private View cancelButtonView;

  /**
   * The save button has no field on the activity, so this is the binding's only reference to it,
   * needed to detach its listener.
   */
  private View saveButtonView;

  public DrawWidgetConfigActivity_ViewBinding(final DrawWidgetConfigActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.widgetHint = Utils.findRequiredViewAsType(source, R.id.widgetHint, "field 'widgetHint'", TextView.class);
    target.widgetChooseHeading = Utils.findRequiredViewAsType(source, R.id.widgetChooseHeading, "field 'widgetChooseHeading'", TextView.class);
    target.lotteryRadioGroup = Utils.findRequiredViewAsType(source, R.id.lotteryRadioGroup, "field 'lotteryRadioGroup'", RadioGroup.class);
    target.chkShowTicketInformation = Utils.findRequiredViewAsType(source, R.id.chkShowTicketInformation, "field 'chkShowTicketInformation'", CheckBox.class);
    target.radioBackgroundHeading = Utils.findRequiredViewAsType(source, R.id.radioBackgroundHeading, "field 'radioBackgroundHeading'", TextView.class);
    target.radioBackground = Utils.findRequiredViewAsType(source, R.id.radioBackground, "field 'radioBackground'", RadioGroup.class);
    target.radioBackgroundTransparent = Utils.findRequiredViewAsType(source, R.id.radioBackgroundTransparent, "field 'radioBackgroundTransparent'", RadioButton.class);
    target.radioBackgroundOpaque = Utils.findRequiredViewAsType(source, R.id.radioBackgroundOpaque, "field 'radioBackgroundOpaque'", RadioButton.class);
    target.radioBackgroundTranslucent = Utils.findRequiredViewAsType(source, R.id.radioBackgroundTranslucent, "field 'radioBackgroundTranslucent'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.butCancelWidget, "field 'cancelButton' and method 'butCancelClick'");
    target.cancelButton = Utils.castView(view, R.id.butCancelWidget, "field 'cancelButton'", Button.class);
    cancelButtonView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.butCancelClick();
      }
    });
    // Only the listener is bound here, because the activity looks this button up itself with
    // findViewById.
    view = Utils.findRequiredView(source, R.id.butSaveWidget, "method 'butSaveWidgetClick'");
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.butSaveWidgetClick();
      }
    });
  }

  @Override
  public void unbind() {
    DrawWidgetConfigActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.widgetHint = null;
    target.widgetChooseHeading = null;
    target.lotteryRadioGroup = null;
    target.chkShowTicketInformation = null;
    target.radioBackgroundHeading = null;
    target.radioBackground = null;
    target.radioBackgroundTransparent = null;
    target.radioBackgroundOpaque = null;
    target.radioBackgroundTranslucent = null;
    target.cancelButton = null;

    // Removing the listeners stops the views from calling into the activity after unbinding.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
