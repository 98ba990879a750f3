package com.solrenix.util.validation.saripaar;

import android.view.View;

import com.mobsandgeeks.saripaar.ContextualAnnotationRule;
import com.mobsandgeeks.saripaar.ValidationContext;

import java.lang.annotation.Annotation;
import java.util.List;

/**
 * Passes when the value equals the value of the one view annotated with {@code SOURCE} in the same
 * validation context.
 *
 * @param <CONFIRM> the annotation of the confirming field
 * @param <SOURCE>  the annotation of the field whose value must be repeated
 */
public abstract class SameValueContextualRule<CONFIRM extends Annotation, SOURCE extends Annotation, DATA>
        extends ContextualAnnotationRule<CONFIRM, DATA> {

    private final Class<SOURCE> sourceClass;

    protected SameValueContextualRule(ValidationContext validationContext, CONFIRM annotation,
                                      Class<SOURCE> sourceClass) {
        super(validationContext, annotation);
        this.sourceClass = sourceClass;
    }

    @Override
    public boolean isValid(DATA data) {
        List<View> sourceViews = mValidationContext.getAnnotatedViews(sourceClass);
        if (sourceViews.size() != 1) {
            throw new IllegalStateException(String.format("Expected exactly one view annotated with '%s', found %d.",
                    sourceClass.getName(), sourceViews.size()));
        }
        Object sourceData = mValidationContext.getData(sourceViews.get(0), sourceClass);
        return data != null && data.equals(sourceData);
    }
}
