/*
 * One add-on row in DrawDateView's day list: a title with a "+" and the draw's date, a detail line
 * listing the draw's days plus the caller's text, and a switch. bind stores the draw so the toggle
 * listener can read it back through getDate. setDrawSelected changes the switch silently, while
 * the listener installed by setOnDrawSelected forwards only other changes; both rely on the shared
 * suppressListener flag.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.common.DrawDayFormatter;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.solrenix.services.dto.DrawDayType;

public class DrawDayAddOnView extends LinearLayout {

    public interface OnDrawToggleListener {
        void onDrawToggled(DrawDayAddOnView addOnView, boolean isSelected);
    }

    @BindView(R.id.txtDrawTitle)
    TextView txtDrawTitle;
    @BindView(R.id.txtDrawDetail)
    TextView txtDrawDetail;
    @BindView(R.id.switchDay)
    SwitchCompat switchDay;

    DrawDateView.DrawInfo drawInfo;
    /**
     * True only while setDrawSelected runs; checked-change callbacks that arrive during that time
     * are dropped.
     */
    boolean suppressListener = false;

    public DrawDayAddOnView(Context context) {
        // This is the constructor DrawDateView uses when it creates rows in code; attrs is null.
        this(context, null);
    }

    public DrawDayAddOnView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawDayAddOnView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.view_draw_date_add_on_day, this, true);

        // In the layout preview the fields stay unbound, so bind must not be called there.
        if (!isInEditMode()) {
            ButterKnife.bind(this);
        }
    }

    public void bind(DrawDateView.DrawInfo drawInfo, String detailText) {
        this.drawInfo = drawInfo;
        // The title is "+ " followed by the long full-day date of the draw.
        this.txtDrawTitle.setText(String.format("+ %s", FormatUtil.formatDateLongFullDay(getContext(), drawInfo.getDate())));
        this.txtDrawDetail.setText(String.format("%s %s",
                DrawDayFormatter.formatDaysOxford(getResources(), DrawDayType.daysFromNullableBitmask(drawInfo.getDayValue())),
                detailText));
    }

    public DrawDateView.DrawInfo getDate() {
        return this.drawInfo;
    }

    /**
     * This works because setChecked calls the change listener synchronously, before the flag is
     * reset on the next line.
     */
    public void setDrawSelected(boolean selected) {
        suppressListener = true;
        switchDay.setChecked(selected);
        suppressListener = false;
    }

    public void setOnDrawSelected(OnDrawToggleListener listener) {
        // Replaces any earlier listener. The given listener is captured and called on every
        // unsuppressed change, so it must not be null.
        switchDay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!suppressListener) {
                    listener.onDrawToggled(DrawDayAddOnView.this, isChecked);
                }
            }
        });
    }
}
