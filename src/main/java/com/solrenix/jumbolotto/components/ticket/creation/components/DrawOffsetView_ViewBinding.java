/*
 * Attaches the two child views of a DrawOffsetView to its fields by id, failing through
 * Utils.findRequiredViewAsType if a view is absent or of another type. unbind detaches them and
 * clears target first, so a second call throws IllegalStateException.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joanzapata.iconify.widget.IconTextView;
import com.solrenix.jumbolotto.au.play.R;

public class DrawOffsetView_ViewBinding implements Unbinder {
    private DrawOffsetView target;

    public DrawOffsetView_ViewBinding(DrawOffsetView target, View source) {
        this.target = target;

        target.mTxtValue = Utils.findRequiredViewAsType(source, R.id.txtValue, "field 'mTxtValue'", TextView.class);
        target.mIconView = Utils.findRequiredViewAsType(source, R.id.iconView, "field 'mIconView'", IconTextView.class);
    }

    @Override
    public void unbind() {
        DrawOffsetView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtValue = null;
        target.mIconView = null;
    }
}
