/*
 * Binds the switch_row layout, which is merged into a parent the caller supplies. It exposes the
 * row's container, two icon views, a frame, the switch and four text views. inflate merges the
 * views into the parent and binds against it. bind requires ten views, starting with a
 * ConstraintLayout Barrier, and throws naming the first id it cannot find. The Barrier must be
 * present before any binding is made.
 */
package com.solrenix.jumbolottolibrary.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;

import com.solrenix.jumbolottolibrary.R;
import com.solrenix.jumbolottolibrary.ui.common.ColoredImageView;

import java.util.Objects;

/**
 * A view binding for a switch row layout that is merged into its parent.
 */
public final class SwitchRowBinding {
    public final RelativeLayout rootLayout;
    public final ColoredImageView colorIcon;
    public final ImageView icon;
    public final FrameLayout frame;
    public final SwitchCompat switchToggle;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView statusText;

    /**
     * rootView is the parent the row was merged into.
     */
    private SwitchRowBinding(View rootView, Barrier barrier, RelativeLayout rootLayout, ColoredImageView colorIcon, ImageView icon, FrameLayout frame, SwitchCompat switchToggle, TextView titleText, TextView subtitleText, TextView valueText, TextView statusText) {
        this.rootLayout = rootLayout;
        this.colorIcon = colorIcon;
        this.icon = icon;
        this.frame = frame;
        this.switchToggle = switchToggle;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.statusText = statusText;
    }

    public static SwitchRowBinding inflate(LayoutInflater inflater,
                                           ViewGroup parent) {
        // A merged layout cannot be inflated without a parent, so null is rejected up front with
        // the name parent in the message.
        Objects.requireNonNull(parent, "parent");
        // Attaches the merged views to parent and returns parent, which bind then searches.
        inflater.inflate(R.layout.switch_row, parent);
        return bind(parent);
    }

    public static SwitchRowBinding bind(View rootView) {
        // Holds the id of the view being looked up, so a missing one can be reported
        int id = R.id.barrier;
        // The Barrier is looked up first, so a layout missing it reports R.id.barrier even when
        // other views are also missing.
        Barrier barrier = rootView.findViewById(id);
        if (barrier != null) {
            id = R.id.switchRowLayout;
            RelativeLayout rootLayout = rootView.findViewById(id);
            if (rootLayout != null) {
                id = R.id.switchRowColorIcon;
                ColoredImageView colorIcon = rootView.findViewById(id);
                if (colorIcon != null) {
                    id = R.id.switchRowIcon;
                    ImageView icon = rootView.findViewById(id);
                    if (icon != null) {
                        id = R.id.switchRowFrame;
                        FrameLayout frame = rootView.findViewById(id);
                        if (frame != null) {
                            id = R.id.switchToggle;
                            SwitchCompat switchToggle = rootView.findViewById(id);
                            if (switchToggle != null) {
                                id = R.id.switchRowTitle;
                                TextView titleText = rootView.findViewById(id);
                                if (titleText != null) {
                                    id = R.id.switchRowSubtitle;
                                    TextView subtitleText = rootView.findViewById(id);
                                    if (subtitleText != null) {
                                        id = R.id.switchRowValue;
                                        TextView valueText = rootView.findViewById(id);
                                        if (valueText != null) {
                                            id = R.id.switchRowStatus;
                                            TextView statusText = rootView.findViewById(id);
                                            if (statusText != null) {
                                                // Only reached when all ten lookups succeed.
                                                return new SwitchRowBinding(rootView, barrier, rootLayout, colorIcon, icon, frame, switchToggle, titleText, subtitleText, valueText, statusText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports the id whose lookup returned null. For example, a row without its status text
        // reports R.id.switchRowStatus.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
