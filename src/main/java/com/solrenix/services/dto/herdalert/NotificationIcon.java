package com.solrenix.services.dto.herdalert;

@g.c.a.a.a.a
public enum NotificationIcon
{
    /**
     * Moshi matches these by constant name, so renaming one changes the JSON.
     */
    Unkonwn, Replay
}
