/*
 * Wraps a list of ImageDTO so it can be passed as a single Serializable value. Equality, hash code
 * and text form all come from the list's contents.
 */
package com.solrenix.services.dto

import java.io.Serializable

class ImageDTOList(val images: List<ImageDTO>) : Serializable {
    override fun equals(other: Any?): Boolean {
        return this === other || (other is ImageDTOList && images == other.images)
    }

    override fun hashCode(): Int {
        return images.hashCode()
    }

    override fun toString(): String {
        return "ImageDTOList(images=$images)"
    }
}
