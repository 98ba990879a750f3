/*
 * Binds the group members screen, where a search field sits with a list. inflate builds the
 * layout, and bind resolves five ids in order. bind returns a binding over the tree or throws with
 * the first missing id's name. Only the list and the search layout are exposed as fields.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solrenix.jumbolotto.au.play.R;

 public final class SocialGroupMembersBinding {
  private final LinearLayout rootView;

  public final RecyclerView recycler;

  public final TextInputLayout searchBar;

  /**
   * searchBarEditText, toolbar and toolbarTitle must be present for bind to succeed but are not
   * stored.
   */
  private SocialGroupMembersBinding(LinearLayout rootView, RecyclerView recycler,
      TextInputLayout searchBar, TextInputEditText searchBarEditText, Toolbar toolbar,
      TextView toolbarTitle) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.searchBar = searchBar;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, the root is added to parent after inflation, so parent must then
   * be non-null.
   */
  public static SocialGroupMembersBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_social_group_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SocialGroupMembersBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.searchBar;
      TextInputLayout searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      // The edit text is looked up from the root, not from searchBar, so it only has to be
      // somewhere in the tree.
      id = R.id.searchBarEditText;
      TextInputEditText searchBarEditText = rootView.findViewById(id);
      if (searchBarEditText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type fails
      // here rather than later at getRoot.
      return new SocialGroupMembersBinding((LinearLayout) rootView, recycler, searchBar, searchBarEditText, toolbar, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
