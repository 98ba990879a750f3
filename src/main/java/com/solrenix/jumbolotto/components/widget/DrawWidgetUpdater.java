/*
 * Drives the draw widgets. For each configured widget it shows a loading view and fetches the
 * latest past draw for the saved lottery. Then, on the main thread, it replaces that view with
 * results, an upcoming-draw offer or an error. Each built view is kept in the view cache so a
 * later failed refresh can re-show it. Each step saves the widget's new display state through its
 * config. The view cache is injected after construction and must be set before any update runs.
 */
package com.solrenix.jumbolotto.components.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import app.api.JumboApi;
import app.core.ui.view.ViewBitmaps;

import bolts.Task;

import com.solrenix.jumbolotto.MainActivity;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.links.AppLinkModel;
import com.solrenix.jumbolotto.components.links.AppLinkSource;
import com.solrenix.jumbolotto.module.LotteryView;
import com.solrenix.jumbolotto.ui.OrderDisplayStatus;
import com.solrenix.jumbolotto.ui.ticket.OrderDisplayHelper;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.components.subvariant.SubvariantManager;
import com.solrenix.jumbolottolibrary.ui.productoffer.UpcomingDrawDisplayInfo;
import com.solrenix.jumbolottolibrary.utils.AttributionData;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.solrenix.logos.base.LotteryLookup;
import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.DrawDTO;
import com.solrenix.services.dto.Lottery;
import com.solrenix.services.dto.ProductOfferDTO;
import com.solrenix.services.dto.ProductOfferLotteryTicketDTO;
import com.solrenix.services.dto.ProductType;
import com.solrenix.services.result.DrawListResult;
import com.solrenix.services.result.ProductOffersResult;
import com.solrenix.util.async.handler.HandlerExecutor;
import com.solrenix.util.networking.retrofit.tasks.TaskResult;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.LocalDateTime;

public class DrawWidgetUpdater {

    private JumboApi client;
    private BrandingManager lotteryService;
    private SubvariantManager subvariantManager;
    private SessionManager sessionManager;
    private final UpcomingDrawDisplayInfo.DisplayInfoFactory displayInfo;
    private final LotteryLookup logos;
    /**
     * Created on first use by getPicasso and reused for every jackpot image load.
     */
    private Picasso picasso = null;

    /**
     * Set by injection after the constructor runs; showError falls back on the views stored here.
     */
    @Inject
    WidgetViewCache viewCache;

    public DrawWidgetUpdater(JumboApi client, BrandingManager lotteryService, SubvariantManager subvariantManager, SessionManager sessionManager, UpcomingDrawDisplayInfo.DisplayInfoFactory displayInfo, LotteryLookup logos) {
        this.client = client;
        this.lotteryService = lotteryService;
        this.subvariantManager = subvariantManager;
        this.sessionManager = sessionManager;
        this.displayInfo = displayInfo;
        this.logos = logos;
    }

