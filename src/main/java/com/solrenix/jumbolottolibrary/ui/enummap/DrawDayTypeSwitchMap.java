/*
 * Builds two int tables, each indexed by a DrawDayType ordinal, that turn a day constant into a
 * small case number for a switch. Both are filled in the static initializer when the class first
 * loads and hold the same values, Monday through Sunday as 1 through 7.
 */
package com.solrenix.jumbolottolibrary.ui.enummap;

import com.solrenix.services.dto.DrawDayType;

// Ordinal-to-case tables used by switches over DrawDayType.
public final class DrawDayTypeSwitchMap {
    /**
     * Sized by DrawDayType.values().length, so any constant not assigned below keeps the int
     * default 0, which no case number uses.
     */
    public static final int[] drawDayTypeMap;
    public static final int[] drawDayTypeMapCopy;
    
    static {
        (drawDayTypeMap = new int[DrawDayType.values().length])[DrawDayType.Monday.ordinal()] = 1;
        DrawDayTypeSwitchMap.drawDayTypeMap[DrawDayType.Tuesday.ordinal()] = 2;
        DrawDayTypeSwitchMap.drawDayTypeMap[DrawDayType.Wednesday.ordinal()] = 3;
        DrawDayTypeSwitchMap.drawDayTypeMap[DrawDayType.Thursday.ordinal()] = 4;
        DrawDayTypeSwitchMap.drawDayTypeMap[DrawDayType.Friday.ordinal()] = 5;
        DrawDayTypeSwitchMap.drawDayTypeMap[DrawDayType.Saturday.ordinal()] = 6;
        DrawDayTypeSwitchMap.drawDayTypeMap[DrawDayType.Sunday.ordinal()] = 7;
        // A separate array with the same numbers as drawDayTypeMap, so either table gives the same
        // case for each day.
        drawDayTypeMapCopy = new int[DrawDayType.values().length];
        DrawDayTypeSwitchMap.drawDayTypeMapCopy[DrawDayType.Monday.ordinal()] = 1;
        DrawDayTypeSwitchMap.drawDayTypeMapCopy[DrawDayType.Tuesday.ordinal()] = 2;
        DrawDayTypeSwitchMap.drawDayTypeMapCopy[DrawDayType.Wednesday.ordinal()] = 3;
        DrawDayTypeSwitchMap.drawDayTypeMapCopy[DrawDayType.Thursday.ordinal()] = 4;
        DrawDayTypeSwitchMap.drawDayTypeMapCopy[DrawDayType.Friday.ordinal()] = 5;
        DrawDayTypeSwitchMap.drawDayTypeMapCopy[DrawDayType.Saturday.ordinal()] = 6;
        DrawDayTypeSwitchMap.drawDayTypeMapCopy[DrawDayType.Sunday.ordinal()] = 7;
    }
}
