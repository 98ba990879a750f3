/*
 * Binds the Australian bank account form: a ScrollView root holding three required text input
 * layouts and a call-to-action panel, each held in a typed final field. inflate builds the view
 * tree and passes its root to bind. bind looks up each child by id in a fixed order and either
 * returns a fully populated binding or throws, so a returned binding never has a null field.
 */
package com.solrenix.jumbolottolibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import com.google.android.material.textfield.TextInputLayout;
import com.solrenix.jumbolottolibrary.R;
import com.solrenix.jumbolottolibrary.ui.CallToActionPanel;

/**
 * A view binding for the fragment_add_bank_account_australian layout.
 */
public final class FragmentAddBankAccountAustralianBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextInputLayout tilBSBNumber;

    @NonNull
    public final TextInputLayout tilAccountName;

    @NonNull
    public final TextInputLayout tilAccountNumber;

    @NonNull
    public final CallToActionPanel ctaPanel;

    private FragmentAddBankAccountAustralianBinding(@NonNull ScrollView rootView, @NonNull TextInputLayout tilBSBNumber, @NonNull TextInputLayout tilAccountName, @NonNull TextInputLayout tilAccountNumber, @NonNull CallToActionPanel ctaPanel) {
        this.rootView = rootView;
        this.tilBSBNumber = tilBSBNumber;
        this.tilAccountName = tilAccountName;
        this.tilAccountNumber = tilAccountNumber;
        this.ctaPanel = ctaPanel;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddBankAccountAustralianBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddBankAccountAustralianBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_add_bank_account_australian, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddBankAccountAustralianBinding bind(@NonNull View rootView) {
        // id holds the last id looked up, so a missing view is reported by its resource name.
        int id;
        // A failed lookup breaks out of this labeled block to the error path below and skips the
        // constructor. Lookups run in field order, so only the first missing id is reported.
        missingId: {
            id = R.id.til_bsbnumber;
            TextInputLayout tilBSBNumber = rootView.findViewById(id);
            if (tilBSBNumber == null) {
                break missingId;
            }
            id = R.id.til_account_name;
            TextInputLayout tilAccountName = rootView.findViewById(id);
            if (tilAccountName == null) {
                break missingId;
            }
            id = R.id.til_account_number;
            TextInputLayout tilAccountNumber = rootView.findViewById(id);
            if (tilAccountNumber == null) {
                break missingId;
            }
            id = R.id.cta_panel;
            CallToActionPanel ctaPanel = rootView.findViewById(id);
            if (ctaPanel == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout's root is not a ScrollView.
            return new FragmentAddBankAccountAustralianBinding((ScrollView) rootView, tilBSBNumber, tilAccountName, tilAccountNumber, ctaPanel);
        }
        // getResourceName turns the int id into its full package:type/entry name. If
        // til_account_name is absent, the message names it instead of showing a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
