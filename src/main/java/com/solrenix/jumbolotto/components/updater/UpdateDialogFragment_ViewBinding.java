/*
 * Fills UpdateDialogFragment's title, body and Later-button fields from the inflated view. It
 * wires the Later and Download buttons to the fragment's click methods through debouncing
 * listeners. Each lookup throws if its id is missing, naming the field or method in the message.
 * unbind clears the fragment's view fields and both listeners, and refuses a second call by
 * checking the cleared target.
 */
package com.solrenix.jumbolotto.components.updater;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class UpdateDialogFragment_ViewBinding implements Unbinder {
  private UpdateDialogFragment target;

  private View butLaterView;

  private View butDownloadView;

  @UiThread
  public UpdateDialogFragment_ViewBinding(final UpdateDialogFragment target, View source) {
    this.target = target;

    View view;
    target.txtBody = Utils.findRequiredViewAsType(source, R.id.txtBody, "field 'txtBody'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    // The Later view is both a bound field and a click source, so it is looked up once and then
    // cast to Button.
    view = Utils.findRequiredView(source, R.id.butLater, "field 'butLater' and method 'butLaterOnClick'");
    target.butLater = Utils.castView(view, R.id.butLater, "field 'butLater'", Button.class);
    butLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butLaterOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.butDownload, "method 'butDownloadOnClick'");
    butDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butDownloadOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before clearing the field, so the fragment's view fields can still
    // be nulled after this.target is reset.
    UpdateDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBody = null;
    target.txtTitle = null;
    target.butLater = null;

    // Clearing both listeners drops the buttons' references back to the fragment.
    butLaterView.setOnClickListener(null);
    butLaterView = null;
    butDownloadView.setOnClickListener(null);
    butDownloadView = null;
  }
}