    /**
     * Uses the detailed layout only when the draw carries customer data and the config allows
     * showing it, otherwise the anonymous layout. Tapping opens MainActivity with a link to this
     * lottery and draw number.
     */
    private RemoteViews createResultsViews(DrawWidgetConfig config, int appWidgetId, Context context, BrandTheme brandTheme, DrawDTO draw) {
        RemoteViews views;
        boolean hasCustomerData = draw.getCustomerData() != null;

        if (hasCustomerData && config.isShowCustomerData()) {
            views = new RemoteViews(context.getPackageName(), R.layout.widget_draw_results);
        } else {
            views = new RemoteViews(context.getPackageName(), R.layout.widget_draw_results_anon);
        }
        views.setInt(R.id.container_widget, "setBackgroundResource", config.getBackgroundDrawable());

        // Set launch intent.
        Intent configIntent = new Intent(context, MainActivity.class);
        configIntent.putExtra("ARG_APP_LINK", AppLinkModel.createDrawLinkFromPair(AppLinkSource.URI, draw.getLotteryDTO().getId(), draw.getNumber()));
        configIntent.putExtra("ARG_ATTRIBUTION_DATA", attributionData());
        // The request code is the widget id plus 600, e.g. widget 12 uses 612, so each widget gets
        // its own pending intent. FLAG_UPDATE_CURRENT replaces the extras of an existing matching
        // one.
        PendingIntent configPendingIntent = PendingIntent.getActivity(context, appWidgetId + 600, configIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.container_widget, configPendingIntent);

        // Set logo image.
        final Integer logoResId = logos.lookupIndex(brandTheme.getName(), subvariantManager.getBrandingRegion());
        // A null bitmap clears the logo image when no resource is found for the brand and region.
        if (logoResId != null) {
            views.setImageViewResource(R.id.imgWidgetLogo, logoResId);
        } else {
            views.setImageViewBitmap(R.id.imgWidgetLogo, null);
        }

        // Set draw container.
        Lottery lottery = Lottery.fromCode(brandTheme.getName());
        // RemoteViews cannot carry a custom view. So the number set is built as a normal view,
        // measured with UNSPECIFIED specs to take its natural size, laid out to that size and
        // drawn into a bitmap.
        View content = LotteryView.forLottery(lottery).getDrawNumberSetView(context, brandTheme, draw, false);
        content.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        views.setImageViewBitmap(R.id.imgDrawContainer, ViewBitmaps.fromView(content));

        // Set draw text.
        views.setTextViewText(R.id.txtWidgetDrawInfo, context.getString(R.string.widget_draw_info, draw.getNumber(), FormatUtil.formatDateMediumDayMonth(context, draw.getDrawDate())));

        // Set ticket information.
        if (hasCustomerData) {
            // Ticket info is filled whenever customer data exists; the plural string picks its
            // form from the order count.
            int ticketCount = draw.getCustomerData().getOrderCount();
            String ticketWinText = context.getResources().getQuantityString(R.plurals.widget_draw_ticket_count, ticketCount, ticketCount);

            // This default text stays unless every order is loaded. For example, an order count of
            // 3 with only 2 orders present keeps it, and a count of 0 always does.
            CharSequence ticketStatus = context.getString(R.string.widget_ticket_info_view_results);

            boolean haveAllResults = ticketCount > 0 && draw.getCustomerData().getOrderCount() == draw.getCustomerData().getOrders().size();

            if (haveAllResults) {
                OrderDisplayStatus status = OrderDisplayStatus.fromOrders(draw.getCustomerData().getOrders());

                // Only Pending, Win and NoWin replace the text; any other status keeps the
                // default.
                switch (status) {
                    case Pending:
                        ticketStatus = context.getString(R.string.widget_ticket_info_results_pending);
                        break;
                    case Win:
                        ticketStatus = OrderDisplayHelper.getPrizeSummary(context.getResources(), draw.getCustomerData().getOrders(), false);
                        break;
                    case NoWin:
                        ticketStatus = context.getString(R.string.widget_ticket_info_no_win);
                        break;
                }
            }

            views.setTextViewText(R.id.txtTicketInfo, context.getString(R.string.widget_ticket_info, ticketWinText, ticketStatus));

            // The saved state records whether customer data was present, which showError checks
            // before reusing the cached view.
            config.saveWithState(context, appWidgetId, WidgetDisplayState.CUSTOMER_DATA_DISPLAY);
        } else {
            config.saveWithState(context, appWidgetId, WidgetDisplayState.ANON_DISPLAY);
        }

        return views;
    }

