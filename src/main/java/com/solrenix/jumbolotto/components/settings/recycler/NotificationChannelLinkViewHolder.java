/*
 * Row for one notification channel. bind shows the channel name and an enabled or disabled label
 * from its importance. A tap on the whole row opens that channel's system settings through
 * NotificationChannelHelper.
 */
package com.solrenix.jumbolotto.components.settings.recycler;

import android.app.NotificationManager;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;

public class NotificationChannelLinkViewHolder extends ButterKnifeViewHolder {
    /**
     * The layout resource id doubles as the view type, which the fragment's spacing filters
     * exclude.
     */
    public static final int VIEW_TYPE = R.layout.view_holder_notification_channel_link;

    /**
     * Null until the first bind, so a tap on an unbound row does nothing; each bind overwrites it
     * when the holder is recycled.
     */
    String channelId = null;

    @BindView(R.id.txtChannelName)
    TextView mTxtChannelName;

    @BindView(R.id.txtEnabled)
    TextView mTxtEnabled;

    @BindView(R.id.txtOpen)
    TextView mTxtOpen;

    public NotificationChannelLinkViewHolder(final View itemView) {
        super(itemView);
        View.OnClickListener navigationListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (channelId != null) {
                    com.solrenix.jumbolotto.utils.notification.NotificationChannelHelper.openChannelSettings(itemView.getContext(), channelId);
                }
            }
        };
        itemView.setOnClickListener(navigationListener);
    }

    void bind(NotificationChannelLinkDisplayItem displayItem) {
        this.channelId = displayItem.channel.getChannelId();
        mTxtChannelName.setText(displayItem.channel.getChannelNameRes());
        // A channel reported at IMPORTANCE_MIN or above shows the enabled label in shade_2. A
        // blocked channel at IMPORTANCE_NONE, which Android defines below MIN, shows the disabled
        // label in warning colour.
        if (displayItem.channel.isImportanceAtLeast(NotificationManager.IMPORTANCE_MIN)) {
            mTxtEnabled.setText(R.string.notification_setting_channel_status_enabled);
            mTxtEnabled.setTextColor(ContextCompat.getColor(mTxtEnabled.getContext(), R.color.shade_2));
        } else {
            mTxtEnabled.setText(R.string.notification_setting_channel_status_disabled);
            mTxtEnabled.setTextColor(ContextCompat.getColor(mTxtEnabled.getContext(), R.color.text_warning));
        }
    }

}
