/*
 * Base for start-up routines: a subclass supplies onInitialize, and start runs it once, then
 * starts FullStory and links it to customer-id changes. Most collaborators arrive by field
 * injection after construction, so that injection must be done before start or the helpers are
 * called. The helpers record the first install date, schedule upgrade cleanup and answer two
 * yes/no questions about the walkthrough and the update prompt.
 */
package com.solrenix.jumbolotto.startup;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.Nullable;
import androidx.work.WorkManager;

import com.solrenix.jumbolotto.edition.Edition;
import com.solrenix.jumbolotto.utils.fullstory.FullStory;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.CampaignAttributionManager;
import com.solrenix.jumbolottolibrary.components.AppCenterInitializer;
import com.solrenix.jumbolottolibrary.components.pushmessaging.PushMessagingManager;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.components.subvariant.SubvariantManager;
import com.solrenix.jumbolottolibrary.components.upgrade.UpgradeCleanupWorker;
import com.solrenix.jumbolottolibrary.utils.preference.ResultsWalkthroughVisitedPreference;
import com.solrenix.jumbolottolibrary.utils.session.preference.FirstInstallPreference;

import java.util.Date;

public abstract class AppInitializer {

    FirstInstallPreference firstInstallPreference;

    SessionManager sessionManager;

    CustomerDataManager customerDataManager;

    SubvariantManager subvariantManager;

    ResultsWalkthroughVisitedPreference walkthroughVisitedPreference;

    CampaignAttributionManager lotteryManager;

    BrandingManager appConfigManager;

    PushMessagingManager pushMessagingManager;

    SegmentManager segmentManager;

    Edition edition;

    FullStory fullStory;

    AppCenterInitializer crashReporter;

    protected Context context;

    /**
     * Guards start against running twice; the subclasses also set it inside onInitialize.
     */
    boolean initialized = false;

    AppInitializer(Context context) {
        this.context = context;
    }

    protected abstract void onInitialize(Application application);

    /**
     * Only the new id is forwarded to FullStory; the old id is ignored.
     */
    private void logFullStoryEvent(String oldCustomerId, String newCustomerId) {
        fullStory.identify(newCustomerId);
    }

    public final void start(Application application) {
        // A second start call does nothing, so FullStory is started and the listener registered at
        // most once per instance.
        if (!initialized) {
            onInitialize(application);

            startFullStory();

            initialized = true;
        }
    }

    void recordFirstInstall() {
        // Keeps the first stored date: once set, later calls leave it alone. If the package lookup
        // fails, the current time is stored instead.
        if (!firstInstallPreference.isSet()) {
            Date date = getFirstInstallDate();
            firstInstallPreference.set(date == null ? new Date() : date);
        }
    }

    public void startErrorReporting(Application application) {
        crashReporter.startAppCenter(application, "YOUR_APP_CENTER_APP_ID");
    }

    void scheduleUpgradeCleanup() {
        WorkManager.getInstance().enqueue(UpgradeCleanupWorker.createWorkRequest());
    }

    @Nullable
    Date getFirstInstallDate() {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // firstInstallTime is milliseconds since the epoch, which Date takes as is.
            return new Date(packageInfo.firstInstallTime);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    void startFullStory() {
        fullStory.start();

        customerDataManager.addCustomerIdListener(this::logFullStoryEvent);
    }

    public boolean isFirstWalkthroughVisit() {
        // Reads and flips the flag in one call: the first call returns true and stores true, and
        // later calls return false while the stored flag stays true.
        boolean visited = walkthroughVisitedPreference.get();
        if (!visited) {
            walkthroughVisitedPreference.set(true);
        }
        return !visited;
    }

    public boolean isUpdatePromptEligible() {
        // Eligible only when none of three blockers apply: a Play edition, an anonymous subvariant
        // id, or a logged-in session.
        if (edition.equals(Edition.Play)) {
            return false;
        }
        if (subvariantManager.hasAnonymousSubvariantId()) {
            return false;
        }
        if (sessionManager.isLoggedIn()) {
            return false;
        }

        return true;
    }
}
