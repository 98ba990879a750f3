/*
 * Renders a draw info card. It colours its three views and background from the item's brand theme,
 * formats the draw date and prize pool for the view's context, and starts the closing countdown.
 */
package com.solrenix.jumbolotto.components.placements.recycler;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.config.ConfigManager;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;
import com.solrenix.jumbolottolibrary.ui.common.CountDownView;
import com.solrenix.jumbolottolibrary.ui.productoffer.GradientBinder;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;

public class DrawInfoViewHolder extends ButterKnifeViewHolder {

    @BindView(R.id.cdvClosesIn)
    protected CountDownView mCdvClosesIn;
    @BindView(R.id.txtDrawDate)
    protected TextView mTxtDrawDate;
    @BindView(R.id.txtPrizePool)
    protected TextView mTxtPrizePool;

    public static final int VIEW_TYPE = R.layout.view_holder_rumble_draw_info;

    public DrawInfoViewHolder(View itemView) {
        super(itemView);
    }

    void bind(DrawInfoItem item) {
        // All three colour calls dereference drawInfo, so an item with a null theme fails here
        // before any text is set.
        mTxtPrizePool.setTextColor(item.drawInfo.getMainColor());
        mTxtDrawDate.setTextColor(item.drawInfo.getMainColor());
        mCdvClosesIn.setTextColor(item.drawInfo.getMainColor());
        itemView.setBackground(new GradientBinder(item.drawInfo));
        mTxtDrawDate.setText(FormatUtil.formatDateAndTimeAbbreviatedWithWeekday(itemView.getContext(), item.drawDate));
        // The currency text takes its locale from ConfigManager's locale settings, while the date
        // above is formatted from the context alone.
        mTxtPrizePool.setText(FormatUtil.formatMonetaryValueUsingText(itemView.getContext(), item.prizePool, ConfigManager.getInstance().getLocaleSettings().getDefaultLocale()));
        // The countdown receives the close date, not the draw date.
        mCdvClosesIn.setCloseDate(item.closeDate);
    }

}
