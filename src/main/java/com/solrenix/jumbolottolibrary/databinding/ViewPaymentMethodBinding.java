/*
 * Binds the view_payment_method layout, a merge layout whose views become children of a parent the
 * caller supplies. inflate adds those views to parent and then passes parent itself to bind. bind
 * looks up thirteen views by id, one after another, and returns them as typed fields with parent
 * as the root. Unlike the other bindings here, the root is kept as a plain View and never cast,
 * and there is no inflate overload without a parent.
 */
package com.solrenix.jumbolottolibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import com.solrenix.jumbolottolibrary.R;

/**
 * A view binding for the view_payment_method layout.
 */
public final class ViewPaymentMethodBinding {
    /**
     * When reached through inflate, this is the caller's parent, not a view defined in the layout;
     * getRoot returns it.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final RelativeLayout relativeContainer;

    @NonNull
    public final ImageView imagePaymentMethodLogo;

    @NonNull
    public final LinearLayout layoutTwoLines;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textSubtitle;

    @NonNull
    public final TextView textNoPayment;

    @NonNull
    public final TextView textActionLabel;

    @NonNull
    public final ImageView imageActionIcon;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final TextView textDisabledReason;

    @NonNull
    public final LinearLayout txtCardWarningLayout;

    @NonNull
    public final TextView txtCardWarning;

    /**
     * The constructor is private, so instances come only from bind, which passes a view for every
     * argument only after each lookup has found one.
     */
    private ViewPaymentMethodBinding(@NonNull View rootView, @NonNull CardView cardView, @NonNull RelativeLayout relativeContainer, @NonNull ImageView imagePaymentMethodLogo, @NonNull LinearLayout layoutTwoLines, @NonNull TextView textTitle, @NonNull TextView textSubtitle, @NonNull TextView textNoPayment, @NonNull TextView textActionLabel, @NonNull ImageView imageActionIcon, @NonNull FrameLayout frameContainer, @NonNull TextView textDisabledReason, @NonNull LinearLayout txtCardWarningLayout, @NonNull TextView txtCardWarning) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.relativeContainer = relativeContainer;
        this.imagePaymentMethodLogo = imagePaymentMethodLogo;
        this.layoutTwoLines = layoutTwoLines;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textNoPayment = textNoPayment;
        this.textActionLabel = textActionLabel;
        this.imageActionIcon = imageActionIcon;
        this.frameContainer = frameContainer;
        this.textDisabledReason = textDisabledReason;
        this.txtCardWarningLayout = txtCardWarningLayout;
        this.txtCardWarning = txtCardWarning;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The layout is a merge: its views are added to parent, which becomes the root.
     */
    @NonNull
    public static ViewPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The annotation does not stop a null parent at run time. This check throws early with the
        // name "parent", before any inflation is attempted.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent because parent is non-null, which a merge
        // layout requires. The views are therefore already in parent when bind runs.
        inflater.inflate(R.layout.view_payment_method, parent);
        // bind searches all of parent, so each of these ids must be unique within parent for the
        // fields to point at the views just inflated.
        return bind(parent);
    }

    /**
     * Can be called directly on a view that already contains the merged views, such as a parent
     * into which the layout was inflated earlier.
     */
    @NonNull
    public static ViewPaymentMethodBinding bind(@NonNull View rootView) {
        // id holds the last id looked up, so a missing view is reported by its resource name.
        int id;
        // The thirteen lookups run in field order and stop at the first miss. For example, if
        // text_title and txt_card_warning are both absent, only text_title reaches the exception
        // message.
        missingId: {
            id = R.id.card_view;
            CardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }
            id = R.id.relative_container;
            RelativeLayout relativeContainer = rootView.findViewById(id);
            if (relativeContainer == null) {
                break missingId;
            }
            id = R.id.image_payment_method_logo;
            ImageView imagePaymentMethodLogo = rootView.findViewById(id);
            if (imagePaymentMethodLogo == null) {
                break missingId;
            }
            id = R.id.layout_two_lines;
            LinearLayout layoutTwoLines = rootView.findViewById(id);
            if (layoutTwoLines == null) {
                break missingId;
            }
            id = R.id.text_title;
            TextView textTitle = rootView.findViewById(id);
            if (textTitle == null) {
                break missingId;
            }
            id = R.id.text_subtitle;
            TextView textSubtitle = rootView.findViewById(id);
            if (textSubtitle == null) {
                break missingId;
            }
            id = R.id.text_no_payment;
            TextView textNoPayment = rootView.findViewById(id);
            if (textNoPayment == null) {
                break missingId;
            }
            id = R.id.text_action_label;
            TextView textActionLabel = rootView.findViewById(id);
            if (textActionLabel == null) {
                break missingId;
            }
            id = R.id.image_action_icon;
            ImageView imageActionIcon = rootView.findViewById(id);
            if (imageActionIcon == null) {
                break missingId;
            }
            id = R.id.frame_container;
            FrameLayout frameContainer = rootView.findViewById(id);
            if (frameContainer == null) {
                break missingId;
            }
            id = R.id.text_disabled_reason;
            TextView textDisabledReason = rootView.findViewById(id);
            if (textDisabledReason == null) {
                break missingId;
            }
            id = R.id.txt_card_warning_layout;
            LinearLayout txtCardWarningLayout = rootView.findViewById(id);
            if (txtCardWarningLayout == null) {
                break missingId;
            }
            id = R.id.txt_card_warning;
            TextView txtCardWarning = rootView.findViewById(id);
            if (txtCardWarning == null) {
                break missingId;
            }
            // rootView is stored as given, with no cast, so bind accepts any parent type that
            // contains all thirteen views.
            return new ViewPaymentMethodBinding(rootView, cardView, relativeContainer, imagePaymentMethodLogo, layoutTwoLines, textTitle, textSubtitle, textNoPayment, textActionLabel, imageActionIcon, frameContainer, textDisabledReason, txtCardWarningLayout, txtCardWarning);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
