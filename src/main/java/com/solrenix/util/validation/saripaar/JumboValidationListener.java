/*
 * Base Saripaar listener that shows each validation error on its view and hands errors it cannot
 * show to the subclass. For every error it takes the first failed rule's message and picks a
 * display by view type. When focusView is set, it focuses only the first error it displays.
 */
package com.solrenix.util.validation.saripaar;

import android.content.Context;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import app.errors.SpinnerErrors;

import java.util.ArrayList;
import java.util.List;

public abstract class JumboValidationListener implements Validator.ValidationListener {

    private final Context context;
    private final boolean focusView;

    public JumboValidationListener(Context context, boolean focusView) {
        this.context = context;
        this.focusView = focusView;
    }

    /**
     * A null message turns the error display off rather than setting text.
     */
    private void setErrorForTextInputLayout(TextInputLayout inputLayout, String message, boolean requestFocus) {
        if (requestFocus) {
            inputLayout.getEditText().requestFocus();
        }
        if (message != null) {
            inputLayout.setError(message);
        }
        else {
            inputLayout.setErrorEnabled(false);
        }
    }

    private void setErrorForTextView(TextView textView, String message, boolean requestFocus) {
        if (requestFocus) {
            textView.requestFocus();
        }
        textView.setError(message);
    }

    @Override public final void onValidationFailed(List<ValidationError> errors) {
        List<ValidationError> remaining = new ArrayList<>();
        // A local copy lets focus be requested once per call while the field stays unchanged for
        // later validations.
        boolean focusView = this.focusView;
        for (ValidationError error : errors) {
            String message = null;
            // An error with no failed rules keeps a null message.
            if (error.getFailedRules().size() > 0) {
                Rule<?> failedRule = error.getFailedRules().get(0);
                message = failedRule.getMessage(context);
            }

            // TextInputLayout is tested before TextView. Buttons, which extend TextView, are
            // excluded from the TextView branch and end up in remaining.
            if (error.getView() instanceof TextInputLayout) {
                setErrorForTextInputLayout((TextInputLayout) error.getView(), message, focusView);
            }
            else if (error.getView() instanceof TextView && !(error.getView() instanceof Button)) {
                setErrorForTextView((TextView) error.getView(), message, focusView);
            }
            else if (error.getView() instanceof Spinner) {
                Spinner spinner = (Spinner) error.getView();
                // A spinner with a null message gets no error, focus or toast, yet it still counts
                // as handled and uses up the focus request.
                if (message != null) {
                    SpinnerErrors.setError(spinner, message);
                    if (focusView) {
                        spinner.requestFocus();
                    }
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
            }
            else {
                remaining.add(error);
                // The continue skips the reset below, so an unhandled view never uses up the focus
                // request.
                continue;
            }
            focusView = false;
        }

        // Called on every failure, with an empty list when all views were handled.
        afterOnValidationFailed(remaining);
    }

    protected abstract void afterOnValidationFailed(List<ValidationError> unhandledErrors);

}
