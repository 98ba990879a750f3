// Stand-in for the Appboy/Braze SDK enum com.appboy.enums.Channel (not served by any registry).
package com.appboy.enums;

public enum Channel {
    PUSH
}
