/*
 * Shows the customer's orders for one draw as a column of order cards, with a ticket-count header
 * and a see-more link when the draw reports more orders than it carries. setData stores the draw,
 * offers, busy order ids and flags, picks the offer matching the draw's lottery, then calls
 * refreshOrders to rebuild the cards. Cards and spacers are pooled: each refresh first returns the
 * current children to their pools, then reuses them before inflating new ones. Card clicks and the
 * see-more click go to one OrdersForDrawListener, if set.
 */
package com.solrenix.jumbolotto.ui;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.util.Pools;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.ticket.creation.TicketCreationAction;
import com.solrenix.jumbolotto.ui.ticket.OrderCardView;
import com.solrenix.jumbolottolibrary.analytics.segment.ProductSource;
import com.solrenix.jumbolottolibrary.ui.FontUtilsKt;
import com.solrenix.services.dto.DrawDTO;
import com.solrenix.services.dto.ProductOfferDTO;
import com.solrenix.services.dto.orders.BaseOrderDTO;
import com.solrenix.util.text.SpannedTextBuilder;
import com.squareup.phrase.Phrase;

import java.util.Collections;
import java.util.List;

public class OrdersForDrawView extends LinearLayout {
   @BindView(R.id.linearLayoutOrderCards)
   ViewGroup mLayoutOrderCards;
   @BindView(R.id.txtTicketCount)
   TextView mTxtTicketCount;
   @BindView(R.id.txtTicketMoreCount)
   TextView mTxtTicketMoreCount;
   OrdersForDrawView.OrdersForDrawListener listener;
   DrawDTO draw;
   List<ProductOfferDTO> offers;
   ProductOfferDTO selectedOffer;
   ProductSource source;
   /**
    * Ids of orders whose cards show as busy; only checked for replayable orders, and may be null.
    */
   List<String> busyOrderIds;
   /**
    * When true, the header shows even when the order count is zero.
    */
   boolean showAll = false;
   /**
    * The pools keep at most 10 cards and 9 spacers, one spacer fewer because spacers sit only
    * between cards; views released beyond that are not kept.
    */
   final Pools.Pool<OrderCardView> cardPool = new Pools.SimplePool<>(10);
   final Pools.Pool<Space> spacerPool = new Pools.SimplePool<>(9);
   /**
    * One listener is shared by every card: settings maps to onOrderAction, replay to
    * onOrderSelected, card tap to onOrderViewed and action to onCreateTicket. Each is skipped
    * while no listener is set.
    */
   final OrderCardView.Listener cardListener = new OrderCardView.Listener() {
      @Override
      public void onSettingsClicked(OrderCardView view, BaseOrderDTO order) {
         if(OrdersForDrawView.this.listener != null) {
            OrdersForDrawView.this.listener.onOrderAction(OrdersForDrawView.this, order);
         }

      }

      @Override
      public void onReplayClicked(OrderCardView view, BaseOrderDTO order) {
         if(OrdersForDrawView.this.listener != null) {
            OrdersForDrawView.this.listener.onOrderSelected(OrdersForDrawView.this, order);
         }

      }

      @Override
      public void onOrderClicked(OrderCardView view, BaseOrderDTO order) {
         if(OrdersForDrawView.this.listener != null) {
            OrdersForDrawView.this.listener.onOrderViewed(OrdersForDrawView.this, order);
         }

      }

      @Override
      public void onActionClicked(OrderCardView view, ProductOfferDTO offer, TicketCreationAction action, ProductSource source) {
         if(OrdersForDrawView.this.listener != null) {
            OrdersForDrawView.this.listener.onCreateTicket(OrdersForDrawView.this, offer, action, source);
         }

      }
   };

