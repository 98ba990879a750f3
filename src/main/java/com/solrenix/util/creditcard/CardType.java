/*
 * Enumerates card networks, with UNKNOWN as the catch-all value.
 */
package com.solrenix.util.creditcard;

public enum CardType {
    UNKNOWN,
    VISA,MASTERCARD,
    /**
     * American Express
     */
    AMERICAN_EXPRESS,
    DINERS_CLUB,
    DISCOVER,
    JCB
}
