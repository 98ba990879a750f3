/*
 * Binds the four shared splash views (progress bar, error panel, error text and retry button) to
 * the base fragment's fields and routes retry taps, with debouncing, to butTryAgainClick. unbind
 * clears the fields and listener, and it throws if it is called a second time.
 */
package com.solrenix.jumbolotto.components.common;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class SplashScreenFragment_ViewBinding implements Unbinder {
  private SplashScreenFragment target;

  /**
   * Kept so unbind can detach the retry listener.
   */
  private View butTryAgainView;

  public SplashScreenFragment_ViewBinding(final SplashScreenFragment target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBarSplash, "field 'progressBar'", ProgressBar.class);
    target.errorContainer = Utils.findRequiredView(source, R.id.containerError, "field 'errorContainer'");
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txtError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.butTryAgain, "field 'butTryAgain' and method 'butTryAgainClick'");
    target.butTryAgain = Utils.castView(view, R.id.butTryAgain, "field 'butTryAgain'", Button.class);
    butTryAgainView = view;
    // A debounced tap calls retryInit on the view model once, not once per rapid tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butTryAgainClick();
      }
    });
  }

  @Override
  public void unbind() {
    SplashScreenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.errorContainer = null;
    target.txtError = null;
    target.butTryAgain = null;

    butTryAgainView.setOnClickListener(null);
    butTryAgainView = null;
  }
}
