/*
 * Filters draw date selections from DrawDateView and forwards each new one to the fragment.
 */
package com.solrenix.jumbolotto.components.ticket.creation.types;

import android.os.Handler;
import android.os.Looper;

import com.solrenix.jumbolotto.components.ticket.creation.components.DrawDateView;
import com.solrenix.util.misc.ObjectUtils;

class DrawDateSelectionListener implements DrawDateView.OnDrawSelectedListener {
    final DrawDateBinder binder;

    DrawDateSelectionListener(DrawDateBinder holder) {
        this.binder = holder;
    }

    @Override
    public void onDrawSelected(DrawDateView.DrawInfo drawInfo, int dayCode) {
        // Ignores null draw info and any repeat of the last accepted pair; picking draw A with day
        // code 2 twice triggers only one refresh.
        if (drawInfo == null || (binder.selectionMade
                && ObjectUtils.equal(drawInfo.getId(), binder.selectedDrawNumber)
                && binder.selectedDayCode == dayCode)) {
            return;
        }
        binder.selectionMade = true;
        binder.selectedDrawNumber = drawInfo.getId();
        binder.selectedDayCode = dayCode;
        // The binder is updated at once so that later duplicates are dropped, while the refresh is
        // posted to the main looper and runs after this callback returns.
        new Handler(Looper.getMainLooper()).post(new DrawDateSelectedRunnable(this, drawInfo, dayCode));
    }
}
