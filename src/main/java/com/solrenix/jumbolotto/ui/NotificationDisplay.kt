/*
 * Turns the key/value data of a push message into a system notification. The constructor parses
 * the data into a NotificationModel through fromExtras, passes any attribution data to the
 * attribution manager, and keeps the model for show. show first builds the tap intent and drops
 * the notification if none can be made. It then sets the icon, title, text and an optional replay
 * action, posts the notification under the model's id and records delivery analytics. The
 * notification id and the pending-intent request codes all come from the current clock, through
 * separate calls.
 */
package com.solrenix.jumbolotto.ui

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.solrenix.jumbolotto.MainActivity
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.links.AppLinkModel
import com.solrenix.jumbolotto.components.links.AppLinkSource
import com.solrenix.jumbolotto.di.ComponentHolder
import com.solrenix.jumbolottolibrary.analytics.segment.pushNotificationReceivedFromAttributionData
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil
import com.solrenix.jumbolottolibrary.utils.AttributionData
import com.solrenix.util.misc.LocalizedText
import com.solrenix.util.misc.formatText
import com.solrenix.util.misc.textRes
import org.json.JSONException
import org.json.JSONObject

class NotificationDisplay(private val context: Context, data: Map<String, String>) {
    private val notificationManager: NotificationManager
    private val model: NotificationModel

    init {
        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        model = NotificationModel.fromExtras(data)

        // Attribution is recorded at construction, before show, so it is set even when show later
        // declines to post the notification.
        model.attributionData?.let {
            ComponentHolder.getComponent().attributionManager().setAttribution(it)
        }

        timber.log.Timber.d("Notification data is %s", data)
    }

    private fun createContentIntent(): PendingIntent? {
        // Precedence follows branch order: a deep link wins over the type, so a WinningTicket with
        // a deep link opens that link and needs no ticket id.
        val appLink = when {
            model.deepLink != null -> AppLinkModel.fromUri(AppLinkSource.NOTIFICATION, model.deepLink)
            model.type == NotificationType.UpcomingDraw -> AppLinkModel.createPlayLink(AppLinkSource.NOTIFICATION, model.lotteryId, null)
            model.type == NotificationType.DrawResults -> AppLinkModel.createDrawLink(AppLinkSource.NOTIFICATION, null)
            model.type == NotificationType.WinningTicket -> {
                val ticketId = model.ticketId
                // Returning null here leaves createContentIntent with no intent, and show then
                // posts nothing.
                if (ticketId.isNullOrEmpty()) {
                    timber.log.Timber.w("Ticket ID null or empty")
                    return null
                }
                AppLinkModel.createTicketLink(AppLinkSource.NOTIFICATION, ticketId)
            }
            model.type == NotificationType.Message -> {
                val message = model.message
                if (message.isNullOrEmpty()) {
                    timber.log.Timber.w("Message null or empty")
                    return null
                }
                // The title is resolved to a plain string so the message link can carry it.
                val title = model.title?.resolve(context)?.toString()
                AppLinkModel.createMessageLink(AppLinkSource.NOTIFICATION, message, title)
            }
            else -> return null
        }

        val intent = Intent(context, MainActivity::class.java)
        // The link and the attribution data travel to MainActivity as intent extras under these
        // keys.
        intent.putExtra("ARG_APP_LINK", appLink)
        intent.putExtra("ARG_ATTRIBUTION_DATA", model.attributionData)

        // A fresh request code keeps this PendingIntent from matching one made for an earlier
        // notification, because extras do not count when Android matches PendingIntents.
        val pendingIntent = PendingIntent.getActivity(context, generateRequestId(), intent, 0)

        timber.log.Timber.i("Notification intent will perform action %s", appLink.toString())

        return pendingIntent
    }

