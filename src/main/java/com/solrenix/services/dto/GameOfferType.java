/*
 * Lists the offer types a game can carry. Each one's @Json name equals its label, and lookup maps
 * the label back to the constant.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum GameOfferType {
    @Json(name = "Standard")
    Standard {
        @Override
        public String getLabel() {
            return "Standard";
        }
    },
    @Json(name = "System")
    System {
        @Override
        public String getLabel() {
            return "System";
        }
    },
    @Json(name = "Random")
    Random {
        @Override
        public String getLabel() {
            return "Random";
        }
    },
    @Json(name = "Sequential")
    Sequential {
        @Override
        public String getLabel() {
            return "Sequential";
        }
    };

    /**
     * Filled once from getLabel, so lookup.get("Random") returns Random; lookup is case-sensitive
     * and returns null for any label not listed.
     */
    public static final Map<String, GameOfferType> lookup = new HashMap<>();

    static {
        // This static block runs after all enum constants exist, so every constant's label is
        // present before lookup is first read.
        for (GameOfferType gameOfferType : EnumSet.allOf(GameOfferType.class)) {
            lookup.put(gameOfferType.getLabel(), gameOfferType);
        }
    }

    public abstract String getLabel();
}
