/*
 * Builds a centred, evenly padded paragraph TextView saying the draw has not been drawn, ready to
 * be placed inside the given parent.
 */
package com.solrenix.jumbolotto.components.ticket.recycler;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrenix.jumbolotto.au.play.R;

final class DrawNotDrawnViewFactory {

    static TextView createNotDrawnView(ViewGroup parent) {

        // With attachToRoot false the parent only supplies context, and the caller still has to
        // add the view.
        TextView notDrawnView = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.common_textview_body_paragraph, parent, false);
        notDrawnView.setText(R.string.account_ticket_details_text_draw_not_drawn);
        // Replaces whatever params inflation produced with full width and content height.
        notDrawnView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        notDrawnView.setGravity(Gravity.CENTER_HORIZONTAL);
        int normalTextPadding = notDrawnView.getResources().getDimensionPixelSize(R.dimen.normal_text_padding);
        notDrawnView.setPadding(normalTextPadding, normalTextPadding, normalTextPadding, normalTextPadding);
        return notDrawnView;
    }
}
