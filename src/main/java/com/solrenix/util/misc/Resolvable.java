package com.solrenix.util.misc;

import android.content.Context;

import androidx.annotation.ColorInt;

/**
 * A colour that is looked up only when it is used, against the context at hand.
 */
public interface Resolvable {

    @ColorInt
    int resolve(Context context);
}
