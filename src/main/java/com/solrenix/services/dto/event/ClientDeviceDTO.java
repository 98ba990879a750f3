/*
 * Immutable value for the device that produced an event: its class, manufacturer and model.
 * fromDevice reads these from the running device, and create builds one from values the caller
 * gives.
 */
package com.solrenix.services.dto.event;

import android.content.Context;
import android.os.Build;

import com.google.auto.value.AutoValue;
import com.solrenix.services.dto.JumboCascadeDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@AutoValue
@JsonClass(generateAdapter = true)
public abstract class ClientDeviceDTO extends JumboCascadeDTO {

    public static ClientDeviceDTO create(DeviceClass deviceClass, String manufacturer, String model) {
        return new AutoValue_ClientDeviceDTO(deviceClass, manufacturer, model);
    }

    @Json(name = "class")
    public abstract DeviceClass getDeviceClass();

    @Json(name = "manufacturer")
    public abstract String getManufacturer();

    @Json(name = "model")
    public abstract String getModel();

    /**
     * The class comes from DeviceClass.detect, so it is Tablet or Phone; manufacturer and model
     * are the Build constants read at call time.
     */
    public static ClientDeviceDTO fromDevice(Context context) {
        return create(DeviceClass.detect(context), Build.MANUFACTURER, Build.MODEL);
    }
}
