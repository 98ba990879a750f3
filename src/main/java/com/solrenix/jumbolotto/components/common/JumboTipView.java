package com.solrenix.jumbolotto.components.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * The tip card a tooltip row shows; its content comes from the layout it is declared in.
 */
public class JumboTipView extends FrameLayout {

    public JumboTipView(Context context) {
        this(context, null);
    }

    public JumboTipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
