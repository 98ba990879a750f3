/*
 * Fixed timeouts read by the timeout factories: 15 for connect and 30 for read.
 */
package com.solrenix.jumbolottolibrary.di;

public class TimeoutDefaults {
    Integer getConnectTimeout() {
        return 15;
    }

    Integer getReadTimeout() {
        return 30;
    }
}
