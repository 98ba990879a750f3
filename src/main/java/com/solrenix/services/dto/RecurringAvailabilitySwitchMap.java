/*
 * Builds a table from each RecurringAvailability constant's ordinal to a case number, from
 * Optional at 1 to Unknown at 4, filled once when the class is initialized.
 */
package com.solrenix.services.dto;

public final class RecurringAvailabilitySwitchMap {
    /**
     * A constant not listed below keeps the default 0.
     */
    public static final int[] $SwitchMap$com$solrenix$services$dto$RecurringAvailability = new int[RecurringAvailability.values().length];

    static {
        $SwitchMap$com$solrenix$services$dto$RecurringAvailability[RecurringAvailability.Optional.ordinal()] = 1;
        $SwitchMap$com$solrenix$services$dto$RecurringAvailability[RecurringAvailability.Never.ordinal()] = 2;
        $SwitchMap$com$solrenix$services$dto$RecurringAvailability[RecurringAvailability.Always.ordinal()] = 3;
        $SwitchMap$com$solrenix$services$dto$RecurringAvailability[RecurringAvailability.Unknown.ordinal()] = 4;
    }
}
