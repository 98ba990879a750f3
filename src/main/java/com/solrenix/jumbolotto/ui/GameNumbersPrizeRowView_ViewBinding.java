/*
 * Resolves the title and amount text views of a GameNumbersPrizeRowView from a source view and
 * clears them on unbind, which may run only once.
 */
package com.solrenix.jumbolotto.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.appboy.R;

public class GameNumbersPrizeRowView_ViewBinding implements Unbinder {
    private GameNumbersPrizeRowView target;

    public GameNumbersPrizeRowView_ViewBinding(GameNumbersPrizeRowView target, View source) {
        this.target = target;

        // The title id comes from the R class imported at the top, while the amount id uses the
        // app's own R, fully qualified below.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'txtTitle'", TextView.class);
        target.txtAmount = Utils.findRequiredViewAsType(source, com.solrenix.jumbolotto.au.play.R.id.prizeAmount,
                "field 'txtAmount'", TextView.class);
    }

    @Override
    public void unbind() {
        GameNumbersPrizeRowView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.txtAmount = null;
    }
}
