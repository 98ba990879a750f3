/*
 * Binds an icon text view and two plain text views that view_icon_text adds directly into a
 * caller's parent. inflate attaches the layout to parent and then searches parent itself, so no
 * separate root is kept or exposed. bind works on any view whose tree holds the three ids, and it
 * fails on the first one missing.
 */
package com.solrenix.jumbolottolibrary.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solrenix.jumbolottolibrary.R;
import com.solrenix.util.ui.iconics.IconicsTextView;

public final class IconTextBinding {
    public final IconicsTextView iconText;

    public final TextView firstText;

    public final TextView secondText;

    private IconTextBinding(
        View rootView,
        IconicsTextView iconText,
        TextView firstText,
        TextView secondText
    ) {
        this.iconText = iconText;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    public static IconTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Enforces the @NonNull contract at runtime, failing with the parameter name instead of a
        // later dereference inside inflate.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // The two-argument inflate attaches the inflated views to parent, which is why the next
        // line searches parent instead of a returned root.
        inflater.inflate(R.layout.view_icon_text, parent);
        // The search covers all of parent, so the three ids must not already appear elsewhere in
        // it, or bind may pick up those views instead.
        return bind(parent);
    }

    @NonNull
    public static IconTextBinding bind(@NonNull View rootView) {
        // id holds the last looked-up id, so a missing view is reported by its resource name.
        int id;
        // Lookup order is icon_text, first_text, second_text; e.g. if only second_text is absent,
        // its name appears in the exception.
        missingId: {
            id = R.id.icon_text;
            IconicsTextView iconText = rootView.findViewById(id);
            if (iconText != null) {
                id = R.id.first_text;
                TextView firstText = rootView.findViewById(id);
                if (firstText != null) {
                    id = R.id.second_text;
                    TextView secondText = rootView.findViewById(id);
                    if (secondText != null) {
                        return new IconTextBinding(rootView, iconText, firstText, secondText);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
