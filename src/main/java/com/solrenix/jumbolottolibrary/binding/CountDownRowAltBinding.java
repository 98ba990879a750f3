/*
 * Binds a countdown row with a LinearLayout root. bind finds the countdown view and then the label
 * with id count_down_alt_label, and exposes both. If either is missing, a NullPointerException
 * names the id that was not found.
 */
package com.solrenix.jumbolottolibrary.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solrenix.jumbolottolibrary.R;
import com.solrenix.jumbolottolibrary.ui.common.CountDownView;

public final class CountDownRowAltBinding {
    @NonNull
    public final CountDownView countDown;

    @NonNull
    public final TextView label;

    private CountDownRowAltBinding(@NonNull LinearLayout rootView, @NonNull CountDownView countDown,
                                   @NonNull TextView label) {
        this.countDown = countDown;
        this.label = label;
    }

    @NonNull
    public static CountDownRowAltBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup so that, when control falls out of the block, it
        // identifies the view that was null.
        int id;
        missingId:
        {
            id = R.id.count_down;
            CountDownView countDown = rootView.findViewById(id);
            if (countDown != null) {
                id = R.id.count_down_alt_label;
                TextView label = rootView.findViewById(id);
                if (label != null) {
                    // The root is cast to LinearLayout only after both children are found, so a
                    // missing child is reported before a wrong root type.
                    return new CountDownRowAltBinding((LinearLayout) rootView, countDown, label);
                }
            }
        }
        // With the countdown present but no alternate label, id is R.id.count_down_alt_label at
        // this point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
