/*
 * Delegates packing three display flags into a long to InviteOptions.Companion.pack.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.view;

public final class DisplayStateHash {
    public static final long pack(boolean isMapModeImportant, boolean isImportant, boolean isInSession) {
        return InviteOptions.Companion.pack(isMapModeImportant, isImportant, isInSession);
    }
}
