package com.solrenix.logos.base;

import kotlin.Pair;

/**
 * Looks up values by a pair of string keys.
 */
public interface LotteryLookup {
    /**
     * Gets the string pair for the provided keys
     */
    Pair<String, String> lookupPair(String keyOne, String keyTwo);

    /**
     * Gets the index for the provided keys
     */
    Integer lookupIndex(String keyOne, String keyTwo);
}
