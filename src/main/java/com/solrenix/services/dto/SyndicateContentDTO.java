/*
 * Syndicate display content: an optional ribbon text and a list of feature strings, under the keys
 * "ribbon" and "features".
 */
package com.solrenix.services.dto;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class SyndicateContentDTO extends JumboCascadeDTO {
  @Json(name = "ribbon")
  public abstract String getRibbon();

  @Json(name = "features")
  public abstract ImmutableList<String> getFeatures();
}