   public OrdersForDrawView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public OrdersForDrawView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      LayoutInflater.from(context).inflate(R.layout.view_orders_for_draw, this, true);
      // In the layout editor preview, binding and the click handler are skipped.
      if(!this.isInEditMode()) {
         ButterKnife.bind(this);
         this.mTxtTicketMoreCount.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
               // The see-more link needs both a listener and a draw; without either the click does
               // nothing.
               if(OrdersForDrawView.this.listener != null && OrdersForDrawView.this.draw != null) {
                  OrdersForDrawView.this.listener.onSeeMoreTickets(OrdersForDrawView.this, OrdersForDrawView.this.draw);
               }

            }
         });
      }

   }

   /**
    * Only a newly inflated card gets cardListener. Pooled cards came from here before and keep it.
    * Inflation uses attachToRoot false, so the caller adds the card.
    */
   private OrderCardView obtainOrderCard() {
      OrderCardView orderCardView = this.cardPool.acquire();
      if(orderCardView == null) {
         orderCardView = (OrderCardView)LayoutInflater.from(this.getContext()).inflate(R.layout.view_orders_for_draw_order_card, this.mLayoutOrderCards, false);
         orderCardView.setListener(this.cardListener);
      }

      return orderCardView;
   }

   private Space obtainSpacer() {
      Space space = this.spacerPool.acquire();
      if(space == null) {
         space = new Space(this.getContext());
         // Params are set only on creation, so a reused spacer keeps its width
         // and its height of form_card_padding.
         LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, this.getResources().getDimensionPixelSize(R.dimen.form_card_padding));
         space.setLayoutParams(params);
      }

      return space;
   }

   // Returns the current cards and spacers to their pools before clearing the container.
   private void recycleChildViews() {
      // Children are released while still attached; the container is emptied only after the loop,
      // so the indexes stay valid.
      for(int i = 0; i < this.mLayoutOrderCards.getChildCount(); ++i) {
         View view = this.mLayoutOrderCards.getChildAt(i);
         if(view instanceof OrderCardView) {
            this.cardPool.release((OrderCardView)view);
         } else if(view instanceof Space) {
            this.spacerPool.release((Space)view);
         }
      }

      this.mLayoutOrderCards.removeAllViews();
   }

   /**
    * Only this view's own state is saved and restored; the children are left out because
    * refreshOrders rebuilds them from data.
    */
   @Override
   protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
      this.dispatchFreezeSelfOnly(container);
   }

   @Override
   protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
      this.dispatchThawSelfOnly(container);
   }

   /**
    * Replaces every input and rebuilds at once. The selected offer is the first whose title equals
    * the draw's lottery id, ignoring case; with null offers or no match it stays null. Because the
    * loop reads the draw's lottery, draw must be non-null whenever offers is.
    */
   public void setData(DrawDTO draw, List<String> busyOrderIds, List<ProductOfferDTO> offers, boolean showAll, ProductSource source) {
      this.draw = draw;
      this.busyOrderIds = busyOrderIds;
      this.offers = offers;
      this.source = source;
      this.selectedOffer = null;
      if(offers != null) {
         int count = offers.size();

         for(int i = 0; i < count; ++i) {
            if(offers.get(i).getTitle().equalsIgnoreCase(this.draw.getLotteryDTO().getId())) {
               this.selectedOffer = offers.get(i);
               break;
            }
         }
      }

      this.showAll = showAll;
      this.refreshOrders();
   }

   /**
    * Recycling every child first means repeated calls never duplicate cards.
    */
   public void refreshOrders() {
      this.recycleChildViews();
      // Content needs customer data and either showAll or a positive order count; otherwise both
      // texts hide and the list stays empty.
      if(this.draw != null && this.draw.getCustomerData() != null && (this.showAll || this.draw.getCustomerData().getOrderCount() > 0)) {
         List orders;
         // The draw may carry fewer orders than its count, and a null list is treated as empty.
         if(this.draw.getCustomerData().getOrders() != null) {
            orders = this.draw.getCustomerData().getOrders();
         } else {
            orders = Collections.emptyList();
         }

         int ticketCount = this.draw.getCustomerData().getOrderCount();
         // The count text is the plural for ticketCount, set in a medium-font span and placed in
         // the phrase's ticket_count slot.
         Phrase phrase = Phrase.from(this.getContext(), R.string.draw_result_ticket_text_count);
         SpannedTextBuilder textBuilder = new SpannedTextBuilder();
         textBuilder.openSpan(FontUtilsKt.mediumFontSpan(this.getContext()));
         textBuilder.appendString(this.getResources().getQuantityString(R.plurals.draw_result_ticket_text_count_tickets, ticketCount, new Object[]{Integer.valueOf(ticketCount)}));
         textBuilder.closeSpan();
         phrase.put("ticket_count", textBuilder.build());
         CharSequence countText = phrase.format();
         this.mTxtTicketCount.setText(countText);
         this.mTxtTicketCount.setVisibility(VISIBLE);
         int count = orders.size();

         for(int i = 0; i < count; ++i) {
            BaseOrderDTO order = (BaseOrderDTO)orders.get(i);
            OrderCardView view = this.obtainOrderCard();
            this.mLayoutOrderCards.addView(view);
            // A card whose offer key equals the selected offer's title (case-sensitive here) gets
            // that offer; any other card looks its offer up with findOffer over all offers.
            if (this.selectedOffer != null && this.selectedOffer.getTitle().equals(order.getOfferKey())) {
               view.bindOrder(order, this.selectedOffer, OrderCardView.DisplayContext.Default, true, this.source);
            } else {
               view.bindOrder(order, order.findOffer(this.offers), OrderCardView.DisplayContext.Default, true, this.source);
            }
            // A reused card may still be busy from its last order, so non-replayable orders are
            // always reset to not busy.
            if(order.isReplayable()) {
               view.setBusy(this.busyOrderIds != null && this.busyOrderIds.contains(order.getId()));
            } else {
               view.setBusy(false);
            }

            // Spacers go only between cards, so n cards get n-1 spacers; e.g. 3 orders give card,
            // spacer, card, spacer, card.
            if(i + 1 < count) {
               Space spacer = this.obtainSpacer();
               this.mLayoutOrderCards.addView(spacer);
            }
         }

         // E.g. an order count of 12 with 3 orders attached leaves 9, so the link shows; its text
         // quotes the full count of 12, not the 9 remaining.
         int remainingCount = this.draw.getCustomerData().getOrderCount() - orders.size();
         if(remainingCount > 0) {
            this.mTxtTicketMoreCount.setVisibility(VISIBLE);
            this.mTxtTicketMoreCount.setText(this.getResources().getString(R.string.draw_result_ticket_text_see_more, new Object[]{Integer.valueOf(this.draw.getCustomerData().getOrderCount())}));
         } else {
            this.mTxtTicketMoreCount.setVisibility(GONE);
         }
      } else {
         this.mTxtTicketCount.setVisibility(GONE);
         this.mTxtTicketMoreCount.setVisibility(GONE);
      }

   }

   /**
    * Only one listener is kept: a later call replaces it, and null stops all forwarding.
    */
   public void setListener(OrdersForDrawView.OrdersForDrawListener listener) {
      this.listener = listener;
   }

   public interface OrdersForDrawListener {
      void onOrderViewed(OrdersForDrawView view, BaseOrderDTO order);

      void onOrderSelected(OrdersForDrawView view, BaseOrderDTO order);

      void onOrderAction(OrdersForDrawView view, BaseOrderDTO order);

      void onSeeMoreTickets(OrdersForDrawView view, DrawDTO draw);

      void onCreateTicket(OrdersForDrawView view, ProductOfferDTO offer, TicketCreationAction action, ProductSource source);
   }
}
