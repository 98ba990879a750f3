/*
 * A ticket-creation row made of an autoplay switch and a title. The constructor inflates
 * view_autoplay_toggle into this view and looks up the switch, the title and the surrounding
 * layout once. Tapping anywhere on that layout flips the switch, which also fires any listener set
 * through setOnAutoplayToggleListener. setAlwaysAutoplayed hides the switch and stops the row
 * taking clicks, without changing the checked state.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.PluralsRes;
import androidx.appcompat.widget.SwitchCompat;

import com.solrenix.jumbolotto.au.play.R;

public class AutoplayToggleView extends BaseTicketView {
    private final SwitchCompat switchAutoplay;
    private final TextView titleView;
    private final ViewGroup autoplayLayout;

    public AutoplayToggleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoplayToggleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // attachToRoot is true, so the inflated children become children of this view and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_autoplay_toggle, this, true);

        switchAutoplay = findViewById(R.id.chkAutoplay);
        titleView = findViewById(R.id.txtTitle);
        autoplayLayout = findViewById(R.id.autoplayToggleLayout);
        // The whole row acts as the toggle, not just the switch thumb.
        autoplayLayout.setOnClickListener(view -> this.toggleChecked(view));
    }

    private void toggleChecked(View view) {
        // A real change of state makes the switch fire its OnCheckedChangeListener, so row taps
        // reach the same listener as direct taps on the switch.
        switchAutoplay.setChecked(!switchAutoplay.isChecked());
    }

    public boolean isChecked() {
        return switchAutoplay.isChecked();
    }

    /**
     * When value is true the switch is GONE and the row takes neither clicks nor focus, but
     * isChecked still returns whatever state the switch held.
     */
    public void setAlwaysAutoplayed(boolean value) {
        switchAutoplay.setVisibility(value ? GONE : VISIBLE);
        autoplayLayout.setClickable(!value);
        autoplayLayout.setFocusable(!value);
    }

    public void setChecked(boolean checked) {
        switchAutoplay.setChecked(checked);
    }

    public void setOnAutoplayToggleListener(CompoundButton.OnCheckedChangeListener listener) {
        switchAutoplay.setOnCheckedChangeListener(listener);
    }

    public void setTitleDrawPeriodName(@PluralsRes int id) {
        // Quantity 1 selects the singular form of the given plural resource, which is then
        // inserted into the autoplay title format string.
        titleView.setText(getResources().getString(R.string.ticket_creation_duration_autoplay_title,
                getResources().getQuantityString(id, 1)));
    }
}
