/*
 * Immutable holder of three required strings: a URL, a callback URL and a callback verification
 * value. The constructor rejects null for each. The getters map to the JSON keys "url",
 * "return_path" and "verification". equals and hashCode compare all three fields.
 */
package com.solrenix.services.dto.funds;

import com.squareup.moshi.Json;

final class AutoValue_PaystreamConfigurationDTO extends PaystreamConfigurationDTO {

  private final String url;

  private final String callbackUrl;

  private final String callbackVerification;

  /**
   * Throws NullPointerException naming the first null argument; all three fields are therefore
   * non-null afterwards.
   */
  AutoValue_PaystreamConfigurationDTO(
      String url,
      String callbackUrl,
      String callbackVerification) {
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
    if (callbackUrl == null) {
      throw new NullPointerException("Null callbackUrl");
    }
    this.callbackUrl = callbackUrl;
    if (callbackVerification == null) {
      throw new NullPointerException("Null callbackVerification");
    }
    this.callbackVerification = callbackVerification;
  }

  @Json(name = "url")
  @Override
  public String getUrl() {
    return url;
  }

  /**
   * The JSON key for callbackUrl is "return_path", so the field name and the key differ.
   */
  @Json(name = "return_path")
  @Override
  public String getCallbackUrl() {
    return callbackUrl;
  }

  /**
   * callbackVerification is exposed under the JSON key "verification".
   */
  @Json(name = "verification")
  @Override
  public String getCallbackVerification() {
    return callbackVerification;
  }

  @Override
  public String toString() {
    return "PaystreamConfigurationDTO{"
        + "url=" + url + ", "
        + "callbackUrl=" + callbackUrl + ", "
        + "callbackVerification=" + callbackVerification
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PaystreamConfigurationDTO) {
      PaystreamConfigurationDTO that = (PaystreamConfigurationDTO) o;
      // All three must match through the getters of any PaystreamConfigurationDTO.
      return this.url.equals(that.getUrl())
          && this.callbackUrl.equals(that.getCallbackUrl())
          && this.callbackVerification.equals(that.getCallbackVerification());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiply-by-1000003 then XOR per field, in url, callbackUrl, callbackVerification order.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.url.hashCode();
    h$ *= 1000003;
    h$ ^= this.callbackUrl.hashCode();
    h$ *= 1000003;
    h$ ^= this.callbackVerification.hashCode();
    return h$;
  }

}
