/*
 * Declares a response type with no result body; getResult always returns null, so only the shared
 * response fields carry data.
 */
package com.solrenix.services.result;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class EmptyResult extends JumboCascadeRestResult<Void> {

    @Override
    public Void getResult() {
        return null;
    }

}
