package com.solrenix.services.dto.social;

/**
 * Status of a member's autoplay in a social session. The wire names are mapped by
 * AutoplayStatusMapper.
 */
public enum AutoplayStatus {
    Active,

    Unknown
}