    private fun createReplayAction(): NotificationCompat.Action? {
        AnalyticsUtil.segmentTrackPushNotificationTapped(model.attributionData)

        // Only draw results and winning tickets get a replay button, and only when a ticket id is
        // present.
        if (model.type != NotificationType.DrawResults && model.type != NotificationType.WinningTicket) {
            return null
        }

        val ticketId = model.ticketId
        if (ticketId.isNullOrEmpty()) {
            return null
        }

        // Unlike the content intent, this one also carries the notification id.
        val intent = Intent(context, MainActivity::class.java)
            .putExtra("ARG_NOTIFICATION_ID", model.notificationId)
            .putExtra(
                "ARG_APP_LINK",
                AppLinkModel.createTicketReplayLink(AppLinkSource.NOTIFICATION, ticketId)
            )

        // Offset from the content intent's request code, which may come from the same millisecond.
        val pendingIntent = PendingIntent.getActivity(context, generateRequestId() + 1, intent, 0)

        return NotificationCompat.Action(
            R.drawable.ic_play_white_16,
            context.getString(R.string.notification_action_replay_ticket),
            pendingIntent
        )
    }

    private fun trackDelivery() {
        timber.log.Timber.i("Registering analytics for notification")
        // Each type maps to exactly one delivery category, and the when covers every enum value.
        when (model.type) {
            NotificationType.UpcomingDraw -> {
                AnalyticsUtil.trackNotificationDelivery(AnalyticsUtil.NotificationType.PLAY)
            }
            NotificationType.DrawResults -> {
                AnalyticsUtil.trackNotificationDelivery(AnalyticsUtil.NotificationType.DRAW)
            }
            NotificationType.WinningTicket -> {
                AnalyticsUtil.trackNotificationDelivery(AnalyticsUtil.NotificationType.TICKET)
            }
            NotificationType.Message -> {
                AnalyticsUtil.trackNotificationDelivery(AnalyticsUtil.NotificationType.ALERT)
            }
            NotificationType.Unknown -> {
                AnalyticsUtil.trackNotificationDelivery(AnalyticsUtil.NotificationType.UNKNOWN)
            }
        }
    }

    fun show() {
        timber.log.Timber.i("Notification preparing for display")

        val contentIntent = createContentIntent()
        if (contentIntent == null) {
            timber.log.Timber.w("Notification type not supported")
            return
        }

        // The channel was chosen in fromExtras from the parsed type.
        val builder = NotificationCompat.Builder(context, model.notificationChannelId)

        val smallIcon = when (model.type) {
            NotificationType.UpcomingDraw -> R.drawable.ic_notification_upcoming_draw_24
            NotificationType.DrawResults -> R.drawable.ic_notification_draw_result_24
            NotificationType.WinningTicket -> R.drawable.ic_notification_winning_ticket_24
            NotificationType.Message -> R.drawable.ic_notification_message_24
            NotificationType.Unknown -> R.drawable.ic_notification_unknown_24
        }

        builder.setSmallIcon(smallIcon)

        // A title that resolves to empty text leaves the content title unset.
        model.title?.resolve(context)?.let {
            if (it.isNotEmpty()) {
                builder.setContentTitle(it)
            }
        }

        builder.setStyle(NotificationCompat.BigTextStyle().bigText(model.message)) // Allow multiline text

        builder.setDefaults(NotificationCompat.DEFAULT_ALL)
        builder.setContentText(model.message)
        builder.setContentIntent(contentIntent)
        createReplayAction()?.let {
            builder.addAction(it)
        }
        // Tapping the notification dismisses it.
        builder.setAutoCancel(true)

        // Because ids come from the clock, each post normally adds a new notification instead of
        // replacing an earlier one.
        notificationManager.notify(model.notificationId, builder.build())

        // Analytics run only after notify, so notifications that show dropped are not counted.
        trackDelivery()

        AnalyticsUtil.segmentTrackPushNotificationReceived(pushNotificationReceivedFromAttributionData(model.attributionData))
    }

    enum class NotificationType {
        UpcomingDraw,
        DrawResults,
        WinningTicket,
        Message,
        Unknown
    }

