package com.solrenix.util.misc;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;

/**
 * Colour arithmetic on ARGB colour ints.
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    /**
     * {@code color} with its alpha replaced by {@code alpha} (0 to 255).
     */
    @ColorInt
    public static int withAlpha(@ColorInt int color, @IntRange(from = 0, to = 255) int alpha) {
        return (color & 0x00ffffff) | (alpha << 24);
    }

    /**
     * {@code color} moved towards white by {@code fraction} (0 keeps it, 1 gives white).
     */
    @ColorInt
    public static int lighten(@ColorInt int color, @FloatRange(from = 0, to = 1) float fraction) {
        return blend(fraction, color, withAlpha(Color.WHITE, Color.alpha(color)));
    }

    /**
     * {@code color} moved towards black by {@code fraction} (0 keeps it, 1 gives black).
     */
    @ColorInt
    public static int darken(@ColorInt int color, @FloatRange(from = 0, to = 1) float fraction) {
        return blend(fraction, color, withAlpha(Color.BLACK, Color.alpha(color)));
    }

    /**
     * The colour {@code fraction} of the way from {@code from} to {@code to}, per channel;
     * the fraction is clamped to 0..1.
     */
    @ColorInt
    public static int blend(float fraction, @ColorInt int from, @ColorInt int to) {
        float f = Math.max(0f, Math.min(1f, fraction));
        return Color.argb(
                mix(Color.alpha(from), Color.alpha(to), f),
                mix(Color.red(from), Color.red(to), f),
                mix(Color.green(from), Color.green(to), f),
                mix(Color.blue(from), Color.blue(to), f));
    }

    private static int mix(int from, int to, float fraction) {
        return Math.round(from + (to - from) * fraction);
    }
}
