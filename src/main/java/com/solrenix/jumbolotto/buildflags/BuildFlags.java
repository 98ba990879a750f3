/*
 * Constant flags for a production build: internal and preview both return false, so
 * isNonProductionBuild also returns false.
 */
package com.solrenix.jumbolotto.buildflags;

public class BuildFlags {

    public static boolean isNonProductionBuild() {
        return isInternalBuild() || isPreviewBuild();
    }

    public static boolean isInternalBuild() {
        return false;
    }

    public static boolean isPreviewBuild() {
        return false;
    }

    public static boolean isProductionBuild() {
        return true;
    }

}
