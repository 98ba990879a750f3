/*
 * Result whose result value has no declared type and is held as a plain Object.
 */
package com.solrenix.services.result;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class ChangePasswordResult extends JumboCascadeRestResult<java.lang.Object> {
    @Override
    public abstract java.lang.Object getResult();
}
