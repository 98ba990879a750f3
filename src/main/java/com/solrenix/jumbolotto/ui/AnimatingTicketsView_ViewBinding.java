/*
 * Assigns AnimatingTicketsView's five annotated fields from child views looked up by id, each
 * required to have the declared type, and nulls them on unbind. The target is dropped first, so
 * calling unbind twice throws IllegalStateException.
 */
package com.solrenix.jumbolotto.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class AnimatingTicketsView_ViewBinding implements Unbinder {

    private AnimatingTicketsView target;

    public AnimatingTicketsView_ViewBinding(AnimatingTicketsView target, View source) {
        this.target = target;

        // Each lookup fails at once, with the field name in its message, if the id is absent or
        // the view has another type.
        target.ticketLeft = Utils.findRequiredViewAsType(source, R.id.ticketLeft, "field 'ticketLeft'", ImageView.class);
        target.ticketMiddle = Utils.findRequiredViewAsType(source, R.id.ticketMiddle, "field 'ticketMiddle'", ImageView.class);
        target.ticketRight = Utils.findRequiredViewAsType(source, R.id.ticketRight, "field 'ticketRight'", ImageView.class);
        target.imgTickets = Utils.findRequiredViewAsType(source, R.id.imgTickets, "field 'imgTickets'", ImageView.class);
        target.animatingContainer = Utils.findRequiredViewAsType(source, R.id.animatingContainer, "field 'animatingContainer'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        AnimatingTicketsView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ticketLeft = null;
        target.ticketMiddle = null;
        target.ticketRight = null;
        target.imgTickets = null;
        target.animatingContainer = null;
    }
}
