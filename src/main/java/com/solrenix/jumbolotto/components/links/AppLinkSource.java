package com.solrenix.jumbolotto.components.links;

public enum AppLinkSource {

    // When a user clicks a notification.
    NOTIFICATION,

    URI,

    UNKNOWN

}
