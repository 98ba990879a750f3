/*
 * A content block without fields; all instances are equal and hash to 1.
 */
package com.solrenix.services.dto.productoffer.raffle

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UnknownContentDTO : BaseContentDTO() {
  override fun equals(other: Any?) = other is UnknownContentDTO

  override fun hashCode() = 1

  override fun toString() = "UnknownContent"
}
