package com.solrenix.jumbolottolibrary.components;

import android.content.Context;

import androidx.lifecycle.LiveData;

import bolts.Task;

import com.solrenix.jumbolottolibrary.utils.preference.BrandingPreference;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.components.subvariant.SubvariantManager;
import com.solrenix.logos.base.LotteryLookup;
import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.BrandingDTO;
import com.solrenix.services.result.ProductBrandingResult;
import com.solrenix.util.async.handler.HandlerExecutor;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.networking.retrofit.tasks.TaskResult;

import app.api.JumboApi;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import timber.log.Timber;

/**
 * This class handles holding and returning themes for lotteries.
 * <p>Use {@link #getBranding(String)} to get a BrandingDTO value.</p>
 * <p>Use {@link #liveBranding(String, androidx.lifecycle.ViewModel)} to get intermediate default values, with the stable set value</p>
 * <p>Use {@link #requestBrandingRefresh()} to fetch new brandings (in the background over the network).</p>
 */
public class BrandingManager {

    /**
     * Shared fallback theme returned whenever no fetched branding matches an id.
     */
    private static BrandTheme defaultBranding = BrandTheme.defaultBuilder().build();
    private final Set<BrandingLiveData> activeLiveData = new HashSet<>();

    // Private

    private final Map<String, BrandingDTO> brandingsByKey = new HashMap<>();
    /**
     * Resolved themes keyed by "BrandingDTO" + id + branding region, so each region gets its own
     * entry.
     */
    private final Map<String, BrandTheme> brandingCache = new HashMap<>();
    /**
     * Time of the last refresh started by an unmatched lookup. Used to throttle those refreshes.
     */
    private Date lastRefreshTime = null;
    private volatile Task<Void> pendingRefresh = null;
    private boolean initialLoadStarted = false;
    /**
     * Counts completed refreshes; liveBranding re-reads its value each time it changes.
     */
    final kotlinx.coroutines.flow.MutableStateFlow<Integer> refreshCount = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(0);

    final LotteryLookup brandingOverrideSource;
    final SubvariantManager subvariantManager;
    final JumboApi apiClient;

    private final BrandingPreference brandingStore;

    BrandingManager(Context context, LotteryLookup brandingConfig,
                    SessionManager stateManager,
                    SubvariantManager subvariantManager, JumboApi apiClient,
                    CustomerDataManager customerDataManager, BrandingPreference brandingStore) {

        this.brandingOverrideSource = brandingConfig;
        this.subvariantManager = subvariantManager;
        this.apiClient = apiClient;
        this.brandingStore = brandingStore;

        customerDataManager.addCustomerIdListener(this::onCustomerDataChanged);
    }

    /**
     * Returns the {@link BrandTheme brandingDTO} for the given BrandingDTO code. This value can change at any time.
     *
     * @param brandingId the internal BrandingDTO code for the required BrandingDTO.
     * @return the {@link BrandTheme brandingDTO}, or a default BrandingDTO if nothing matches.
     */
    private BrandTheme resolveBranding(final String brandingId) {
        final String brandingDtoRegion = subvariantManager.getBrandingRegion();
        final String brandingKey = brandingId.toLowerCase(Locale.US);

        String cacheKey = "BrandingDTO" + brandingId + brandingDtoRegion;
        synchronized (brandingsByKey) {
            if (brandingCache.containsKey(cacheKey)) {
                return brandingCache.get(cacheKey);
            }

            // Keys in brandingsByKey are stored lower-cased, so this lookup ignores case.
            if (brandingsByKey.containsKey(brandingKey)) {
                BrandTheme branding;

                Timber.d("Returning BrandingDTO based branding with key %s", cacheKey);

                // Get the correct BrandingDTO for the subvariant and lottery
                branding = brandingsByKey.get(brandingKey).getBrandingForRegion(brandingDtoRegion);

                // Try and find the app labels for the lottery and subvariant
                Pair<String, String> labels = brandingOverrideSource.lookupPair(brandingKey, brandingDtoRegion);
                // Labels are overridden only when the lookup returns a pair. Otherwise the region
                // branding's own labels stay.
                if (labels != null) {
                    branding = branding.withLabels(labels.getFirst(), labels.getSecond());
                }
                brandingCache.put(cacheKey, branding);

                return branding;
            }
        }

        // Refresh at most once every ten minutes while no branding matches
        boolean doRefresh;
        synchronized (this) {
            // A refresh already in flight suppresses another one.
            if (pendingRefresh != null) {
                doRefresh = false;
            } else if (lastRefreshTime == null) {
                doRefresh = true;
            } else {
                Calendar last = Calendar.getInstance();
                last.setTime(lastRefreshTime);
                Calendar oldMargin = Calendar.getInstance();
                // 10 * 60 * 1000 = 600000 ms. A refresh runs only if the last one is older than
                // that.
                oldMargin.add(Calendar.MILLISECOND, -10 * 60 * 1000);

                doRefresh = oldMargin.after(last);
            }
            if (doRefresh) {
                // Stamped inside the lock, so concurrent misses do not each start a refresh.
                lastRefreshTime = new Date();
            }
        }
        if (doRefresh) {
            // Called outside the lock. The pending-refresh guard in requestBrandingRefresh covers
            // overlapping calls.
            requestBrandingRefresh();
        }

        Timber.d("Returning default branding for id %s", brandingId);
        return defaultBranding;
    }

