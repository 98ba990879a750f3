/*
 * Holds the name, web and app links and FAQ article id of a migration, and every field may be null
 * or absent.
 */
package com.solrenix.services.dto.configuration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ActiveMigrationDTO(
  @Json(name = "name")
  public val name: String?,
  @Json(name = "web_link")
  public val webLink: String?,
  @Json(name = "app_link")
  public val appLink: String?,
  @Json(name = "faq_article_id")
  public val faqArticleId: String?
)
