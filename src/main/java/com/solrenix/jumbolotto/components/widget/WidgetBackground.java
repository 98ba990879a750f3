package com.solrenix.jumbolotto.components.widget;

/**
 * Background chosen for a widget. Stored by ordinal, so the order must not change.
 */
public enum WidgetBackground {
    TRANSPARENT,
    OPAQUE,
    TRANSLUCENT;

    /**
     * The value stored as {@code ordinal}; an unknown ordinal gives the first value.
     */
    public static WidgetBackground a(int ordinal) {
        WidgetBackground[] values = values();
        return ordinal >= 0 && ordinal < values.length ? values[ordinal] : values[0];
    }
}
