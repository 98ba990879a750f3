package com.solrenix.util.validation.saripaar;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;
import com.solrenix.util.misc.ReflectionUtils;
import com.mobsandgeeks.saripaar.Validator;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * <p>
 * Listens to text input changes and clears the error set in the {@link TextInputLayout}.<br> The simplest way to use
 * this is via {@link #attachToSaripaarValidatorTargets(Object)} - and passing the object that holds the annotated
 * fields. This searches for fields using Reflection which are {@link TextInputLayout}s and also have a Saripaar
 * annotation.
 * </p>
 */
@SuppressWarnings("unused")
public class ClearErrorOnEntry implements TextWatcher {

    private final TextInputLayout mLayout;
    /**
     * Reflective handle to Validator.isSaripaarAnnotation(Class), looked up on first use and
     * reused for all later calls.
     */
    private static Method IS_SARIPAAR_ANNOTATION = null;

    private ClearErrorOnEntry(TextInputLayout layout) {
        this.mLayout = layout;
    }

    /**
     * Sets up the TextWatcher on the layout
     *
     * @param layout the {@link TextInputLayout}
     */
    public static void attach(TextInputLayout layout) {
        ClearErrorOnEntry watcher = new ClearErrorOnEntry(layout);
        // Each call adds another watcher, so attaching the same layout twice disables its error
        // twice per edit.
        layout.getEditText().addTextChangedListener(watcher);
    }

    /**
     * Attaches the watcher to all fields
     * <ul>
     * <li>of a {@link TextInputLayout} type</li>
     * <li>which are configured with a Saripaar annotation</li>
     * </ul>
     *
     * @param validatorTarget the object whose fields are searched
     * @see #attach(TextInputLayout)
     * @see #isSaripaarAnnotation(Field)
     */
    public static void attachToSaripaarValidatorTargets(Object validatorTarget) {
        final Class<?> aClass = validatorTarget.getClass();

        final List<Field> allFields = ReflectionUtils.getAllFields(aClass);

        for (Field field : allFields) {
            if (!field.isAccessible()) {
                // Needed so that field.get below can read non-public fields.
                field.setAccessible(true);
            }
            try {
                if (TextInputLayout.class.isAssignableFrom(field.getType())) {
                    if (isSaripaarAnnotation(field)) {
                        // Any failure here aborts the loop and is rethrown as RuntimeException.
                        // That includes reflection errors or a field that is still null, so views
                        // must be bound before this call.
                        attach((TextInputLayout) field.get(validatorTarget));
                    }

                }
            }
            catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static boolean isSaripaarAnnotation(Field field)
        throws IllegalAccessException, NoSuchMethodException,
        InvocationTargetException {
        if (IS_SARIPAAR_ANNOTATION == null) {
            // Looked up by name. If Saripaar has no such method, NoSuchMethodException reaches the
            // caller wrapped in RuntimeException.
            Method isSaripaarAnnotation = Validator.class.getDeclaredMethod("isSaripaarAnnotation", Class.class);
            isSaripaarAnnotation.setAccessible(true);
            IS_SARIPAAR_ANNOTATION = isSaripaarAnnotation;
        }
        Annotation[] annotations = field.getAnnotations();
        boolean found = false;
        for (Annotation annotation : annotations) {
            // Static invocation (null receiver) with the annotation's type. The first match ends
            // the scan.
            if ((Boolean) IS_SARIPAAR_ANNOTATION.invoke(null, annotation.annotationType())) {
                found = true;
                break;
            }
        }
        return found;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit disables the error, whether or not the new text is valid.
        mLayout.setErrorEnabled(false);
    }
}
