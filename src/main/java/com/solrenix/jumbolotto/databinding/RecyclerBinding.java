/*
 * Binds a layout whose root is a LinearLayout containing a RecyclerView and exposes only the
 * recycler; there is no inflate or root accessor, so the caller inflates the layout and keeps the
 * root itself.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolotto.au.play.R;

public final class RecyclerBinding {
  @NonNull
  public final RecyclerView recycler;

  private RecyclerBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler) {
    this.recycler = recycler;
  }

  @NonNull
  public static RecyclerBinding bind(@NonNull View rootView) {
    // The recycler must be found at or under the root, or bind throws a NullPointerException that
    // names R.id.recycler.
    RecyclerView recycler = (RecyclerView) rootView.findViewById(R.id.recycler);
    if (recycler == null) {
      String missingId = rootView.getResources().getResourceName(R.id.recycler);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast runs after the lookup, so a root that is not a LinearLayout throws
    // ClassCastException only once the recycler has been found.
    return new RecyclerBinding((LinearLayout) rootView, recycler);
  }
}
