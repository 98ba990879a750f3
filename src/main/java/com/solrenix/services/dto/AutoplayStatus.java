package com.solrenix.services.dto;

@g.c.a.a.a.a
public enum AutoplayStatus {
    Active,

    Paused,

    Cancelled,

    Unknown
}
