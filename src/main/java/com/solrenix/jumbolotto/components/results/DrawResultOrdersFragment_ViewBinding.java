/*
 * Connects the fragment's header field to the drawHeader view in the inflated layout, and clears
 * that field again when unbind is called.
 */
package com.solrenix.jumbolotto.components.results;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class DrawResultOrdersFragment_ViewBinding implements Unbinder {
    private DrawResultOrdersFragment target;

    public DrawResultOrdersFragment_ViewBinding(DrawResultOrdersFragment target, View source) {
        this.target = target;

        // Fails with an error naming this field if the layout has no drawHeader view, or if that
        // view is not a DrawHeaderView.
        target.mDrawHeaderView = Utils.findRequiredViewAsType(source, R.id.drawHeader, "field 'mDrawHeaderView'", DrawHeaderView.class);
    }

    @Override
    public void unbind() {
        DrawResultOrdersFragment target = this.target;
        // Because target is set to null below, a second call to unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDrawHeaderView = null;
    }
}
