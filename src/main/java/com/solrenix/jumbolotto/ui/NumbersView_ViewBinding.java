/*
 * Wires six child views of a NumbersView to its fields by resource id and clears them again on
 * unbind. The constructor finds each id under the source view and casts it, so a missing or
 * wrongly typed view fails at bind time. unbind nulls every field and the stored target, and a
 * second call throws.
 */
package com.solrenix.jumbolotto.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class NumbersView_ViewBinding implements Unbinder {
   /**
    * Non-null only between construction and the first unbind, so it also marks whether the
    * bindings were already cleared.
    */
   private NumbersView view;

   public NumbersView_ViewBinding(NumbersView target, View source) {
      this.view = target;
      target.containerNumbers = Utils.findRequiredViewAsType(source, R.id.containerNumbers, "field 'containerNumbers'", LinearLayout.class);
      target.containerPrizeWrapper = Utils.findRequiredViewAsType(source, R.id.containerPrizeWrapper, "field 'containerPrizeWrapper'", ViewGroup.class);
      target.containerPrizes = Utils.findRequiredViewAsType(source, R.id.containerPrizes, "field 'containerPrizes'", LinearLayout.class);
      target.txtGameNumberLabel = Utils.findRequiredViewAsType(source, R.id.gameNumberLabel, "field 'txtGameNumberLabel'", TextView.class);
      target.txtGameNumberLabelSpacer1 = Utils.findRequiredViewAsType(source, R.id.gameNumberLabelSpacer1, "field 'txtGameNumberLabelSpacer1'", TextView.class);
      target.txtGameNumberLabelSpacer2 = Utils.findRequiredViewAsType(source, R.id.gameNumberLabelSpacer2, "field 'txtGameNumberLabelSpacer2'", TextView.class);
   }

   @Override
   public void unbind() {
      NumbersView target = this.view;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.view = null;
         target.containerNumbers = null;
         target.containerPrizeWrapper = null;
         target.containerPrizes = null;
         target.txtGameNumberLabel = null;
         target.txtGameNumberLabelSpacer1 = null;
         target.txtGameNumberLabelSpacer2 = null;
      }
   }
}
