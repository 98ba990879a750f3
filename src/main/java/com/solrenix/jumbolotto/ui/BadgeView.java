/*
 * Inflates a badge layout into this frame and shows a count in its text view, hiding the text when
 * the count is negative.
 */
package com.solrenix.jumbolotto.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solrenix.jumbolotto.au.play.R;

public class BadgeView extends FrameLayout {

    public BadgeView(Context context, int count) {
        super(context);
        setupBadge(context, count);
    }


    private void setupBadge(Context context, int count) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_badge, this, true);
        TextView badgeText = (TextView) findViewById(R.id.badgeText);

        if (count >= 0) {
            // Counts from 0 to 9 get a space on each side, so 7 is shown as " 7 ", while 12 is
            // shown as "12" with no padding.
            if (count < 10)
            {
                badgeText.setText(String.format(" %s ", String.valueOf(count)));
            }
            else
            {
                badgeText.setText(String.valueOf(count));
            }
            badgeText.setVisibility(VISIBLE);
        } else {
            badgeText.setVisibility(INVISIBLE);
        }
    }
}
