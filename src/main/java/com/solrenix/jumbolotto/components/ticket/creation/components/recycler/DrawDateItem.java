/*
 * View holder whose item view must itself be a DrawDateView. At creation it gives that view a
 * two-colour background. On bind it converts a LotteryOfferItem's ticket draws into draw infos and
 * passes them to the view with the selection state. setDrawDateListener forwards draw-selection
 * callbacks straight to the view.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components.recycler;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import app.drawable.DualColorDrawable;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.ticket.creation.components.util.DrawDateUtil;
import com.solrenix.jumbolotto.components.ticket.creation.components.DrawDateView;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;

import java.util.List;

public class DrawDateItem extends ButterKnifeViewHolder {
    public static final int VIEW_TYPE = R.layout.view_holder_draw_date;
    private final DrawDateView drawDateView;

    public DrawDateItem(View itemView) {
        super(itemView);
        // The cast throws ClassCastException if the inflated layout root is not a DrawDateView.
        drawDateView = (DrawDateView) itemView;
        Context context = drawDateView.getContext();
        Resources res = drawDateView.getResources();
        // The background uses the white and divider colours, resolved against the context theme,
        // and the divider_height dimension in pixels.
        drawDateView.setBackground(
                new DualColorDrawable(ResourcesCompat.getColor(res, R.color.white, context.getTheme()), ResourcesCompat.getColor(res, R.color.divider, context.getTheme()), context.getResources().getDimensionPixelSize(R.dimen.divider_height), 2)
        );
    }

    void bind(LotteryOfferItem data) {
        List<DrawDateView.DrawInfo> drawDateInfos = DrawDateUtil.toDrawDateInfos(data.ticket.getOfferDraws());
        // The last argument is true only when the ticket has more than one draw per offer: 2 draws
        // per offer gives true, and 1 gives false.
        drawDateView.bind(data.selectedDrawIndex, drawDateInfos, data.drawNumber, data.ticket.getDays(), data.lotteryIndex, data.ticket.getSubtitle(), data.ticket.getDrawsPerOffer() > 1);
    }

    public void setDrawDateListener(DrawDateView.OnDrawSelectedListener listener) {
        drawDateView.setDrawDateListener(listener);
    }
}
