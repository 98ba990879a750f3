package com.solrenix.services.dto;

@g.c.a.a.a.a(generateJsonAdapter = true)
public enum DrawCapStatus {
    /**
     * Declaration order sets each ordinal, so reordering changes ordinal() for every constant.
     */
    UNKNOWN,
    DRAW_OPEN,
    DRAW_CAPPED,;
}
