/*
 * Saripaar rule behind @JumboEmail. Null or empty input passes when allowEmpty is set. Otherwise
 * the input must be non-empty and accepted by commons-validator's EmailValidator, with local
 * addresses allowed.
 */
package com.solrenix.util.validation.saripaar

import com.mobsandgeeks.saripaar.AnnotationRule
import org.apache.commons.validator.routines.EmailValidator

class JumboEmailRule(annotation: JumboEmail) : AnnotationRule<JumboEmail, String>(annotation) {

    private val allowEmpty: Boolean = annotation.allowEmpty

    override fun isValid(validatable: String?): Boolean {
        if (allowEmpty && (validatable == null || validatable.length == 0)) {
            return true
        }
        // When allowEmpty is false, null or empty input fails here before the validator runs.
        return validatable != null && validatable.length > 0
                && EmailValidator.getInstance(true).isValid(validatable)
    }

}
