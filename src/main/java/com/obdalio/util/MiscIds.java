package com.obdalio.util;

/**
 * Other resources of this package, under the names its code uses.
 */
public final class MiscIds {

    public static final int icon_font = R.font.icon_font;

    private MiscIds() {
    }
}
