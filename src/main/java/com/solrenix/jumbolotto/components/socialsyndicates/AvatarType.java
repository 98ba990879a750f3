/*
 * Two values that tell whether an avatar belongs to a customer or to a syndicate.
 */
package com.solrenix.jumbolotto.components.socialsyndicates;

public enum AvatarType {
    CUSTOMER,

    SYNDICATE
}
