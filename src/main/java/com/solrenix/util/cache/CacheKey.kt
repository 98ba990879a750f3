/*
 * Identifies a cache entry by a reflected Type plus a data value. Equality and hashing use only
 * these two fields, so T only ties the key to the value type in get and put.
 */
package com.solrenix.util.cache

import java.lang.reflect.Type

class CacheKey<T>(
    val type: Type,
    val data: Any,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheKey<*>) return false
        return type == other.type &&
            data == other.data
    }

    override fun hashCode(): Int {
        return 31 * type.hashCode() + data.hashCode()
    }

    override fun toString(): String {
        return "Key(type=$type, data=$data)"
    }
}
