/*
 * Receives widget update calls and passes the widget ids to the injected DrawWidgetUpdater. The
 * updater is injected in the constructor, so it is set before onUpdate runs, and an empty id array
 * is skipped.
 */
package com.solrenix.jumbolotto.components.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import com.solrenix.jumbolotto.di.ComponentHolder;

public class DrawWidgetProvider extends AppWidgetProvider {

    DrawWidgetUpdater updater;

    public DrawWidgetProvider() {
        ComponentHolder.getComponent().inject(this);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
            int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        if (appWidgetIds.length == 0) {
            return;
        }
        updater.updateWidgets(context, appWidgetManager, appWidgetIds);
    }
}
