package com.solrenix.util.validation.saripaar;

import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.mobsandgeeks.saripaar.Validator;

/**
 * Clears the error shown for a view once all of its rules pass, on its {@link TextInputLayout}
 * when it has one and on the view itself otherwise.
 */
public class ClearErrorsOnValidatedAction implements Validator.ViewValidatedAction {

    @Override
    public void onAllRulesPassed(View view) {
        TextInputLayout layout = findLayout(view);
        if (layout != null) {
            layout.setError(null);
            layout.setErrorEnabled(false);
        } else if (view instanceof TextView) {
            ((TextView) view).setError(null);
        }
    }

    private static TextInputLayout findLayout(View view) {
        if (view instanceof TextInputLayout) {
            return (TextInputLayout) view;
        }
        for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof TextInputLayout) {
                return (TextInputLayout) parent;
            }
        }
        return null;
    }
}
