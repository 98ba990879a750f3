/*
 * Enumerates four lottery categories, including UNKNOWN, with no fields or behaviour.
 */
package com.solrenix.services.dto;

public enum LotteryCategoryType {
    UNKNOWN,
    BALL_GAME,
    ADD_ON,
    JACKPOT
}
