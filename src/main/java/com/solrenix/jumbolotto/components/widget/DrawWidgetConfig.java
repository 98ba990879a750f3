/*
 * Holds one home-screen widget's settings as an immutable AutoValue object and keeps them in the
 * private SharedPreferences file "DrawWidget". The settings are the lottery id, background,
 * display state and whether customer data may show. Each setting is stored under its key name
 * followed by the widget id, so many widgets share one file. load rebuilds a config from that
 * file; save and saveWithState write every field back.
 */
package com.solrenix.jumbolotto.components.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.solrenix.jumbolotto.au.play.R;

/**
 * Container class for holding Widget configuration.
 */
@AutoValue
public abstract class DrawWidgetConfig {

    /**
     * Plain concatenation, e.g. "LOTTERY_ID" with widget id 7 gives "LOTTERY_ID7".
     */
    private static String keyFor(String key, int appWidgetId) {
        return key + appWidgetId;
    }

    /**
     * Returns null when no lottery id was saved for the widget, and callers skip such widgets.
     * Otherwise a missing background or display state reads as the stored int 0, and customer data
     * defaults to shown.
     */
    @Nullable
    public static DrawWidgetConfig load(Context context, int appWidgetId) {
        SharedPreferences prefs = context.getSharedPreferences("DrawWidget", Context.MODE_PRIVATE);

        String lotteryId = prefs.getString(keyFor("LOTTERY_ID", appWidgetId), null);

        if (lotteryId == null) {
            return null;
        }

        Builder builder = builder();

        builder.setBackground(WidgetBackground.a(prefs.getInt(keyFor("BACKGROUND", appWidgetId), 0)));
        builder.setDisplayState(WidgetDisplayState.a(prefs.getInt(keyFor("DISPLAYSTATE", appWidgetId), 0)));

        builder.setLotteryId(lotteryId);
        builder.setShowCustomerData(prefs.getBoolean(keyFor("SHOW_CUSTOMER_DATA", appWidgetId), true));

        return builder.build();
    }

    public static Builder builder() {
        return new AutoValue_DrawWidgetData.Builder();
    }

    abstract WidgetDisplayState getDisplayState();

    abstract String getLotteryId();

    abstract boolean isShowCustomerData();

    abstract WidgetBackground getBackground();

    /**
     * TRANSPARENT and OPAQUE each have their own drawable; any other value uses the default one.
     */
    @DrawableRes
    public int getBackgroundDrawable() {

        switch (getBackground()) {
            case TRANSPARENT:
                return R.drawable.bg_widget_transparent;
            case OPAQUE:
                return R.drawable.bg_widget_dark;
        }

        return R.drawable.bg_widget_default;
    }

    @SuppressLint("ApplySharedPref")
    public void save(Context context, int appWidgetId) {
        saveWithState(context, appWidgetId, getDisplayState());
    }

    /**
     * Writes every field but takes the display state from the argument. Enums are stored by
     * ordinal, so reordering the constants of WidgetBackground or WidgetDisplayState changes how
     * saved values read back.
     */
    @SuppressLint("ApplySharedPref")
    public void saveWithState(Context context, int appWidgetId, WidgetDisplayState state) {
        SharedPreferences.Editor editor = context.getSharedPreferences("DrawWidget", Context.MODE_PRIVATE).edit();

        editor.putInt(keyFor("BACKGROUND", appWidgetId), getBackground().ordinal());
        editor.putInt(keyFor("DISPLAYSTATE", appWidgetId), state.ordinal());
        editor.putString(keyFor("LOTTERY_ID", appWidgetId), getLotteryId());
        editor.putBoolean(keyFor("SHOW_CUSTOMER_DATA", appWidgetId), isShowCustomerData());

        editor.commit();
    }

    /**
     * AutoValue's build fails if any of the four properties was not set.
     */
    @AutoValue.Builder
    abstract static class Builder {

        abstract Builder setDisplayState(WidgetDisplayState state);

        abstract Builder setLotteryId(String lotteryId);

        abstract Builder setShowCustomerData(boolean show);

        abstract Builder setBackground(WidgetBackground background);

        abstract DrawWidgetConfig build();
    }
}
