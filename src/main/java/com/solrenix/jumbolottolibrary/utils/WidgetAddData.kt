/*
 * Parameter map with widget name and lottery id; the name may be null, hence nullable values.
 */
package com.solrenix.jumbolottolibrary.utils

class WidgetAddData internal constructor(widgetName: String?, lotteryId: String) :
    HashMap<String, String?>() {

    init {
        put(AnalyticsUtil.Parameter.WIDGET_NAME.toString(), widgetName)
        put(AnalyticsUtil.Parameter.LOTTERY_ID.toString(), lotteryId)
    }
}
