/*
 * Binds a card holding a switch, its frame and two text views. bind looks up switch_compat,
 * switch_frame, switch_title and detail_text in that order, and exposes all four views. It casts
 * the root to a CardView only after every lookup succeeds. The first missing view raises a
 * NullPointerException naming its id.
 */
package com.solrenix.jumbolottolibrary.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import com.solrenix.jumbolottolibrary.R;

/**
 * All four fields are final and set once from views found under the root. The root itself is not
 * kept.
 */
public final class SwitchCardBinding {
    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final SwitchCompat switchCompat;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    private SwitchCardBinding(@NonNull CardView rootView, @NonNull SwitchCompat switchCompat,
                              @NonNull FrameLayout frame, @NonNull TextView titleText,
                              @NonNull TextView subtitleText) {
        this.switchCompat = switchCompat;
        this.frame = frame;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static SwitchCardBinding bind(@NonNull View rootView) {
        int id;
        // The label is never the target of a break. A null lookup result simply falls past the
        // remaining nested ifs, leaving id set to the view that was not found.
        missingId:
        {
            id = R.id.switch_compat;
            // A view with this id that is not a SwitchCompat throws ClassCastException during the
            // generic assignment rather than reaching the null check.
            SwitchCompat switchCompat = rootView.findViewById(id);
            if (switchCompat != null) {
                id = R.id.switch_frame;
                FrameLayout frame = rootView.findViewById(id);
                if (frame != null) {
                    id = R.id.switch_title;
                    TextView titleText = rootView.findViewById(id);
                    if (titleText != null) {
                        // subtitleText is bound to the view with id detail_text, not to a subtitle
                        // id.
                        id = R.id.detail_text;
                        TextView subtitleText = rootView.findViewById(id);
                        if (subtitleText != null) {
                            // The CardView cast runs last, so a missing child is reported before a
                            // root of the wrong type.
                            return new SwitchCardBinding((CardView) rootView, switchCompat, frame, titleText,
                                    subtitleText);
                        }
                    }
                }
            }
        }
        // For example, a card with the switch and frame but no R.id.switch_title reports that
        // name, and detail_text is never searched for.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
