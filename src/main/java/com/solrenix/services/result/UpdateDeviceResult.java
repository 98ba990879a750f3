/*
 * Response envelope with no result payload; getResult always returns null.
 */
package com.solrenix.services.result;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class UpdateDeviceResult extends JumboCascadeRestResult<Void> {

  @Override
  public Void getResult() {
    return null;
  }
}
