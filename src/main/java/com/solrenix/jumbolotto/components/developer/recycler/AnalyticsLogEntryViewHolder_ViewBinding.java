/*
 * Connects the holder's five text-view fields to the views with matching ids in the row layout,
 * and nulls them again on unbind. Each lookup goes through Utils.findRequiredViewAsType, which
 * fails if the id is missing or the view has another type.
 */
package com.solrenix.jumbolotto.components.developer.recycler;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class AnalyticsLogEntryViewHolder_ViewBinding implements Unbinder {
    private AnalyticsLogEntryViewHolder target;

    public AnalyticsLogEntryViewHolder_ViewBinding(AnalyticsLogEntryViewHolder target, View source) {
        this.target = target;

        target.txtEventName = Utils.findRequiredViewAsType(source, R.id.txtEventName, "field 'txtEventName'", TextView.class);
        target.txtCustomerId = Utils.findRequiredViewAsType(source, R.id.txtCustomerId, "field 'txtCustomerId'", TextView.class);
        target.txtProvider = Utils.findRequiredViewAsType(source, R.id.txtProvider, "field 'txtProvider'", TextView.class);
        target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
        target.txtData = Utils.findRequiredViewAsType(source, R.id.txtData, "field 'txtData'", TextView.class);
    }

    @Override
    public void unbind() {
        AnalyticsLogEntryViewHolder target = this.target;
        // Because target is nulled below, a second unbind finds null here and throws, so each
        // binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtEventName = null;
        target.txtCustomerId = null;
        target.txtProvider = null;
        target.txtTime = null;
        target.txtData = null;
    }
}
