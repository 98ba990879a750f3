package com.solrenix.util.validation.saripaar

import com.mobsandgeeks.saripaar.annotation.ValidateUsing

/**
 * Validate E-mail addresses using [JumboEmailRule]
 */
@ValidateUsing(JumboEmailRule::class)
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class JumboEmail(
    val allowEmpty: Boolean = true,
    val message: String = "Invalid email",
    val messageResId: Int = -1,
    val sequence: Int = -1
)