    /**
     * Replaces the whole map, and a null list leaves it empty. Each lottery id and each alias maps
     * to the same DTO. A later entry with the same lower-cased key overwrites an earlier one.
     */
    private void cacheBrandings(List<? extends BrandingDTO> brandings) {
        synchronized (brandingsByKey) {
            // Replace the map of brandings
            brandingsByKey.clear();
            if (brandings != null) {
                for (BrandingDTO branding : brandings) {
                    brandingsByKey.put(
                            branding.getLotteryId().toLowerCase(Locale.US), branding);

                    if (branding.getAliases() != null) {
                        for (String alias : branding.getAliases()) {
                            brandingsByKey.put(alias.toLowerCase(Locale.US), branding);
                        }
                    }
                }
            }
        }
    }

    /**
     * When clean is true, stored brandings are loaded only if memory is empty. When false, memory
     * is always reloaded from the store.
     */
    private void refreshBrandings(boolean clean) {
        if (clean && !brandingsByKey.isEmpty()) {
            Timber.d("Skipping update");
            return;
        }

        // A null stored list simply leaves the map empty.
        @SuppressWarnings("unchecked") List<BrandingDTO> storedBrandings = (List<BrandingDTO>) brandingStore.get();

        cacheBrandings(storedBrandings);
    }

    private Task<Void> fetchBrandings() {
        return apiClient.getProductBranding()
                .background()
                .continueWith(this::onBrandingsFetched);
    }

    private Void onBrandingsFetched(Task<TaskResult<ProductBrandingResult>> productBrandingResultTaskResult) {
        synchronized (brandingsByKey) {
            // Resolved themes are dropped even when the response holds no brandings. The persisted
            // list and the map change only when brandings arrive.
            clearBrandingCache(false);
            ProductBrandingResult brandingResult = productBrandingResultTaskResult.getResult().getValue();
            if (brandingResult != null && brandingResult.getBrandings() != null) {
                ImmutableList<BrandingDTO> brandings = brandingResult.getBrandings();
                // Persisted before caching, so a later reload from the store sees this same list.
                brandingStore.set(brandings);
                cacheBrandings(brandings);
            }
        }
        return null;
    }

    private void onCustomerDataChanged(String oldCustomerId, String newCustomerId) {
        if (!androidx.core.util.ObjectsCompat.equals(oldCustomerId, newCustomerId)) {
            // Reset our data
            clearBrandingCache(false);

            // The persisted list is kept. Only resolved themes are dropped before fetching again.
            requestBrandingRefresh();
        }
    }

    /**
     * Runs on the main executor. It first pushes fresh values to every active live data and
     * liveBranding stream, then clears pendingRefresh so that the next request starts a new fetch.
     */
    private Void onRefreshComplete(Task<Void> task) {
        for (BrandingLiveData liveData : activeLiveData) {
            liveData.refreshValue();
        }
        refreshCount.setValue(refreshCount.getValue() + 1);
        synchronized (BrandingManager.class) {
            pendingRefresh = null;
        }
        return null;
    }
    ///======================== ======== Public

    public boolean hasBranding(String lotteryId) {
        // Lower-cased to match how the keys are stored.
        synchronized (brandingsByKey) {
            return brandingsByKey.containsKey(lotteryId.toLowerCase(Locale.US));
        }
    }

    /**
     * Clear cached brandings
     */
    public void clearBrandingCache(boolean clearPersisted) {
        // The in-memory brandings map is untouched. clearPersisted also deletes the stored list.
        synchronized (brandingsByKey) {
            brandingCache.clear();
        }
        if (clearPersisted) {
            brandingStore.delete();
        }
    }

    public BrandTheme getBranding(String lotteryCode) {
        // The first lookup with an empty map loads stored brandings once. The flag is checked
        // again inside the lock so that only one caller does it.
        if (brandingsByKey.isEmpty() && !initialLoadStarted) {
            // Load values on start
            synchronized (this) {
                if (!initialLoadStarted) {
                    initialLoadStarted = true;
                    refreshBrandings(true);
                }
            }
        }

        return resolveBranding(lotteryCode);
    }

    /**
     * Returns a stream of {@link BrandTheme brandings} for the given BrandingDTO id.
     */
    public LiveData<BrandTheme> liveBranding(String lotteryCode, androidx.lifecycle.ViewModel owner) {
        return BrandingManager_Kt.transitionalGetBrandingForLotteryLive(this, owner, lotteryCode);
    }

    /**
     * Request the branding be updated by fetching and updating from the server.
     *
     * @return the pending refresh task.
     */
    public Task<Void> requestBrandingRefresh() {
        synchronized (BrandingManager.class) {
            if (pendingRefresh != null) {
                Timber.d("Request already in progress");

                return pendingRefresh;
            }
            // Reuses the in-flight task, so callers during a refresh share one fetch.
            pendingRefresh = fetchBrandings()
                    .continueWith(this::onRefreshComplete, HandlerExecutor.getMainExecutor());

            // Loads persisted brandings into memory right away, so lookups use stored data until
            // the fetch finishes.
            refreshBrandings(false);

            return pendingRefresh;
        }

    }

    /**
     * Registers itself while active, so that refresh completion can push new values to it.
     */
    private class BrandingLiveData extends LiveData<BrandTheme> {

        BrandingManager owner;
        private String brandingId;

        public void refreshValue() {
            // Goes through getBranding, so an unmatched id may itself trigger a throttled refresh.
            setValue(owner.getBranding(brandingId));
        }

        @Override
        protected void onActive() {
            super.onActive();
            owner.activeLiveData.add(this);
            refreshValue();
        }

        @Override
        protected void onInactive() {
            owner.activeLiveData.remove(this);
            super.onInactive();
        }
    }
}
