/*
 * Responds to clicks on generic placement views. An action first tries the app-link URL through
 * the app-link handler. If that URL is absent or not handled, it opens the fallback URL in an
 * external viewer, but only when some activity can resolve it. A dismiss passes its id to the view
 * model.
 */
package com.solrenix.jumbolotto.components.placements.recycler;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.solrenix.jumbolotto.components.links.AppLinkHandler;
import com.solrenix.jumbolotto.components.links.AppLinkModel;
import com.solrenix.jumbolotto.components.links.AppLinkSource;
import com.solrenix.jumbolotto.components.placements.PlacementViewModel;
import com.solrenix.jumbolotto.ui.placements.GenericPlacementView;
import com.solrenix.jumbolottolibrary.analytics.segment.ProductSource;

import app.intent.IntentUtils;
import javax.inject.Provider;

public class PlacementActionHandler implements GenericPlacementView.GenericPlacementListener {

    private final Activity activity;

    /**
     * A Provider, so the handler is fetched on each click rather than at construction.
     */
    private final Provider<AppLinkHandler> appLinkHandler;

    private final PlacementViewModel viewModel;

    public PlacementActionHandler(FragmentActivity activity, Provider<AppLinkHandler> appLinkHandler, PlacementViewModel viewModel) {
        this.activity = activity;
        this.appLinkHandler = appLinkHandler;
        this.viewModel = viewModel;
    }

    @Override
    public void onActionClicked(GenericPlacementView view, String appLinkUrl, String fallbackUrl, ProductSource source) {
        // With neither URL there is nothing to open, so the click is ignored.
        if (appLinkUrl == null && fallbackUrl == null) {
            return;
        }
        boolean handled = false;
        if (appLinkUrl != null) {
            AppLinkModel model = AppLinkModel.fromUri(AppLinkSource.URI, Uri.parse(appLinkUrl));
            handled = appLinkHandler.get().handleFromSource(model, source);
        }
        // For example, if an app-link URL is given but handleFromSource returns false, the
        // fallback opens when it is set. If the app link is handled, the fallback is skipped.
        if (!handled && fallbackUrl != null) {
            Intent intent = IntentUtils.viewIntent(Uri.parse(fallbackUrl));
            // Checking first stops startActivity from throwing ActivityNotFoundException when no
            // app can view the URL.
            if (IntentUtils.isResolvable(activity, intent)) {
                activity.startActivity(intent);
            }

        }
    }

    @Override
    public void onDismissClicked(GenericPlacementView view, String dismissId) {
        viewModel.dismiss(dismissId);
    }
}
