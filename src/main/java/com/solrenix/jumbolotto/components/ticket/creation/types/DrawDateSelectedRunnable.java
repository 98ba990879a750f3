/*
 * Applies an accepted draw date choice on the main thread: stores it in the adapter, reports the
 * draw to the view model, and refills the quick-pick cards.
 */
package com.solrenix.jumbolotto.components.ticket.creation.types;

import com.solrenix.jumbolotto.components.ticket.creation.components.DrawDateView;

class DrawDateSelectedRunnable implements Runnable {
    final DrawDateSelectionListener listener;
    final DrawDateView.DrawInfo drawInfo;
    final int dayCode;

    DrawDateSelectedRunnable(DrawDateSelectionListener listener, DrawDateView.DrawInfo drawInfo, int dayCode) {
        this.listener = listener;
        this.drawInfo = drawInfo;
        this.dayCode = dayCode;
    }

    @Override
    public void run() {
        DrawDateBinder holder = listener.binder;
        holder.fragment.adapter.setSelectedDrawNumber(drawInfo.getId());
        holder.fragment.drawSelectionViewModel.setSelectedDraw(drawInfo.getId());
        // The selection is set before populateQuickPickItems, because that method reads the draw
        // number and day code back from the adapter.
        holder.fragment.adapter.setSelectedDayCodeValue(dayCode);
        holder.fragment.populateQuickPickItems(holder.product);
        holder.fragment.adapter.rebuildItems();
    }

}
