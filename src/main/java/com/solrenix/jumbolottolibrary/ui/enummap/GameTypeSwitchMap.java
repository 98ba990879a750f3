/*
 * Builds one int table, indexed by GameType ordinal, that gives each listed game type a case
 * number from 1 to 14 for a switch; it is filled once in the static initializer when the class
 * loads.
 */
package com.solrenix.jumbolottolibrary.ui.enummap;

import com.solrenix.services.dto.GameType;

// Ordinal-to-case table used by switches over GameType.
public final class GameTypeSwitchMap {
    public static final int[] gameTypeMap;
    
    static {
        (gameTypeMap = new int[GameType.values().length])[GameType.Unknown.ordinal()] = 1;
        GameTypeSwitchMap.gameTypeMap[GameType.Standard.ordinal()] = 2;
        GameTypeSwitchMap.gameTypeMap[GameType.System.ordinal()] = 3;
        GameTypeSwitchMap.gameTypeMap[GameType.SuperCombo.ordinal()] = 4;
        GameTypeSwitchMap.gameTypeMap[GameType.MegaCombo.ordinal()] = 5;
        GameTypeSwitchMap.gameTypeMap[GameType.Random.ordinal()] = 6;
        GameTypeSwitchMap.gameTypeMap[GameType.Sequential.ordinal()] = 7;
        GameTypeSwitchMap.gameTypeMap[GameType.Syndicate.ordinal()] = 8;
        GameTypeSwitchMap.gameTypeMap[GameType.PowerHit.ordinal()] = 9;
        GameTypeSwitchMap.gameTypeMap[GameType.Powerpik.ordinal()] = 10;
        GameTypeSwitchMap.gameTypeMap[GameType.PowerHitSuperCombo.ordinal()] = 11;
        GameTypeSwitchMap.gameTypeMap[GameType.PowerpikSystem.ordinal()] = 12;
        GameTypeSwitchMap.gameTypeMap[GameType.StrikeStandard.ordinal()] = 13;
        GameTypeSwitchMap.gameTypeMap[GameType.StrikeBoxed.ordinal()] = 14;
    }
}
