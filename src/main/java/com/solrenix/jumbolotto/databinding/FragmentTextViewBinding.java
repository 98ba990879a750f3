/*
 * Wraps the inflated text-view screen in an object whose fields point straight at its toolbar
 * title, loading cover and body text. inflate builds the view tree and hands its root to bind,
 * which looks up each required child by id in a fixed order and stops at the first one absent. A
 * binding is only produced once all five lookups succeed, so its fields never need null checks.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.facebook.R;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;
import com.solrenix.jumbolottolibrary.ui.TranslatableTextView;

public final class FragmentTextViewBinding {
  private final LinearLayout rootView;

  public final TextView toolbarTitle;

  public final LoadingCoverLayout loadingCover;

  public final TranslatableTextView bodyText;

  /**
   * bind requires scrollView and toolbar to exist, but only toolbarTitle, loadingCover and
   * bodyText are kept as fields.
   */
  private FragmentTextViewBinding(LinearLayout rootView, ScrollView scrollView, Toolbar toolbar,
      TextView toolbarTitle, LoadingCoverLayout loadingCover, TranslatableTextView bodyText) {
    this.rootView = rootView;
    this.toolbarTitle = toolbarTitle;
    this.loadingCover = loadingCover;
    this.bodyText = bodyText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with attachToRoot false lets parent, when given, supply layout parameters; attaching
   * is then done by addView, so parent must be non-null whenever attachToParent is true.
   */
  public static FragmentTextViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.solrenix.jumbolotto.au.play.R.layout.fragment_text_view,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTextViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.solrenix.jumbolotto.au.play.R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.solrenix.jumbolotto.au.play.R.id.toolbar_title;
      TextView toolbarTitle = (TextView) rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = com.solrenix.jumbolotto.au.play.R.id.translationLoadingCover;
      LoadingCoverLayout loadingCover = (LoadingCoverLayout) rootView.findViewById(id);
      if (loadingCover == null) {
        break missingId;
      }

      id = com.solrenix.jumbolotto.au.play.R.id.txtTextViewBody;
      TranslatableTextView bodyText = (TranslatableTextView) rootView.findViewById(id);
      if (bodyText == null) {
        break missingId;
      }

      return new FragmentTextViewBinding((LinearLayout) rootView, scrollView, toolbar, toolbarTitle,
          loadingCover, bodyText);
    }
    // id still holds the lookup that broke out of the block, and getResourceName turns that
    // integer into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
