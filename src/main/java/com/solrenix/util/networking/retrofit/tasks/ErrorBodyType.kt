package com.solrenix.util.networking.retrofit.tasks

import kotlin.reflect.KClass

/**
 * On a service method returning a [TaskCall]: the class the error body of an unsuccessful response
 * is converted to. Without it the error body is read as the success type.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ErrorBodyType(val type: KClass<*>)
