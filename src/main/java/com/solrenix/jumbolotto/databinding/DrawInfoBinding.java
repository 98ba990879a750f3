/*
 * Binds the draw information layout: left and right title, frequency, description and icon text
 * views, plus a secondDraw container. bind() searches the given root for nine required ids in a
 * fixed order and stops at the first one that is absent, reporting its resource name in a
 * NullPointerException. The resulting object holds the found views as final fields and offers no
 * inflate or getRoot method, so the caller keeps the root view itself.
 */
package com.solrenix.jumbolotto.databinding;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solrenix.jumbolotto.au.play.R;

public final class DrawInfoBinding {
    @NonNull
    public final TextView drawDescriptionLeft;

    @NonNull
    public final TextView drawDescriptionRight;

    @NonNull
    public final TextView drawFrequencyLeft;

    @NonNull
    public final TextView drawFrequencyRight;

    @NonNull
    public final TextView drawTitleLeft;

    @NonNull
    public final TextView drawTitleRight;

    /**
     * The icon is a TextView, not an ImageView, so callers set its content as text rather than as
     * a drawable.
     */
    @NonNull
    public final TextView iconLeft;

    @NonNull
    public final TextView iconRight;

    /**
     * Container found under viewSecondDraw, held as a LinearLayout so callers can change its
     * visibility or children as one group.
     */
    @NonNull
    public final LinearLayout secondDraw;

    @SuppressLint({"ResourceType", "RedundantSuppression"})
    @NonNull
    public static DrawInfoBinding bind(@NonNull View view) {
        // Holds the id of the lookup in progress. Every step assigns it before calling
        // findViewById, so the throw at the end names the first view not found. For example, it
        // names txtDrawFrequencyRight when the first three lookups succeed and the fourth returns
        // null.
        int id;
        missingId:
        {
            id = R.id.txtDrawDescriptionLeft;
            TextView drawDescriptionLeft = view.findViewById(R.id.txtDrawDescriptionLeft);
            if (drawDescriptionLeft == null) {
                break missingId;
            }

            id = R.id.txtDrawDescriptionRight;
            TextView drawDescriptionRight = view.findViewById(R.id.txtDrawDescriptionRight);
            if (drawDescriptionRight == null) {
                break missingId;
            }

            id = R.id.txtDrawFrequencyLeft;
            TextView drawFrequencyLeft = view.findViewById(R.id.txtDrawFrequencyLeft);
            if (drawFrequencyLeft == null) {
                break missingId;
            }

            id = R.id.txtDrawFrequencyRight;
            TextView drawFrequencyRight = view.findViewById(R.id.txtDrawFrequencyRight);
            if (drawFrequencyRight == null) {
                break missingId;
            }

            id = R.id.txtDrawTitleLeft;
            TextView drawTitleLeft = view.findViewById(R.id.txtDrawTitleLeft);
            if (drawTitleLeft == null) {
                break missingId;
            }

            id = R.id.txtDrawTitleRight;
            TextView drawTitleRight = view.findViewById(R.id.txtDrawTitleRight);
            if (drawTitleRight == null) {
                break missingId;
            }

            id = R.id.txtIconLeft;
            TextView iconLeft = view.findViewById(R.id.txtIconLeft);
            if (iconLeft == null) {
                break missingId;
            }

            id = R.id.txtIconRight;
            TextView iconRight = view.findViewById(R.id.txtIconRight);
            if (iconRight == null) {
                break missingId;
            }

            id = R.id.viewSecondDraw;
            LinearLayout secondDraw = view.findViewById(R.id.viewSecondDraw);
            if (secondDraw == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned non-null. The root must itself be a
            // LinearLayout or this cast throws ClassCastException.
            return new DrawInfoBinding((LinearLayout) view, drawDescriptionLeft, drawDescriptionRight, drawFrequencyLeft, drawFrequencyRight, drawTitleLeft, drawTitleRight, iconLeft, iconRight, secondDraw);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    private DrawInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView drawDescriptionLeft, @NonNull TextView drawDescriptionRight, @NonNull TextView drawFrequencyLeft, @NonNull TextView drawFrequencyRight, @NonNull TextView drawTitleLeft, @NonNull TextView drawTitleRight, @NonNull TextView iconLeft, @NonNull TextView iconRight, @NonNull LinearLayout secondDraw) {
        this.drawDescriptionLeft = drawDescriptionLeft;
        this.drawDescriptionRight = drawDescriptionRight;
        this.drawFrequencyLeft = drawFrequencyLeft;
        this.drawFrequencyRight = drawFrequencyRight;
        this.drawTitleLeft = drawTitleLeft;
        this.drawTitleRight = drawTitleRight;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.secondDraw = secondDraw;
    }
}