    /**
     * Parsed form of the push data: type, notificationId and notificationChannelId always have
     * values, and every other field may be null.
     */
    data class NotificationModel(
        val type: NotificationType,
        val lotteryId: String?,
        val ticketId: String?,
        val deepLink: Uri?,
        val message: String?,
        val title: LocalizedText?,
        private val tab: String?,
        val notificationId: Int,
        val notificationChannelId: String,
        val attributionData: AttributionData?
    ) {
        companion object {
            fun fromExtras(extras: Map<String, String>): NotificationModel {
                var type = NotificationType.Unknown
                // A missing message becomes an empty string, so the isNotEmpty check below works
                // without a null test.
                val message = extras["message"].orEmpty()
                val custom: String? = extras["custom"]
                var lotteryId: String? = null
                var ticketId: String? = null
                var deepLink: Uri? = null
                var tab: String? = null
                // This default attribution stays in place unless the custom JSON is parsed as far
                // as fromJSONObject.
                var attributionData: AttributionData? = AttributionData.defaultDirect("jumbo", "push")

                if (null != custom) {
                    try {
                        val customJson = JSONObject(custom)
                        // If "type" is missing, getString throws and the catch runs, so the type
                        // stays Unknown and every field read from the custom JSON keeps its
                        // default.
                        val typeStr = customJson.getString("type")
                        type = when {
                            // Matching ignores case, so "Draw_Results" and "draw_results" both
                            // give DrawResults.
                            typeStr.equals("upcoming_draw", true) -> NotificationType.UpcomingDraw
                            typeStr.equals("winning_ticket", true) -> NotificationType.WinningTicket
                            typeStr.equals("draw_results", true) -> NotificationType.DrawResults
                            typeStr.equals("message", true) -> NotificationType.Message
                            else -> NotificationType.Unknown
                        }

                        // optString with an empty default means a missing key gives no deep link
                        // instead of throwing.
                        val deepLinkStr = customJson.optString("deep_link", "")
                        if (deepLinkStr.isNotEmpty()) {
                            deepLink = Uri.parse(deepLinkStr)
                        }

                        // ifEmpty maps both a missing key and an empty value to null.
                        lotteryId = customJson.optString("lottery_id", "").ifEmpty { null }
                        ticketId = customJson.optString("ticket_id", "").ifEmpty { null }
                        tab = customJson.optString("tab", "").ifEmpty { null }

                        attributionData = AttributionData.fromJSONObject(customJson, "jumbo", "push")
                    } catch (e: JSONException) {
                        timber.log.Timber.i("Notification problem parsing custom data: %s", custom)
                    }
                } else {
                    // Without custom data, a non-empty message makes the type Message. Otherwise
                    // the type stays Unknown with no deep link, and show drops it because no
                    // content intent can be built.
                    if (message.isNotEmpty()) {
                        type = NotificationType.Message
                    }
                }

                // Each type picks one channel, and Unknown falls back to the alerts channel, for
                // example draw_results goes to draw_alerts.
                val channelId = when (type) {
                    NotificationType.UpcomingDraw, NotificationType.DrawResults -> "draw_alerts"
                    NotificationType.Message -> "alerts"
                    NotificationType.WinningTicket -> "tickets"
                    NotificationType.Unknown -> {
                        timber.log.Timber.w("Falling back to alerts channel for uncategorised notification type")
                        "alerts"
                    }
                }

                val titleText = extras["title"]
                // Only draw and ticket types get a fallback title, so a Message or Unknown push
                // without a title ends up with a null title and show sets none.
                val title = if (titleText.isNullOrEmpty()) {
                    when (type) {
                        NotificationType.UpcomingDraw -> textRes(R.string.notification_fallback_title_upcoming_draw)
                        NotificationType.DrawResults -> textRes(R.string.notification_fallback_title_draw_results)
                        NotificationType.WinningTicket -> textRes(R.string.notification_fallback_title_winning_ticket)
                        else -> null
                    }
                } else {
                    titleText.formatText()
                }

                // This id is taken separately from the request codes that createContentIntent and
                // createReplayAction take later, so the values may differ.
                val notificationId = generateRequestId()

                return NotificationModel(
                    type,
                    lotteryId,
                    ticketId,
                    deepLink,
                    message,
                    title,
                    tab,
                    notificationId,
                    channelId,
                    attributionData
                )
            }
        }
    }

    companion object {
        // Current time in milliseconds truncated to Int, used as request code and notification id
        private fun generateRequestId(): Int {
            // toInt keeps the low 32 bits of the millisecond count, so the value can be negative
            // and repeats about every 49.7 days (2^32 ms).
            return System.currentTimeMillis().toInt()
        }
    }
}
