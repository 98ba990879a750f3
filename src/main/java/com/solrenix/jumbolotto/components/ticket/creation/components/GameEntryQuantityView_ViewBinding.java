/*
 * Assigns the game quantity spinner of a GameEntryQuantityView from a source view by id, requiring
 * it to exist with that type, and clears it in unbind. A second unbind throws
 * IllegalStateException because target is nulled on the first.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class GameEntryQuantityView_ViewBinding implements Unbinder {
    private GameEntryQuantityView target;

    public GameEntryQuantityView_ViewBinding(GameEntryQuantityView target, View source) {
        this.target = target;

        target.gameQuantitySpinner = Utils.findRequiredViewAsType(source, R.id.gameQuantitySpinner, "field 'gameQuantitySpinner'", GameQuantitySpinnerView.class);
    }

    @Override
    public void unbind() {
        GameEntryQuantityView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gameQuantitySpinner = null;
    }
}
