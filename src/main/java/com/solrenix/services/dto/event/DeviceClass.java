/*
 * Device categories carried by ClientDeviceDTO.
 */
package com.solrenix.services.dto.event;

import android.content.Context;

@app.json.annotation.JsonAdapterConfig
public enum DeviceClass {
    Phone,
    Tablet,
    Unknown;

    public static DeviceClass detect(Context context) {
        // A true is_tablet boolean resource gives Tablet and anything else gives Phone, so detect
        // never returns Unknown.
        if (context.getResources().getBoolean(com.obdalio.services.jumbolotto.R.bool.is_tablet)) {
            return Tablet;
        } else {
            return Phone;
        }
    }
}
