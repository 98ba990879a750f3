/*
 * Row summarising one lottery's alerts. bind loads the logo from the first alert's branding and
 * writes a comma-separated list of the active alert kinds. A tap hands the bound alerts to the
 * click listener. Besides the view, the constructor takes two providers and the listener, so
 * holders are made through createFactory.
 */
package com.solrenix.jumbolotto.components.settings.recycler;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.config.ConfigManager;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;
import com.solrenix.services.dto.AlertDTO;
import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.util.recyclerview.displayitem.ViewTypes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NotificationSettingViewHolder extends ButterKnifeViewHolder {
    public static final int VIEW_TYPE = R.layout.view_holder_notification_setting;

    /**
     * Held as providers and resolved with get() on each bind that has at least one alert.
     */
    javax.inject.Provider<BrandingManager> lotteryProvider;
    javax.inject.Provider<ImageLoader> imageLoaderProvider;

    /**
     * Null until bind, and the click handler ignores taps while it is null.
     */
    List<AlertDTO> alerts = null;

    @BindView(R.id.image_lottery_logo)
    ImageView lotteryLogo;

    @BindView(R.id.txtContent)
    TextView txtContent;

    public NotificationSettingViewHolder(final View itemView, javax.inject.Provider<BrandingManager> lotteryProvider, javax.inject.Provider<ImageLoader> imageLoaderProvider, OnSettingClickListener listener) {
        super(itemView);
        this.lotteryProvider = lotteryProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        View.OnClickListener navigationListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null && alerts != null) {
                    listener.onSettingClick(NotificationSettingViewHolder.this, alerts);
                }
            }
        };
        itemView.setOnClickListener(navigationListener);
    }

    /**
     * Every holder the returned factory creates shares the same providers and listener.
     */
    public static ViewTypes.ViewHolderFactory<NotificationSettingViewHolder> createFactory(javax.inject.Provider<BrandingManager> lotteryProvider, javax.inject.Provider<ImageLoader> imageLoaderProvider, OnSettingClickListener listener) {
        return new ViewTypes.ViewHolderFactory<NotificationSettingViewHolder>() {
            @Override
            protected NotificationSettingViewHolder createHolder(View view) {
                return new NotificationSettingViewHolder(view, lotteryProvider, imageLoaderProvider, listener);
            }
        };
    }

    /**
     * A null list is treated as empty, and an empty list loads no logo. The logo comes from the
     * first alert's lottery id, so the list should hold a single lottery, as the fragment's
     * grouping by lottery id provides.
     */
    public void bind(List<AlertDTO> displayItem) {
        if (displayItem == null) {
            displayItem = Collections.emptyList();
        }
        this.alerts = displayItem;
        Context context = itemView.getContext();

        if (alerts.size() > 0) {
            BrandTheme brand = lotteryProvider.get().getBranding(alerts.get(0).getLottery().getId());
            imageLoaderProvider.get().loadLogoImage(brand, lotteryLogo);
        }


        // Get all alert settings
        List<String> alertNames = new ArrayList<>();
        // Inactive alerts and alerts without a type add nothing; an unrecognised type is logged as
        // a warning and adds nothing either.
        for (AlertDTO alert : displayItem) {
            if (!alert.isActive()) {
                continue;
            }
            if (alert.getType() != null) {
                switch (alert.getType()) {
                    case DrawResults:
                        alertNames.add(context.getString(R.string.notification_setting_alert_setting_game));
                        break;
                    case JackpotResults:
                        // A missing or zero minimum uses the plain jackpot label. Any other value
                        // is formatted as a short money amount in the configured default locale
                        // and inserted into the jackpot-over string.
                        if (alert.getMinimumAmount() == null || alert.getMinimumAmount().doubleValue() == 0.0) {
                            alertNames.add(context.getString(R.string.notification_setting_alert_setting_jackpot_min));
                        } else {
                            MonetaryAmountDTO dto = MonetaryAmountDTO.fromDouble(alert.getMinimumAmount());
                            alertNames.add(
                                    context.getString(R.string.notification_setting_alert_setting_jackpot_over,
                                            FormatUtil.formatMonetaryValueUsingTextShort(
                                                    itemView.getContext(),
                                                    dto,
                                                    ConfigManager.getInstance().getLocaleSettings().getDefaultLocale(),
                                                    true,
                                                    false)
                                    )
                            );
                        }
                        break;
                    case TicketResults:
                        alertNames.add(context.getString(R.string.notification_setting_alert_setting_ticket));
                        break;
                    default:
                        timber.log.Timber.w("Unrecognized type %s", alert.getType());
                }
            }
        }
        // Active DrawResults and TicketResults alerts give the game and ticket labels joined by ",
        // "; with nothing listed, the none label is shown instead.
        if (alertNames.size() > 0) {
            txtContent.setText(TextUtils.join(", ", alertNames));
        } else {
            txtContent.setText(context.getString(R.string.notification_setting_alert_setting_none));
        }
    }

    /**
     * Called with the holder and its bound alerts; the fragment's adapter drops the holder and
     * forwards only the alerts.
     */
    public interface OnSettingClickListener {
        void onSettingClick(NotificationSettingViewHolder notificationSettingViewHolder, List<AlertDTO> alerts);
    }
}
