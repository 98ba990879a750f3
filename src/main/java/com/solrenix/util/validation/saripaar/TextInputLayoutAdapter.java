package com.solrenix.util.validation.saripaar;

import com.google.android.material.textfield.TextInputLayout;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.adapter.ViewDataAdapter;

/**
 * Must be registered on a {@link Validator} via {@link #register(Validator)} before the TextInputLayouts can be used for validation.
 * <pre>{@code
 *     TextInputLayoutAdapter.register(validator);
 *
 * }
 *  </pre>
 */
public class TextInputLayoutAdapter implements ViewDataAdapter<TextInputLayout, String> {

    /**
     * Registers this adapter on the Validator - see the Saripaar documentation on adapters for details
     *
     * @param validator the {@link Validator}
     */
    public static void register(Validator validator) {
        // Each call registers a new adapter instance for TextInputLayout fields on this validator.
        validator.registerAdapter(TextInputLayout.class, new TextInputLayoutAdapter());
    }

    @Override public String getData(TextInputLayout layout) {
        // Rules receive the child EditText's text as a plain String.
        return layout.getEditText().getText().toString();
    }
}
