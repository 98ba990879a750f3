/*
 * Response envelope without a payload: getResult always returns null.
 */
package com.solrenix.services.result;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class LogoutResult extends JumboCascadeRestResult<Void> {

  @Override
  public Void getResult() {
    return null;
  }
}
