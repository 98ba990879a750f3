/*
 * Immutable description of the client app that sends an event: its name, version and build type,
 * plus nested platform, device and environment values. FeedbackEventDTO carries it under
 * client_information. Its adapter rejects null for name, version, build and platform, while device
 * and environment may be null.
 */
package com.solrenix.services.dto.event;

import com.google.auto.value.AutoValue;
import com.solrenix.services.dto.JumboCascadeDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@AutoValue
@JsonClass(generateAdapter = true)
public abstract class ClientInformationDTO extends JumboCascadeDTO {

    /**
     * Arguments pass to the generated constructor in the same order as the getters below.
     */
    public static ClientInformationDTO create(String name, String version, BuildType build,
                                              ClientPlatformDTO clientPlatformDTO,
                                              ClientDeviceDTO clientDeviceDTO,
                                              ClientEnvironmentDTO clientEnvironmentDTO) {
        return new AutoValue_ClientInformationDTO(name, version, build, clientPlatformDTO, clientDeviceDTO,
                clientEnvironmentDTO);
    }

    @Json(name = "name")
    public abstract String getName();

    @Json(name = "version")
    public abstract String getVersion();

    @Json(name = "build")
    public abstract BuildType getBuild();

    @Json(name = "client_platform")
    public abstract ClientPlatformDTO getClientPlatform();

    @Json(name = "client_device")
    public abstract ClientDeviceDTO getClientDevice();

    @Json(name = "client_environment")
    public abstract ClientEnvironmentDTO getClientEnvironment();
}
