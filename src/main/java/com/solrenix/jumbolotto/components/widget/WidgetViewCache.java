/*
 * Keeps the latest RemoteViews built for each widget id in a SparseArray, so they can be re-shown
 * when a refresh fails.
 */
package com.solrenix.jumbolotto.components.widget;

import android.util.SparseArray;
import android.widget.RemoteViews;

public class WidgetViewCache {

    private SparseArray<RemoteViews> views = new SparseArray<>();

    /**
     * Replaces any view already stored for the id.
     */
    public void put(int appWidgetId, RemoteViews remoteViews) {
        views.put(appWidgetId, remoteViews);
    }

    /**
     * Removes every entry whose id is not in the given array; an empty array empties the cache.
     */
    public void removeStale(int[] appWidgetIds) {

        // Walk backwards so removals don't shift the entries still to visit.
        for (int i = views.size() - 1; i >= 0; --i) {

            int appWidgetId = views.keyAt(i);

            boolean found = false;
            for (int id : appWidgetIds) {
                if (appWidgetId == id) {
                    found = true;
                    break;
                }
            }

            if (!found) {
                views.remove(appWidgetId);
            }
        }
    }

    /**
     * Returns null when no view is stored for the id.
     */
    public RemoteViews get(int appWidgetId) {
        return views.get(appWidgetId);
    }
}
