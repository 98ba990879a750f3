package com.obdalio.util;

/**
 * Id resources of this package, under the names its code uses.
 */
public final class IdIds {

    public static final int displayItemTag = R.id.displayItemTag;
    public static final int viewTypeTag = R.id.viewTypeTag;
    public static final int defaultViewId = R.id.defaultViewId;

    private IdIds() {
    }
}
