/*
 * Holds typed references to three buttons and seven labelled text rows inside a scrolling layout,
 * so callers can reach them without repeated lookups. inflate builds
 * R.layout.view_buttons_and_labels, attaches it to the parent if asked, and passes the new root to
 * bind. bind can also be called on a tree inflated elsewhere. It looks up each required child in a
 * fixed order and either returns an instance with every field set or throws, naming the first id
 * it could not find.
 */
package com.solrenix.jumbolottolibrary.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.solrenix.jumbolottolibrary.R;
import com.solrenix.jumbolottolibrary.ui.common.HorizontalLabelTextView;

public final class ButtonLabelsBinding {
    /**
     * Private; callers reach it through getRootView, which returns the same object that bind cast
     * to ScrollView.
     */
    private final ScrollView rootView;

    public final Button firstButton;

    public final Button secondButton;

    public final Button thirdButton;

    /**
     * The seven label fields match ids label_1 through label_7 in order, and bind checks them in
     * that order after the three buttons.
     */
    public final HorizontalLabelTextView label1;

    public final HorizontalLabelTextView label2;

    public final HorizontalLabelTextView label3;

    public final HorizontalLabelTextView label4;

    public final HorizontalLabelTextView label5;

    public final HorizontalLabelTextView label6;

    public final HorizontalLabelTextView label7;

    /**
     * Private, so instances come only from bind, which has checked that every argument is
     * non-null.
     */
    private ButtonLabelsBinding(
        ScrollView rootView,
        Button firstButton,
        Button secondButton,
        Button thirdButton,
        HorizontalLabelTextView label1,
        HorizontalLabelTextView label2,
        HorizontalLabelTextView label3,
        HorizontalLabelTextView label4,
        HorizontalLabelTextView label5,
        HorizontalLabelTextView label6,
        HorizontalLabelTextView label7
    ) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
    }

    @NonNull
    public ScrollView getRootView() {
        return rootView;
    }

    @NonNull
    public static ButtonLabelsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Passing attachToRoot false makes inflate return the layout's own root instead of the
        // parent, while parent still supplies its layout params; attaching by hand afterwards
        // keeps that root as the view handed to bind.
        View root = inflater.inflate(R.layout.view_buttons_and_labels, parent, false);
        // When attachToParent is false, the caller must add getRootView() to a hierarchy itself.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonLabelsBinding bind(@NonNull View rootView) {
        // id holds the last looked-up id, so a missing view is reported by its resource name.
        int id;
        // Each successful lookup goes one level deeper, and the only way out of the nesting
        // without returning is the break, so code after this block always sees the id that failed.
        // Example: if button_one and button_two exist but button_three does not, id is
        // R.id.button_three and the message names that resource; the labels are never searched.
        missingId: {
            id = R.id.button_one;
            Button firstButton = rootView.findViewById(id);
            if (firstButton != null) {
                id = R.id.button_two;
                Button secondButton = rootView.findViewById(id);
                if (secondButton != null) {
                    id = R.id.button_three;
                    Button thirdButton = rootView.findViewById(id);
                    if (thirdButton != null) {
                        id = R.id.label_1;
                        HorizontalLabelTextView label1 = rootView.findViewById(id);
                        if (label1 != null) {
                            id = R.id.label_2;
                            HorizontalLabelTextView label2 = rootView.findViewById(id);
                            if (label2 != null) {
                                id = R.id.label_3;
                                HorizontalLabelTextView label3 = rootView.findViewById(id);
                                if (label3 != null) {
                                    id = R.id.label_4;
                                    HorizontalLabelTextView label4 = rootView.findViewById(id);
                                    if (label4 != null) {
                                        id = R.id.label_5;
                                        HorizontalLabelTextView label5 = rootView.findViewById(id);
                                        if (label5 != null) {
                                            id = R.id.label_6;
                                            HorizontalLabelTextView label6 = rootView.findViewById(id);
                                            if (label6 != null) {
                                                id = R.id.label_7;
                                                HorizontalLabelTextView label7 = rootView.findViewById(id);
                                                if (label7 != null) {
                                                    // The root passed in must be a ScrollView, or this
                                                    // cast throws ClassCastException even when every
                                                    // child was found.
                                                    return new ButtonLabelsBinding((ScrollView) rootView, firstButton, secondButton, thirdButton, label1, label2, label3, label4, label5, label6, label7);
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
            break missingId;
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
