/*
 * Vertical LinearLayout that stacks caller-supplied rows with optional thin separators between
 * them. The caller decides where dividers fall by interleaving addRow and addDivider calls.
 */
package com.solrenix.jumbolotto.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.solrenix.jumbolotto.au.play.R;

public class DividerLayout extends LinearLayout {

    public DividerLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void addRow(View view) {
        addView(view);
    }

    public void addDivider() {
        View divider = new View(getContext());
        // The divider is full width and exactly one pixel tall, with half the card padding as
        // margin above and below, so each divider adds roughly one padding unit of vertical space.
        LayoutParams dividerParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        int dimension = getResources().getDimensionPixelSize(R.dimen.form_card_padding_half);
        dividerParams.setMargins(0, dimension, 0, dimension);
        divider.setLayoutParams(dividerParams);
        divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.divider));

        addRow(divider);
    }
}
