/*
 * Lists the autocomplete providers, including UNKNOWN, and fromValue hands the string lookup to
 * AutoCompleteProviderConverter.fromName.
 */
package com.solrenix.services.dto.configuration

import app.json.annotation.JsonAdapterConfig

@JsonAdapterConfig
public enum class AutoCompleteProvider {
  GOOGLE,

  EXPERIAN,

  UNKNOWN;

  public companion object {
    public fun fromValue(value: String?): AutoCompleteProvider =
        AutoCompleteProviderConverter.fromName(value)
  }
}
