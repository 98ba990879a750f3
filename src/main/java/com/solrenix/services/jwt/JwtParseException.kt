/*
 * An Exception subclass that passes its message and optional cause to Exception.
 */
package com.solrenix.services.jwt

class JwtParseException(message: String, cause: Exception? = null) : Exception(message, cause)
