/*
 * Looks up the jackpot holder's results container in the item view and assigns it to the holder's
 * field. unbind clears that field again.
 */
package com.solrenix.jumbolotto.components.results.recycler;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class DrawResultsJackpotViewHolder_ViewBinding implements Unbinder {
  private DrawResultsJackpotViewHolder target;

  public DrawResultsJackpotViewHolder_ViewBinding(DrawResultsJackpotViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a LinearLayout, so a layout mismatch fails
    // here instead of surfacing later in bindJackpotResults.
    target.mFullResultsLayout = Utils.findRequiredViewAsType(source, R.id.fullResultsLayout, "field 'mFullResultsLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DrawResultsJackpotViewHolder target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFullResultsLayout = null;
  }
}
