/*
 * Binds a navigation bar item's icon and title by inflating its layout straight into a given
 * parent, then searching that parent's tree. It throws with the resource name of the first id it
 * cannot find.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solrenix.jumbolotto.au.play.R;

import java.util.Objects;

public final class NavBarItemBinding {
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView txtTitle;

    private NavBarItemBinding(@NonNull View rootView, @NonNull ImageView imgIcon,
            @NonNull TextView txtTitle) {
        this.iconImage = imgIcon;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static NavBarItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The two-argument inflate attaches the new views to parent, and bind then searches from
        // parent rather than from the inflated view. If the parent already holds another view with
        // id imgIcon or txtTitle, findViewById may return that one instead.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.view_nav_bar_item, parent);
        return bind(parent);
    }

    @NonNull
    public static NavBarItemBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.imgIcon;
            ImageView imgIcon = rootView.findViewById(id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = rootView.findViewById(id);
            if (txtTitle == null) {
                break missingId;
            }

            // rootView is accepted but not kept, so the object exposes only the icon and title.
            return new NavBarItemBinding(rootView, imgIcon, txtTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
