/*
 * Replays an earlier ticket into the cart from a deep link, asking the user to log in first when
 * needed, then opens the cart. onCreate injects dependencies, reads the ticket id and autoplay
 * flag, and starts the login tab for result when there is no session. onResume runs the replay
 * once a session exists and clears the ticket id so it starts once per launch. A failed or
 * cancelled replay shows a toast, but the cart opens either way. A missing ticket id or an
 * abandoned login sends the user to the play tabs instead.
 */
package com.solrenix.jumbolotto.screen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.solrenix.jumbolotto.AppNavigator;
import com.solrenix.jumbolotto.BaseActivity;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolottolibrary.analytics.segment.ProductAddedSource;
import com.solrenix.jumbolottolibrary.components.CartManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil;
import com.solrenix.services.dto.ReplayCartItemRequestDTO;
import com.solrenix.util.async.handler.HandlerExecutor;

import bolts.Task;

public class ReplayDeeplinkActivity extends BaseActivity {
    private static final String ticketIdExtra = ReplayDeeplinkActivity.class.getName() + ".EXTRA_TICKET_ID";
    private static final String autoplayExtra = ReplayDeeplinkActivity.class.getName() + ".EXTRA_AUTOPLAY";
    /**
     * Set by ReplayDeeplinkActivityMembersInjector when onCreate calls inject. They are
     * package-private so that the injector can assign them.
     */
    SessionManager sessionManager;
    AppNavigator navigator;
    CartManager cartManager;

    /**
     * Non-null while a replay is pending. onResume clears it as soon as the replay has started.
     */
    String ticketId;
    /**
     * Set together with ticketId in onCreate, so it is non-null whenever onResume sees a pending
     * ticket.
     */
    Boolean autoplay;

    /**
     * A Boolean argument is stored as a Serializable extra. If null is passed, getBoolean in
     * onCreate reads back false.
     */
    public static Intent intentForReplay(Context context, String ticketId, Boolean autoplay) {
        return new Intent(context, ReplayDeeplinkActivity.class)
                .putExtra(ReplayDeeplinkActivity.ticketIdExtra, ticketId)
                .putExtra(ReplayDeeplinkActivity.autoplayExtra, autoplay);
    }

    /**
     * Runs on the main executor, so the toast and the navigation happen on the main thread. The
     * continuation's result is unused, so it returns null.
     */
    private Object handleAddToCartResult(Task task) {
        if (task.isFaulted() || task.isCancelled()) {
            Toast.makeText(this, R.string.global_toast_failed, Toast.LENGTH_LONG).show();
        }
        navigator.openCart();
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 303 is the request code of the login flow started in onCreate
        if (requestCode == 303 && !sessionManager.isLoggedIn()) {
            // Leaving login without a session abandons the replay. ticketId stays set, but
            // onResume skips it while logged out.
            navigator.openPlayTabs();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Injection has to come first, because every later step uses sessionManager or navigator.
        ComponentHolder.componentFor(this).inject(this);
        Bundle extras = getIntent().getExtras();

        setContentView(R.layout.activity_replay_deeplink);

        if (extras == null || !extras.containsKey(ReplayDeeplinkActivity.ticketIdExtra)) {
            timber.log.Timber.w("Missing required extras");
            navigator.openPlayTabs();
        } else {
            ticketId = extras.getString(ReplayDeeplinkActivity.ticketIdExtra);
            autoplay = extras.getBoolean(ReplayDeeplinkActivity.autoplayExtra);
            if (!sessionManager.isLoggedIn()) {
                // The replay waits until onResume finds a session. Request code 303 is the one
                // onActivityResult checks.
                navigator.openTabForResult(303, 8);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on resume while logged in and a ticket is still pending, so coming back from a
        // successful login triggers the replay without any extra step.
        if (sessionManager.isLoggedIn() && ticketId != null) {
            // The autoplay flag chooses the order type: true gives AUTOPLAY and false gives
            // SINGLE. Both analytics sources mark the add as coming from the replay deep link.
            cartManager.replayCartItem(ticketId, autoplay ? ReplayCartItemRequestDTO.OrderType.AUTOPLAY : ReplayCartItemRequestDTO.OrderType.SINGLE, AnalyticsUtil.AddToCartSource.REPLAY_DEEPLINK.toString(), new CartManager.ProductAddedExtras(null, ProductAddedSource.REPLAY_DEEP_LINK.toValue()))
                    .continueWith(task -> handleAddToCartResult(task), HandlerExecutor.getMainExecutor());
            // Cleared right after starting, before the result arrives, so a later resume cannot
            // start a second replay.
            ticketId = null;
        }
    }

    @Override
    public void onBackPressed() {
        // no-op
    }

}
