/*
 * Looks up the switch, the title text and the check container in a source view by id and stores
 * them on a FavouriteSelectorView. The first two are checked for type, and the container is taken
 * as a plain View. unbind nulls the stored target before clearing the three fields, so calling it
 * twice throws IllegalStateException instead of clearing again.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class FavouriteSelectorView_ViewBinding implements Unbinder {
    private FavouriteSelectorView target;

    public FavouriteSelectorView_ViewBinding(FavouriteSelectorView target, View source) {
        this.target = target;

        target.favouriteCheck = Utils.findRequiredViewAsType(source, R.id.favouriteCheck, "field 'favouriteCheck'", SwitchCompat.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.checkContainer = Utils.findRequiredView(source, R.id.checkContainer, "field 'checkContainer'");
    }

    @Override
    public void unbind() {
        FavouriteSelectorView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.favouriteCheck = null;
        target.textTitle = null;
        target.checkContainer = null;
    }
}
