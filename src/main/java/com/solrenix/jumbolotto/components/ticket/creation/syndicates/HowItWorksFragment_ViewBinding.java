/*
 * Assigns the fragment's four body TextViews and its buy button from the inflated layout. It also
 * wires the button to butBuyTicketsClick through a DebouncingOnClickListener. unbind clears every
 * field and detaches the click listener.
 */
package com.solrenix.jumbolotto.components.ticket.creation.syndicates;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class HowItWorksFragment_ViewBinding implements Unbinder {
  private HowItWorksFragment target;

  /**
   * Kept separately so unbind can remove the click listener after the target's button field is
   * nulled.
   */
  private View btnBuyTicketsView;

  public HowItWorksFragment_ViewBinding(final HowItWorksFragment target, View source) {
    this.target = target;

    target.txtBody1 = Utils.findRequiredViewAsType(source, R.id.txtBody1, "field 'txtBody1'", TextView.class);
    target.txtBody2 = Utils.findRequiredViewAsType(source, R.id.txtBody2, "field 'txtBody2'", TextView.class);
    target.txtBody3 = Utils.findRequiredViewAsType(source, R.id.txtBody3, "field 'txtBody3'", TextView.class);
    target.txtBody4 = Utils.findRequiredViewAsType(source, R.id.txtBody4, "field 'txtBody4'", TextView.class);
    View view;
    // Fetched as a plain View first, because it is needed both as the cast field and as the holder
    // of the click listener.
    view = Utils.findRequiredView(source, R.id.btnBuyTickets, "field 'btnBuyTickets' and method 'butBuyTicketsClick'");
    target.btnBuyTickets = Utils.castView(view, R.id.btnBuyTickets, "field 'btnBuyTickets'", Button.class);
    btnBuyTicketsView = view;
    // The debouncing listener ignores a second click that arrives before its reset runs, so a
    // quick double tap calls butBuyTicketsClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butBuyTicketsClick();
      }
    });
  }

  @Override
  public void unbind() {
    HowItWorksFragment target = this.target;
    // target is nulled below, so a second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBody1 = null;
    target.txtBody2 = null;
    target.txtBody3 = null;
    target.txtBody4 = null;
    target.btnBuyTickets = null;

    // Removing the listener stops the view from holding a reference to the fragment through the
    // anonymous class.
    btnBuyTicketsView.setOnClickListener(null);
    btnBuyTicketsView = null;
  }
}
