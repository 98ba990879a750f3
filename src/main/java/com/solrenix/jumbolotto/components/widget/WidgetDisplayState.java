package com.solrenix.jumbolotto.components.widget;

/**
 * What a widget currently shows. Stored by ordinal, so the order must not change.
 */
public enum WidgetDisplayState {
    INITIALISING,
    LOADING_MESSAGE,
    ERROR_MESSAGE,
    ANON_DISPLAY,
    CUSTOMER_DATA_DISPLAY;

    /**
     * The value stored as {@code ordinal}; an unknown ordinal gives the first value.
     */
    public static WidgetDisplayState a(int ordinal) {
        WidgetDisplayState[] values = values();
        return ordinal >= 0 && ordinal < values.length ? values[ordinal] : values[0];
    }
}
