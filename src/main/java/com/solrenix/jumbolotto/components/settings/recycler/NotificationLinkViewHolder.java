/*
 * Row linking to this app's system notification settings. bind shows a check or a warning
 * depending on the enabled flag. A tap anywhere on the row launches the settings screen.
 */
package com.solrenix.jumbolotto.components.settings.recycler;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;
import com.solrenix.jumbolottolibrary.utils.ImageUtil;

public class NotificationLinkViewHolder extends ButterKnifeViewHolder {
    public static final int VIEW_TYPE = R.layout.view_holder_notification_link;

    /**
     * Taken once from the item view; used for strings, colours and starting the settings activity.
     */
    Context context;

    @BindView(R.id.notificationWarningIcon)
    ImageView mWarningIcon;
    @BindView(R.id.notificationPrompt)
    TextView mPromptText;

    private boolean enabled;

    public NotificationLinkViewHolder(final View itemView) {
        super(itemView);

        this.context = itemView.getContext();
        View.OnClickListener navigationListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Redirect notification handling over to the settings
                Intent intent = new Intent();
                // "app_package" and "app_uid" are the extras system settings read before Android
                // 8, and EXTRA_APP_PACKAGE the one read from Android 8 on. Sending all three lets
                // one intent work on either.
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);

                intent.putExtra("app_package", context.getPackageName());
                intent.putExtra("app_uid", context.getApplicationInfo().uid);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());

                context.startActivity(intent);
            }
        };
        itemView.setOnClickListener(navigationListener);
    }

    public void bind(NotificationLinkDisplayItem displayItem) {
        this.enabled = displayItem.enabled;

        // Enabled shows the enabled message with a check tinted text_positive; disabled shows the
        // warning message with a warning icon tinted text_caution.
        if (enabled) {
            mPromptText.setText(context.getString(R.string.notification_setting_enabled_message));
            mWarningIcon.setImageDrawable(ImageUtil.getColoredDrawable(context, R.drawable.ic_yes_24, ContextCompat.getColor(context, R.color.text_positive)));
        } else {
            mPromptText.setText(context.getString(R.string.notification_setting_disabled_warning));
            mWarningIcon.setImageDrawable(ImageUtil.getColoredDrawable(context, R.drawable.ic_warning_24, ContextCompat.getColor(context, R.color.text_caution)));
        }
    }
}
