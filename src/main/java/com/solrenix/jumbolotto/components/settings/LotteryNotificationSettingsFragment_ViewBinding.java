/*
 * Binds the fragment's view fields to views found by id in the inflated layout, and clears them
 * again through unbind. The constructor looks up fourteen views under source and writes each into
 * the matching fragment field. unbind nulls the same fields and can run only once per binding.
 */
package com.solrenix.jumbolotto.components.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.ui.NotificationJackpotThresholdsView;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;

public class LotteryNotificationSettingsFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment. It is null after unbind, which is how a second unbind is detected.
     */
    private LotteryNotificationSettingsFragment target;

    public LotteryNotificationSettingsFragment_ViewBinding(LotteryNotificationSettingsFragment target, View source) {
        this.target = target;

        // Each lookup is required: Utils throws when the id is missing or the view has another
        // type, naming the field in the message.
        target.loadingCover = Utils.findRequiredViewAsType(source, R.id.loadingCover, "field 'loadingCover'", LoadingCoverLayout.class);
        target.logoImageView = Utils.findRequiredViewAsType(source, R.id.notification_lottery_logo, "field 'logoImageView'", ImageView.class);
        target.drawResultsLabelTextView = Utils.findRequiredViewAsType(source, R.id.txtDrawResultsLabel, "field 'drawResultsLabelTextView'", TextView.class);
        target.drawResultsSwitch = Utils.findRequiredViewAsType(source, R.id.switchDrawResults, "field 'drawResultsSwitch'", SwitchCompat.class);
        target.ticketsLabelTextView = Utils.findRequiredViewAsType(source, R.id.txtTicketsLabel, "field 'ticketsLabelTextView'", TextView.class);
        target.ticketsSwitch = Utils.findRequiredViewAsType(source, R.id.switchTickets, "field 'ticketsSwitch'", SwitchCompat.class);
        target.jackpotsLabelTextView = Utils.findRequiredViewAsType(source, R.id.txtJackpotsLabel, "field 'jackpotsLabelTextView'", TextView.class);
        target.jackpotsSwitch = Utils.findRequiredViewAsType(source, R.id.switchJackpots, "field 'jackpotsSwitch'", SwitchCompat.class);
        target.thresholdsTitleTextView = Utils.findRequiredViewAsType(source, R.id.txtThresholdsTitle, "field 'thresholdsTitleTextView'", TextView.class);
        // The frames and divider are only used for visibility, so they are bound as plain View
        // with no type check.
        target.drawResultsFrame = Utils.findRequiredView(source, R.id.frameDrawResults, "field 'drawResultsFrame'");
        target.ticketsFrame = Utils.findRequiredView(source, R.id.frameTickets, "field 'ticketsFrame'");
        target.jackpotsFrame = Utils.findRequiredView(source, R.id.frameJackpots, "field 'jackpotsFrame'");
        target.thresholdsDivider = Utils.findRequiredView(source, R.id.thresholdsDivider, "field 'thresholdsDivider'");
        target.thresholdsView = Utils.findRequiredViewAsType(source, R.id.thresholdsView, "field 'thresholdsView'",
                NotificationJackpotThresholdsView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field cleared before the views are released, so
        // a repeated call throws IllegalStateException instead of nulling twice.
        LotteryNotificationSettingsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the old view tree.
        target.loadingCover = null;
        target.logoImageView = null;
        target.drawResultsLabelTextView = null;
        target.drawResultsSwitch = null;
        target.ticketsLabelTextView = null;
        target.ticketsSwitch = null;
        target.jackpotsLabelTextView = null;
        target.jackpotsSwitch = null;
        target.thresholdsTitleTextView = null;
        target.drawResultsFrame = null;
        target.ticketsFrame = null;
        target.jackpotsFrame = null;
        target.thresholdsDivider = null;
        target.thresholdsView = null;
    }
}
