/*
 * Looks up SetLimitCardViewHolder's title and description TextViews by id when constructed, and
 * clears them in unbind, which may run only once.
 */
package com.solrenix.jumbolotto.components.limits.recycler;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class SetLimitCardViewHolder_ViewBinding implements Unbinder {
    private SetLimitCardViewHolder target;

    public SetLimitCardViewHolder_ViewBinding(SetLimitCardViewHolder target,
                                              View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a TextView, and names the field in the
        // message.
        target.mTxtTitle = Utils.findRequiredViewAsType(source,
            R.id.txtTitle,
            "field 'mTxtTitle'",
            TextView.class);
        target.mTxtDescription = Utils.findRequiredViewAsType(source,
            R.id.txtDescription,
            "field 'mTxtDescription'",
            TextView.class);
    }

    @Override
    public void unbind() {
        SetLimitCardViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeated unbind fails the check above.
        this.target = null;

        target.mTxtTitle = null;
        target.mTxtDescription = null;
    }
}
