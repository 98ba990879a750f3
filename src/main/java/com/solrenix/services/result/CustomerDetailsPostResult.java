package com.solrenix.services.result;

import com.squareup.moshi.JsonClass;

/**
 * Result object for customer detail POST requests.
 *
 * @see com.solrenix.services.dto.CustomerDetailsDTO
 * @see JumboCascadeRestResult
 */
@JsonClass(generateAdapter = true)
public abstract class CustomerDetailsPostResult
        extends JumboCascadeRestResult<Void> {
    /**
     * POST responses carry no payload; this always returns null, and a "result" key is skipped.
     */
    @Override
    public Void getResult() {
        return null;
    }
}
