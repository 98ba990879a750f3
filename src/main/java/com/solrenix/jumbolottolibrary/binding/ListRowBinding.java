/*
 * Binds a list-row layout to typed references. bind looks up four child views by ID, wraps them
 * with the root in an immutable holder, and fails fast if any of them is absent. Callers inflate
 * the row, pass its root to bind once, and then reach the views through the public fields without
 * repeating the lookups.
 */
package com.solrenix.jumbolottolibrary.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrenix.jumbolottolibrary.R;

public final class ListRowBinding {
    private final LinearLayout rootView;

    public final ImageView icon;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView valueView;

    private ListRowBinding(LinearLayout rootView, ImageView icon, TextView titleView, TextView subtitleView,
                           TextView valueView) {
        this.rootView = rootView;
        this.icon = icon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    /**
     * The root must be a LinearLayout, because it is cast when the binding is built; any other
     * root type throws ClassCastException.
     */
    public static ListRowBinding bind(View rootView) {
        // id always holds the ID being looked up at that moment, so after a break it names the
        // first view that was not found.
        int id;
        // Each failed lookup breaks out of this labelled block. For example, if the icon and title
        // exist but the subtitle does not, control leaves with id equal to R.id.subtitle, and the
        // message reports that resource name.
        missingId:
        {
            id = R.id.icon;
            ImageView icon = (ImageView) rootView.findViewById(id);
            if (icon != null) {
                id = R.id.title;
                TextView titleView = (TextView) rootView.findViewById(id);
                if (titleView != null) {
                    id = R.id.subtitle;
                    TextView subtitleView = (TextView) rootView.findViewById(id);
                    if (subtitleView != null) {
                        id = R.id.value;
                        TextView valueView = (TextView) rootView.findViewById(id);
                        if (valueView != null) {
                            return new ListRowBinding((LinearLayout) rootView, icon, titleView, subtitleView,
                                    valueView);
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // Reached only when a lookup returned null. This local may share the label's name because
        // labels have a namespace of their own.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
