/*
 * Looks up layoutGameNumbers as a FrameLayout, failing if the id is missing or of another type.
 * unbind nulls the field once and throws on any repeated call.
 */
package com.solrenix.jumbolotto.components.cart.recycler;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class GameNumbersViewHolder_ViewBinding implements Unbinder {
    private GameNumbersViewHolder target;

    public GameNumbersViewHolder_ViewBinding(GameNumbersViewHolder target, View source) {
        this.target = target;

        target.layoutGameNumbers = Utils.findRequiredViewAsType(source, R.id.layoutGameNumbers, "field 'layoutGameNumbers'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        GameNumbersViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.layoutGameNumbers = null;
    }
}
