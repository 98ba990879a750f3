/*
 * Hosts a WebviewFragment configured by an arguments bundle passed through the intent, and reports
 * an analytics screen view when a screen name is supplied.
 */
package com.solrenix.jumbolotto.screen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solrenix.jumbolotto.SingleFragmentActivity;
import com.solrenix.jumbolotto.components.common.WebviewFragment;
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil;

public class WebViewActivity extends SingleFragmentActivity {

  private static final String FRAGMENT_ARGS_EXTRA =
      WebViewActivity.class.getName() + ".EXTRA_FRAGMENT_ARGS";

  private static final String SCREEN_NAME_EXTRA =
      WebViewActivity.class.getName() + ".EXTRA_ANALYTICS_SCREEN_NAME";

  public static Intent newIntent(Context context, Bundle pWebViewArgs, String pAnalyticsScreenName) {
    return new Intent().setClass(context, WebViewActivity.class)
          .putExtra(FRAGMENT_ARGS_EXTRA, pWebViewArgs).putExtra(SCREEN_NAME_EXTRA, pAnalyticsScreenName);
  }

  @Override
  protected Fragment createRootFragment() {
      WebviewFragment fragment = new WebviewFragment();
      // The bundle is handed over as is; if it is absent, the fragment gets null arguments.
      Bundle fragmentArgs = getIntent().getBundleExtra(FRAGMENT_ARGS_EXTRA);
      fragment.setArguments(fragmentArgs);
      return fragment;
  }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate also runs when the activity is recreated, for example after a configuration
        // change, so the screen is tracked again then; a null name skips tracking.
        String screenName = getIntent().getStringExtra(SCREEN_NAME_EXTRA);
        if (screenName != null) {
            AnalyticsUtil.INSTANCE.trackScreen(screenName);
        }
    }
}
