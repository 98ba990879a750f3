/*
 * Binds the SWIFT bank account form: a ScrollView root with text input layouts for SWIFT number,
 * account name and account number, plus a call-to-action panel. inflate creates the view tree and
 * delegates to bind. bind resolves the four children in order and throws on the first one it
 * cannot find, so a binding exists only when every field is set.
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
 * A view binding for the fragment_add_bank_account_swift layout.
 */
public final class FragmentAddBankAccountSwiftBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextInputLayout tilSwiftNumber;

    @NonNull
    public final TextInputLayout tilAccountName;

    @NonNull
    public final TextInputLayout tilAccountNumber;

    @NonNull
    public final CallToActionPanel ctaPanel;

    private FragmentAddBankAccountSwiftBinding(@NonNull ScrollView rootView, @NonNull TextInputLayout tilSwiftNumber, @NonNull TextInputLayout tilAccountName, @NonNull TextInputLayout tilAccountNumber, @NonNull CallToActionPanel ctaPanel) {
        this.rootView = rootView;
        this.tilSwiftNumber = tilSwiftNumber;
        this.tilAccountName = tilAccountName;
        this.tilAccountNumber = tilAccountNumber;
        this.ctaPanel = ctaPanel;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddBankAccountSwiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddBankAccountSwiftBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_add_bank_account_swift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddBankAccountSwiftBinding bind(@NonNull View rootView) {
        // id holds the last id looked up, so a missing view is reported by its resource name.
        int id;
        // Each lookup sets id before searching, so a break leaves id pointing at the view that was
        // not found. For example, if cta_panel is missing, the three input layouts resolve first
        // and the error names cta_panel.
        missingId: {
            id = R.id.til_swift_number;
            TextInputLayout tilSwiftNumber = rootView.findViewById(id);
            if (tilSwiftNumber == null) {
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
            // Throws ClassCastException if the layout's root element is not a ScrollView.
            return new FragmentAddBankAccountSwiftBinding((ScrollView) rootView, tilSwiftNumber, tilAccountName, tilAccountNumber, ctaPanel);
        }
        // The message carries the full resource name of the absent view rather than its numeric
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
