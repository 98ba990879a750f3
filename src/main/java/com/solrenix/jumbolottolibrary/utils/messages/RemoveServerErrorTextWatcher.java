package com.solrenix.jumbolottolibrary.utils.messages;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.solrenix.util.misc.ReflectionUtils;
import com.solrenix.util.validation.saripaar.ClearErrorOnEntry;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * {@link TextWatcher} that notifies a callback of changes in the contents of an {@link EditText} that it was linked to.
 */
public class RemoveServerErrorTextWatcher implements TextWatcher
{
    private final AcknowledgeErrorCallback form;
    private final String[] targets;
    private final AtomicBoolean isUserEditing;

    private RemoveServerErrorTextWatcher(Field field, AcknowledgeErrorCallback form, AtomicBoolean isUserEditing)
    {
        // A field without the annotation gets no targets, so its edits report an empty name list.
        JumboMessageTarget target = field.getAnnotation(JumboMessageTarget.class);
        if (target != null)
        {
            targets = target.value();
        }
        else
        {
            targets = new String[0];
        }
        this.form = form;
        // The flag is shared, not copied, so changes the caller makes after setup take effect
        // here.
        this.isUserEditing = isUserEditing;
    }

    private static void addTextWatcher(TextView textView, Field field, AcknowledgeErrorCallback form, AtomicBoolean isUserEditing)
    {
        RemoveServerErrorTextWatcher watcher = new RemoveServerErrorTextWatcher(field, form, isUserEditing);
        textView.addTextChangedListener(watcher);
    }

    /**
     * Set up the {@link JumboMessageTarget} annotated fields within the provided {@code jumboForm}.
     * @param jumboForm {@link Object} that holds the annotated fields.
     * @param form callback.
     *
     * @throws RuntimeException Thrown if a field cannot be read through reflection.
     */
    public static void setupForTextViews(Object jumboForm, AcknowledgeErrorCallback form) throws RuntimeException
    {
        // Always true, so every text change reports the targets, including changes set from code.
        setupForTextViews(jumboForm, form, new AtomicBoolean(true));
    }

    /**
     * Set up the {@link JumboMessageTarget} annotated fields within the provided {@code jumboForm}.
     *
     * @param jumboForm {@link Object} that holds the annotated fields.
     * @param form callback.
     * @param isUserEditing {@link AtomicBoolean} whose truth value is used to determine whether this watcher
     *                                          should signal an update.
     *
     * @throws RuntimeException Thrown if a field cannot be read through reflection.
     */
    @SuppressWarnings("WeakerAccess")
    public static void setupForTextViews(Object jumboForm, AcknowledgeErrorCallback form, AtomicBoolean isUserEditing)
    {
        // Fields come from ReflectionUtils.getAllFields on the runtime class. Each annotated field
        // gets a new watcher on every call, so calling twice doubles every callback.
        java.util.List<Field> fields = ReflectionUtils.getAllFields(jumboForm.getClass());
        for (Field field : fields)
        {
            JumboMessageTarget annotation = field.getAnnotation(JumboMessageTarget.class);
            if (annotation != null)
            {
                if (!field.isAccessible())
                {
                    // Lets field.get read private view fields.
                    field.setAccessible(true);
                }
                try
                {
                    Object getObject = field.get(jumboForm);
                    // A null field value matches neither branch and is skipped.
                    if (getObject instanceof TextView)
                    {
                        addTextWatcher((TextView) getObject, field, form, isUserEditing);
                    }
                    else if (getObject instanceof TextInputLayout)
                    {
                        TextInputLayout textInputLayout = (TextInputLayout) getObject;
                        EditText targetEditText = textInputLayout.getEditText();
                        // A layout with no EditText gets neither a watcher nor ClearErrorOnEntry.
                        if (targetEditText != null)
                        {
                            addTextWatcher(targetEditText, field, form, isUserEditing);
                            ClearErrorOnEntry.attach(textInputLayout);
                        }
                    }
                }
                catch (IllegalAccessException e)
                {
                    // IllegalAccessException is checked, so it is rethrown unchecked to keep it
                    // out of the signature.
                    throw new RuntimeException(e);
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {

    }

    @Override
    public void afterTextChanged(Editable s)
    {
        // Read on every change, so the caller can toggle it between edits to suppress reports.
        if (isUserEditing.get())
        {
            form.acknowledgeServerError(targets);
        }
    }

    /**
     * Callback for when an {@link EditText} that this watcher was listening for has changed.
     */
    public interface AcknowledgeErrorCallback
    {
        /**
         * Called when the user edits a field linked to the given targets.
         * @param fields Name of the field to clear from (pertaining to the respective annotation declared on the
         *               form).
         */
        void acknowledgeServerError(String... fields);
    }
}
