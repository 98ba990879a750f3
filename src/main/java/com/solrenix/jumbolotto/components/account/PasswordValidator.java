/*
 * Checks a password as the user types. attach hooks a text watcher to the layout's EditText, and
 * on each edit validate re-checks the whole text and then either shows one message in a separate
 * TextView or hides it. Acceptance is delegated to JumboPasswordRule with a minimum of 10
 * characters and the alpha-numeric scheme.
 */
package com.solrenix.jumbolotto.components.account;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.util.text.TextWatchers;
import com.solrenix.util.validation.saripaar.JumboPassword;
import com.solrenix.util.validation.saripaar.JumboPasswordRule;

public class PasswordValidator {

    private final JumboPassword.Scheme scheme = JumboPassword.Scheme.ALPHA_NUMERIC;
    private final TextInputLayout textInputLayout;
    private final TextView errorView;

    private PasswordValidator(TextInputLayout textInputLayout, TextView errorView) {
        this.textInputLayout = textInputLayout;
        this.errorView = errorView;

        // Starts hidden, so no error appears before the first edit.
        this.errorView.setVisibility(View.GONE);
    }

    public static void attach(TextInputLayout textInputLayout, TextView errorView) {
        PasswordValidator validator = new PasswordValidator(textInputLayout, errorView);

        // The layout must already contain an EditText, because getEditText() is used without a
        // null check.
        textInputLayout.getEditText().addTextChangedListener(TextWatchers.createWatcher(editable -> {
            validator.validate(editable.toString());
        }));
    }

    private void hideError() {
        errorView.setVisibility(View.GONE);
    }

    private void validate(String password) {
        // Clears any error set directly on the layout, since messages from this class go to
        // errorView instead.
        textInputLayout.setError(null);

        if (password.length() == 0) {
            hideError();
        } else {
            // When the shared rule rejects the text, length is checked first, so "ab1" reports too
            // short even though it has a digit. A rejected text of 10 or more characters that
            // contains a digit reports a missing letter, and one with no digit reports a missing
            // number.
            if (JumboPasswordRule.isValidForMinAndScheme(password, 10, scheme)) {
                hideError();
            } else if (password.length() < 10) {
                showError(textInputLayout.getResources().getString(R.string.registration_error_password_too_short));
            } else if (password.matches(".*[0-9].*")) {
                showError(textInputLayout.getResources().getString(R.string.registration_error_password_need_letter));
            } else {
                showError(textInputLayout.getResources().getString(R.string.registration_error_password_need_number));
            }
        }
    }

    private void showError(String errorString) {
        errorView.setVisibility(View.VISIBLE);
        errorView.setText(errorString);
    }
}