    /**
     * Plain message view used for both the loading and the error state; callers add any tap
     * action.
     */
    private RemoteViews createLoadingViews(DrawWidgetConfig config, Context context, CharSequence message) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_draw_loading);
        views.setInt(R.id.container_widget, "setBackgroundResource", config.getBackgroundDrawable());
        views.setTextViewText(R.id.txtWidgetInfo, message);
        return views;
    }

    /**
     * Tapping opens MainActivity with a play link for the configured lottery. The text comes from
     * the offer's draw close info.
     */
    private RemoteViews createUpcomingViews(DrawWidgetConfig config, int appWidgetId, Context context, BrandTheme brandTheme, ProductOfferLotteryTicketDTO productOffer) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_draw_upcoming);
        views.setInt(R.id.container_widget, "setBackgroundResource", config.getBackgroundDrawable());

        // Set launch intent.
        Intent configIntent = new Intent(context, MainActivity.class);
        configIntent.putExtra("ARG_APP_LINK", AppLinkModel.createPlayLink(AppLinkSource.URI, config.getLotteryId(), null));
        configIntent.putExtra("ARG_ATTRIBUTION_DATA", attributionData());
        PendingIntent configPendingIntent = PendingIntent.getActivity(context, appWidgetId + 600, configIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.container_widget, configPendingIntent);

        // Set logo image.
        final Integer logoResId = logos.lookupIndex(brandTheme.getName(), subvariantManager.getBrandingRegion());
        if (logoResId != null) {
            views.setImageViewResource(R.id.imgWidgetLogo, logoResId);
        } else {
            views.setImageViewBitmap(R.id.imgWidgetLogo, null);
        }

        views.setTextViewText(R.id.txtWidgetDrawInfo, displayInfo.createForProductOffer(context, productOffer, null, UpcomingDrawDisplayInfo.DrawDisplayContext.PLAY_CARD).getDrawCloseInfo());

        // If jackpot image available then use that.
        if (productOffer.getDrawDates() != null && productOffer.getDrawDates().size() > 0 && productOffer.getDrawDates().get(0).getJackpotImage() != null) {
            // Only the first draw date's jackpot image is used. Picasso loads it asynchronously
            // and pushes it into this widget id through the app widget manager once loaded.
            getPicasso(context).load(productOffer.getDrawDates().get(0).getJackpotImage().getImageUrl()).into(views, R.id.imgLotteryPrize, new int[] { appWidgetId });
        }

        // Upcoming views never show customer data, so the state is saved as anonymous.
        config.saveWithState(context, appWidgetId, WidgetDisplayState.ANON_DISPLAY);

        return views;
    }

    /**
     * Signed-in users get the customer variant of the past-draws call, which supplies the customer
     * data the results view reads. Both variants run in the background, and the caller continues
     * on the main executor.
     */
    private Task<TaskResult<DrawListResult>> fetchDraws(String lotteryId) {
        boolean signedIn = sessionManager.isLoggedIn();

        if (signedIn) {
            return client.getCustomerPastDraws(lotteryId, 0L, true, 1).preferCache().background();
        } else {
            return client.getPastDraws(lotteryId, 0L, 1).preferCache().background();
        }
    }

    private AttributionData attributionData() {
        return AttributionData.defaultDirect("draw_widget", null);
    }

    /**
     * Builds one Picasso instance with ARGB_8888 bitmaps on the first call and returns it on later
     * calls.
     */
    private Picasso getPicasso(Context context) {

        if (picasso == null) {
            Picasso.Builder builder = new Picasso.Builder(context);
            builder.defaultBitmapConfig(Bitmap.Config.ARGB_8888);
            picasso = builder.build();
        }

        return picasso;
    }

    /**
     * A cancelled or faulted task, or a null or empty draw list, goes to showError. Otherwise only
     * the first draw is used, with branding looked up by lottery id. Returns null because the
     * continuation's result is discarded.
     */
    private Void onDrawsLoaded(DrawWidgetConfig config, AppWidgetManager appWidgetManager, int appWidgetId, Context context, String lotteryId, Task<TaskResult<DrawListResult>> drawsTask) {

        if (drawsTask.isCancelled() || drawsTask.isFaulted()) {
            showError(config, appWidgetManager, appWidgetId, context);
        } else {
            DrawListResult draws = drawsTask.getResult().getValue();
            List<DrawDTO> result = draws.getResult();
            if (result != null && result.size() > 0) {
                BrandTheme theme = lotteryService.getBranding(lotteryId);
                updateWithDraw(config, appWidgetManager, appWidgetId, context, theme, result.get(0));
            } else {
                showError(config, appWidgetManager, appWidgetId, context);
            }
        }

        return null;
    }

    /**
     * Failures go to showError. When the lottery id has no offer, or its offer is not a lottery
     * ticket, no view is pushed here.
     */
    private Void onProductOffersLoaded(DrawWidgetConfig config, AppWidgetManager appWidgetManager, int appWidgetId, Context context, BrandTheme brandTheme, Task<TaskResult<ProductOffersResult>> productOffersTask) {

        if (productOffersTask.isFaulted() || productOffersTask.isCancelled()) {
            showError(config, appWidgetManager, appWidgetId, context);
        } else {
            ProductOffersResult productOffers = productOffersTask.getResult().getValue();
            ProductOfferDTO productOfferDTO = productOffers.findOfferByCode(config.getLotteryId());


            if (productOfferDTO != null && productOfferDTO.getProductType().equals(ProductType.LotteryTicket)) {
                RemoteViews views = createUpcomingViews(config, appWidgetId, context, brandTheme, productOfferDTO.asLotteryTicket());
                viewCache.put(appWidgetId, views);
                appWidgetManager.updateAppWidget(appWidgetId, views);
            }
        }

        return null;
    }

    /**
     * Results are shown while the current local time is before three days after the draw date. For
     * example, a draw at 8pm on day 1 shows results until 8pm on day 4. A null draw date takes the
     * offer path, whose fetch continues on the main executor.
     */
    private void updateWithDraw(DrawWidgetConfig config, AppWidgetManager appWidgetManager, int appWidgetId, Context context, BrandTheme brandTheme, DrawDTO draw) {

        RemoteViews views;

        // If it has finished, then show the results.
        if (draw.getDrawDate() != null && LocalDateTime.now().isBefore(LocalDateTime.fromDateFields(draw.getDrawDate()).plusDays(3))) {
            views = createResultsViews(config, appWidgetId, context, brandTheme, draw);
            viewCache.put(appWidgetId, views);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        } else {
            // For now we assume all products are AU!
            // If it hasn't finished, then we need to show the product info instead.
            client.getPricingProductOffers("australia_nsw").preferCache().background()
                    .continueWith((Task<TaskResult<ProductOffersResult>> task) -> onProductOffersLoaded(config, appWidgetManager, appWidgetId, context, brandTheme, task), HandlerExecutor.getMainExecutor());
        }
    }

    /**
     * Reuses the cached view when one exists, unless the previous state was customer-data display
     * and the user is now signed out. In that case, or with nothing cached, it shows an error
     * message and saves ERROR_MESSAGE. The state checked is the one loaded at the start of the
     * update, before showLoading saved LOADING_MESSAGE.
     */
    private void showError(DrawWidgetConfig config, AppWidgetManager appWidgetManager, int appWidgetId, Context context) {
        if ((config.getDisplayState() != WidgetDisplayState.CUSTOMER_DATA_DISPLAY || sessionManager.isLoggedIn()) && viewCache.get(appWidgetId) != null) {
            appWidgetManager.updateAppWidget(appWidgetId, viewCache.get(appWidgetId));
        } else {
            RemoteViews views = createLoadingViews(config, context, context.getString(R.string.widget_loading_error));
            config.saveWithState(context, appWidgetId, WidgetDisplayState.ERROR_MESSAGE);

            // Tapping the error view sends an update broadcast for just this widget to
            // DrawWidgetProvider.
            Intent retryIntent = new Intent(context, DrawWidgetProvider.class);
            retryIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            retryIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] { appWidgetId });
            PendingIntent retryPendingIntent = PendingIntent.getBroadcast(context, appWidgetId + 600, retryIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            views.setOnClickPendingIntent(R.id.container_widget, retryPendingIntent);

            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    /**
     * Pushes the loading message at once and records LOADING_MESSAGE as the saved state.
     */
    private void showLoading(DrawWidgetConfig config, AppWidgetManager appWidgetManager, int appWidgetId, Context context) {
        appWidgetManager.updateAppWidget(appWidgetId, createLoadingViews(config, context, context.getString(R.string.widget_loading_text)));
        config.saveWithState(context, appWidgetId, WidgetDisplayState.LOADING_MESSAGE);
    }

    /**
     * Covers every placed widget of DrawWidgetProvider and does nothing when none are placed.
     */
    public void updateAll(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, DrawWidgetProvider.class));

        if (appWidgetIds.length > 0) {
            updateWidgets(context, appWidgetManager, appWidgetIds);
        }
    }

    /**
     * Starts one asynchronous refresh per widget id; ids without a saved lottery id are skipped
     * and left unchanged. Each widget shows loading before its fetch begins, and the fetched view
     * replaces it later on the main thread.
     */
    public void updateWidgets(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        // Bomb out early if no widgets to update.
        if (appWidgetIds.length == 0) {
            return;
        }

        for (int appWidgetId : appWidgetIds) {
            DrawWidgetConfig config = DrawWidgetConfig.load(context, appWidgetId);

            // Check if it's worth running.
            if (config != null) {
                showLoading(config, appWidgetManager, appWidgetId, context);
                final String lotteryId = config.getLotteryId();
                Task<TaskResult<DrawListResult>> drawsTask = fetchDraws(lotteryId);
                drawsTask.continueWith((Task<TaskResult<DrawListResult>> task) -> onDrawsLoaded(config, appWidgetManager, appWidgetId, context, lotteryId, task), HandlerExecutor.getMainExecutor());
            }
        }

        // Drops cached views for widget ids no longer placed. This runs once the fetches have
        // started, without waiting for them.
        viewCache.removeStale(appWidgetManager.getAppWidgetIds(new ComponentName(context, DrawWidgetProvider.class)));
    }
}
