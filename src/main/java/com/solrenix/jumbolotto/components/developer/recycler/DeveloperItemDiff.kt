/*
 * Diff checks for AnalyticsLogEntryDisplayItem; identity and contents both reduce to equal events,
 * so a matching event is never reported as changed.
 */
package com.solrenix.jumbolotto.components.developer.recycler

fun areContentsTheSame(obj1: AnalyticsLogEntryDisplayItem, obj2: AnalyticsLogEntryDisplayItem): Boolean {
    if (obj1 === obj2) return true
    return obj1.event == obj2.event
}

fun areItemsTheSame(obj1: AnalyticsLogEntryDisplayItem, obj2: AnalyticsLogEntryDisplayItem): Boolean {
    if (obj1 === obj2) return true
    return obj1.event == obj2.event
}
