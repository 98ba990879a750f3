/*
 * Binds the first step of syndicate creation: a ScrollView with a name heading, a text input
 * layout, an edit text for the syndicate name, a close control and a next button. bind() resolves
 * five ids in the order btnClose, btnNext, txtNameHeading, txtSyndicateName, txtSyndicateNameCard.
 * It throws a NullPointerException naming the first absent id. inflate() creates the root without
 * attaching it unless attachToParent is set.
 */
package com.solrenix.jumbolotto.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.TintableColorButton;

/**
 * Layout binding for <code>fragment_socialsyndicates_creation_step1.xml</code>
 */
public final class FragmentSocialsyndicatesCreationStep1Binding {
    @NonNull
    private final ScrollView rootView;

    /**
     * Found under btnClose but typed as a plain TextView, so callers handle taps with a click
     * listener on the text view rather than a button API.
     */
    @NonNull
    public final TextView closeText;

    @NonNull
    public final TintableColorButton nextButton;

    @NonNull
    public final TextView nameHeading;

    /**
     * Edit field whose text is the syndicate name entered. syndicateNameCard is the separate
     * TextInputLayout, which is where hints and error messages can be shown.
     */
    @NonNull
    public final TextInputEditText syndicateName;

    @NonNull
    public final TextInputLayout syndicateNameCard;

    @SuppressLint({"ResourceType", "RedundantSuppression"})
    @NonNull
    public static FragmentSocialsyndicatesCreationStep1Binding bind(@NonNull View view) {
        // Holds the id being looked up so the thrown message can name the exact view not found.
        // For example, it names txtNameHeading when the close and next controls were found but the
        // heading was not.
        int id;
        missingId:
        {
            id = R.id.btnClose;
            TextView closeText = view.findViewById(R.id.btnClose);
            if (closeText == null) {
                break missingId;
            }

            id = R.id.btnNext;
            TintableColorButton nextButton = view.findViewById(R.id.btnNext);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.txtNameHeading;
            TextView nameHeading = view.findViewById(R.id.txtNameHeading);
            if (nameHeading == null) {
                break missingId;
            }

            id = R.id.txtSyndicateName;
            TextInputEditText syndicateName = view.findViewById(R.id.txtSyndicateName);
            if (syndicateName == null) {
                break missingId;
            }

            id = R.id.txtSyndicateNameCard;
            TextInputLayout syndicateNameCard = view.findViewById(R.id.txtSyndicateNameCard);
            if (syndicateNameCard == null) {
                break missingId;
            }

            // A root that is not a ScrollView fails this cast with ClassCastException, but only
            // after all lookups pass.
            return new FragmentSocialsyndicatesCreationStep1Binding((ScrollView) view, closeText, nextButton, nameHeading, syndicateName, syndicateNameCard);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentSocialsyndicatesCreationStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_socialsyndicates_creation_step1, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private FragmentSocialsyndicatesCreationStep1Binding(@NonNull ScrollView rootView, @NonNull TextView closeText, @NonNull TintableColorButton nextButton, @NonNull TextView nameHeading, @NonNull TextInputEditText syndicateName, @NonNull TextInputLayout syndicateNameCard) {
        this.rootView = rootView;
        this.closeText = closeText;
        this.nextButton = nextButton;
        this.nameHeading = nameHeading;
        this.syndicateName = syndicateName;
        this.syndicateNameCard = syndicateNameCard;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }
}
