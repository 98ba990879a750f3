/*
 * View holder for the paper ticket scan row. Its only per-item work is applying the item's spacing
 * as margins. createFactory captures an optional click callback, and each holder it builds wires a
 * click on the whole row to that callback, passing the holder itself.
 */
package com.solrenix.jumbolotto.components.paperticket.scan;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.util.recyclerview.displayitem.ViewTypes;

import app.function.ValueConsumer;

public class PaperTicketViewHolder extends RecyclerView.ViewHolder {

    /**
     * The layout resource id doubles as the view type.
     */
    public static final int VIEW_TYPE = R.layout.view_holder_paper_ticket_scan;

    PaperTicketViewHolder(View itemView, ValueConsumer<PaperTicketViewHolder> callBack) {
        super(itemView);
        // With a null callback no click listener is set, so the row ignores taps.
        if (callBack != null) {
            itemView.setOnClickListener(v -> dispatchClick(callBack, v));
        }
    }

    public static ViewTypes.ViewHolderFactory<PaperTicketViewHolder> createFactory(final ValueConsumer<PaperTicketViewHolder> callBack) {
        return new ViewTypes.ViewHolderFactory<PaperTicketViewHolder>() {
            @Override
            protected PaperTicketViewHolder createHolder(View view) {
                return new PaperTicketViewHolder(view, callBack);
            }
        };
    }

    private void dispatchClick(ValueConsumer callBack, View v) {
        callBack.accept(this);
    }

    public void bind(PaperTicketItem item) {

        // Margins are reapplied on every bind, so a recycled holder takes the new item's spacing.
        item.spacing.applyMargins(this.itemView);
    }

}
