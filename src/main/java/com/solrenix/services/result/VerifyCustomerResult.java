/*
 * Response envelope whose result is an untyped list; returning ImmutableList<Object> is a legal
 * narrowing of Object.
 */
package com.solrenix.services.result;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class VerifyCustomerResult extends JumboCascadeRestResult<Object> {

  @Override
  public abstract ImmutableList<Object> getResult();
}
