package com.solrenix.services.dto.social;

/**
 * Recurring (auto) session status of a social syndicate session. The wire names are mapped by
 * AutosessionStatusMapper.
 */
public enum AutosessionStatus {
    On,

    Paused,

    Off,

    Unknown
}
