/*
 * Looks up the chevron card's icon, heading and paragraph views inside an existing card and wraps
 * them in a holder, throwing when any of them cannot be found. Instances come only from bind(),
 * since the constructor is private, and there is no inflate helper, so the caller supplies the
 * card view.
 */
package com.solrenix.jumbolotto.databinding;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.TranslatableTextView;

public final class ChevronCardBinding {
    @NonNull
    public final TextView heading;

    @NonNull
    public final TranslatableTextView paragraph;

    @SuppressLint({"ResourceType", "RedundantSuppression"})
    @NonNull
    public static ChevronCardBinding bind(@NonNull View view) {
        // Each step sets id before its lookup, so a null result breaks past the return with id
        // naming that exact view. For example, if txtHeading fails, the message carries
        // txtHeading's resource name, not icnChevron's.
        int id;
        missingId:
        {
            id = R.id.icnChevron;
            ImageView icnChevron = view.findViewById(R.id.icnChevron);
            if (icnChevron == null) {
                break missingId;
            }

            id = R.id.txtHeading;
            TextView heading = view.findViewById(R.id.txtHeading);
            if (heading == null) {
                break missingId;
            }

            id = R.id.txtParagraph;
            TranslatableTextView paragraph = view.findViewById(R.id.txtParagraph);
            if (paragraph == null) {
                break missingId;
            }

            // The root must be a CardView. Any other root type makes this cast throw
            // ClassCastException after all three lookups have passed.
            return new ChevronCardBinding((CardView) view, icnChevron, heading, paragraph);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    private ChevronCardBinding(@NonNull CardView rootView, @NonNull ImageView icnChevron, @NonNull TextView heading, @NonNull TranslatableTextView paragraph) {
        this.heading = heading;
        this.paragraph = paragraph;
    }
}
