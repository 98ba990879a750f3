package com.solrenix.jumbolotto.components.common;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.c.b;
import butterknife.c.c;

import com.solrenix.jumbolotto.au.play.R;

/**
 * Binds the fragment's views and click handlers. unbind() reverses this and may run only once.
 */
public class WebviewFragment_ViewBinding implements Unbinder {
  private WebviewFragment target;

  private View backView;

  private View forwardView;

  private View refreshView;

  public WebviewFragment_ViewBinding(final WebviewFragment target, View source) {
    this.target = target;

    View view;
    target.webView = c.d(source, R.id.webview, "field 'webView'", WebView.class);
    // Each button is looked up as a plain view to attach its click handler, then cast to
    // ImageButton for the field.
    view = c.c(source, R.id.btnBack, "field 'btnBack' and method 'onBackClicked'");
    target.btnBack = c.a(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    backView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onBackClicked(p0);
      }
    });
    view = c.c(source, R.id.btnRefresh, "field 'btnRefresh' and method 'onRefreshClicked'");
    target.btnRefresh = c.a(view, R.id.btnRefresh, "field 'btnRefresh'", ImageButton.class);
    refreshView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onRefreshClicked(p0);
      }
    });
    target.pgbRefresh = c.d(source, R.id.pgbRefresh, "field 'pgbRefresh'", ProgressBar.class);
    view = c.c(source, R.id.btnForward, "field 'btnForward' and method 'onForwardClicked'");
    target.btnForward = c.a(view, R.id.btnForward, "field 'btnForward'", ImageButton.class);
    forwardView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onForwardClicked(p0);
      }
    });
    target.mWebToolbar = c.c(source, R.id.webToolbar, "field 'mWebToolbar'");
  }

  @Override
  public void unbind() {
    WebviewFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.btnBack = null;
    target.btnRefresh = null;
    target.pgbRefresh = null;
    target.btnForward = null;
    target.mWebToolbar = null;

    // Clearing the click listeners stops the views from holding on to the fragment.
    backView.setOnClickListener(null);
    backView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
    forwardView.setOnClickListener(null);
    forwardView = null;
  }
}
