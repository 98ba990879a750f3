/*
 * Binds WebviewFragment's views and click handlers from its inflated layout. The constructor looks
 * up each required view by id, casts it into the fragment's fields, and attaches debouncing click
 * listeners that call onBackClicked, onRefreshClicked and onForwardClicked. The clicked views are
 * kept so unbind can detach their listeners. unbind nulls the fragment's view fields and may run
 * only once.
 */
package com.solrenix.jumbolotto.components.common;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class WebviewFragment_ViewBinding implements Unbinder {
  private WebviewFragment target;

  private View backView;

  private View forwardView;

  private View refreshView;

  public WebviewFragment_ViewBinding(final WebviewFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw with a message naming the field when the layout lacks an id, so
    // the layout must contain all six views.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBackClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    backView = view;
    // Clicks go through a debouncing listener, so rapid repeats are not all passed to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRefresh, "field 'btnRefresh' and method 'onRefreshClicked'");
    target.btnRefresh = Utils.castView(view, R.id.btnRefresh, "field 'btnRefresh'", ImageButton.class);
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshClicked(p0);
      }
    });
    target.pgbRefresh = Utils.findRequiredViewAsType(source, R.id.pgbRefresh, "field 'pgbRefresh'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btnForward, "field 'btnForward' and method 'onForwardClicked'");
    target.btnForward = Utils.castView(view, R.id.btnForward, "field 'btnForward'", ImageButton.class);
    forwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForwardClicked(p0);
      }
    });
    target.mWebToolbar = Utils.findRequiredView(source, R.id.webToolbar, "field 'mWebToolbar'");
  }

  @Override
  public void unbind() {
    WebviewFragment target = this.target;
    // A second unbind throws, since the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.btnBack = null;
    target.btnRefresh = null;
    target.pgbRefresh = null;
    target.btnForward = null;
    target.mWebToolbar = null;

    // Listeners are removed through the stored views because the fragment's fields are already
    // null here.
    backView.setOnClickListener(null);
    backView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
    forwardView.setOnClickListener(null);
    forwardView = null;
  }
}
