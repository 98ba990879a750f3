/*
 * Names the game types and gives each a lowercase key and a display name. parse turns a free-form
 * string into a type by matching keys exactly or by containment, falling back to Unknown.
 * getShortCode and isPowerType group the four power variants, and getLocalizedName delegates to
 * GameTypeConverter.
 */
package com.solrenix.services.dto;

import java.util.EnumSet;
import java.util.Locale;

@app.json.annotation.JsonAdapterConfig
public enum GameType {
    Unknown {
        @Override
        public String getDisplayName() {
            return "Unknown";
        }

        @Override
        public String getKey() {
            return "unknown";
        }

    },
    Standard {
        @Override
        public String getDisplayName() {
            return "Standard";
        }

        @Override
        public String getKey() {
            return "standard";
        }

    },
    System {
        @Override
        public String getDisplayName() {
            return "System";
        }

        @Override
        public String getKey() {
            return "system";
        }

    },
    SuperCombo {
        @Override
        public String getDisplayName() {
            return "Super Combo";
        }

        @Override
        public String getKey() {
            return "super_combo";
        }

    },
    MegaCombo {
        @Override
        public String getDisplayName() {
            return "Mega Combo";
        }

        @Override
        public String getKey() {
            return "mega_combo";
        }

    },
    Random {
        @Override
        public String getDisplayName() {
            return "Random";
        }

        @Override
        public String getKey() {
            return "random";
        }

    },
    Sequential {
        @Override
        public String getDisplayName() {
            return "Sequential";
        }

        @Override
        public String getKey() {
            return "sequential";
        }

    },
    Syndicate {
        @Override
        public String getDisplayName() {
            return "Syndicate";
        }

        @Override
        public String getKey() {
            return "syndicate";
        }

    },
    PowerHit {
        @Override
        public String getDisplayName() {
            return "PowerHit";
        }

        @Override
        public String getKey() {
            return "powerhit";
        }

    },
    Powerpik {
        @Override
        public String getDisplayName() {
            return "Powerpik";
        }

        @Override
        public String getKey() {
            return "powerpik";
        }

    },
    PowerHitSuperCombo {
        @Override
        public String getDisplayName() {
            return "PowerHit Super Combo";
        }

        @Override
        public String getKey() {
            return "powerhit_super_combo";
        }

    },
    PowerpikSystem {
        @Override
        public String getDisplayName() {
            return "Powerpik System";
        }

        @Override
        public String getKey() {
            return "powerpik_system";
        }

    },
    StrikeStandard {
        @Override
        public String getDisplayName() {
            return "Strike Standard";
        }

        @Override
        public String getKey() {
            return "strike_standard";
        }

    },
    StrikeBoxed {
        @Override
        public String getDisplayName() {
            return "Strike Boxed";
        }

        @Override
        public String getKey() {
            return "strike_boxed";
        }

    };

    /**
     * Returns "PH" for PowerHit and PowerHitSuperCombo, "PP" for Powerpik and PowerpikSystem, and
     * "" for every other type; a null argument throws NullPointerException from the enum switch.
     */
    public static String getShortCode(GameType gameType) {
        String shortCode = "";
        switch (gameType) {
            case PowerHit:
            case PowerHitSuperCombo:
                shortCode = "PH";
                break;
            case Powerpik:
            case PowerpikSystem:
                shortCode = "PP";
                break;
            default:
                break;
        }
        return shortCode;
    }

    /**
     * A null key returns Unknown; otherwise matching uses a normalised copy.
     */
    public static GameType parse(String key) {
        if (key == null) {
            return Unknown;
        }

        // Locale.US keeps lowercasing independent of the device locale, and spaces become
        // underscores, so "PowerHit Super Combo" becomes "powerhit_super_combo".
        final String lowerCaseKey = key.toLowerCase(Locale.US).replace(" ", "_");
        GameType gameType;


        // Check the 'special' subtypes
        if (lowerCaseKey.equals((gameType = PowerHitSuperCombo).getKey())) {
            return gameType;
        } else if (lowerCaseKey.equals((gameType = PowerpikSystem).getKey())) {
            return gameType;
        } else if (lowerCaseKey.equals((gameType = PowerHit).getKey())) {
            return gameType;
        } else if (lowerCaseKey.equals((gameType = Powerpik).getKey())) {
            return gameType;
        } else if (lowerCaseKey.equals((gameType = StrikeStandard).getKey())) {
            return gameType;
        }

        // Otherwise take the first remaining type whose key is contained in the value
        EnumSet<GameType> gameTypes = EnumSet.allOf(GameType.class);
        gameTypes.remove(PowerHit);
        gameTypes.remove(PowerHitSuperCombo);
        for (GameType candidate : gameTypes) {
            if (lowerCaseKey.contains(candidate.getKey())) {
                return candidate;
            }
        }
        return Unknown;
    }

    /**
     * True only for the four power variants; null gives false because equals(null) is false.
     */
    public static boolean isPowerType(GameType gameType) {
        return PowerHit.equals(gameType)
                || Powerpik.equals(gameType)
                || PowerpikSystem.equals(gameType)
                || PowerHitSuperCombo.equals(gameType);
    }

    public abstract String getKey();

    public abstract String getDisplayName();

    /**
     * Formatting of this constant is delegated to GameTypeConverter.formatGameType.
     */
    public String getLocalizedName() {
        return GameTypeConverter.formatGameType(this);
    }
}
