/*
 * Lists the icon values a notification's icon field can take.
 */
package com.solrenix.services.dto.herdalert;

@app.json.annotation.JsonAdapterConfig
public enum NotificationIcon
{
    Unkonwn, Replay
}
