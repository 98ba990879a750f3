/*
 * Binds the ticket-count text, the see-more text and the card container of an OrdersForDrawView by
 * resource id, and clears them on unbind. A missing or wrongly typed view throws during
 * construction. unbind nulls the three fields and the target, and throws if called twice.
 */
package com.solrenix.jumbolotto.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class OrdersForDrawView_ViewBinding implements Unbinder {
   /**
    * Nulled by unbind; a null value marks the bindings as already cleared.
    */
   private OrdersForDrawView view;

   public OrdersForDrawView_ViewBinding(OrdersForDrawView target, View source) {
      this.view = target;
      target.mTxtTicketCount = Utils.findRequiredViewAsType(source, R.id.txtTicketCount, "field 'mTxtTicketCount'", TextView.class);
      target.mTxtTicketMoreCount = Utils.findRequiredViewAsType(source, R.id.txtTicketMoreCount, "field 'mTxtTicketMoreCount'", TextView.class);
      target.mLayoutOrderCards = Utils.findRequiredViewAsType(source, R.id.linearLayoutOrderCards, "field 'mLayoutOrderCards'", ViewGroup.class);
   }

   @Override
   public void unbind() {
      OrdersForDrawView target = this.view;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.view = null;
         target.mTxtTicketCount = null;
         target.mTxtTicketMoreCount = null;
         target.mLayoutOrderCards = null;
      }
   }
}
