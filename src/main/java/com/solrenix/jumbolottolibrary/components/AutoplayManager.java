package com.solrenix.jumbolottolibrary.components;

import app.api.JumboApi;

import bolts.Continuation;
import bolts.Task;

import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil;
import com.solrenix.jumbolottolibrary.utils.async.PagedApiTaskHandler;
import com.solrenix.services.cache.ApiCacheKeyKt;
import com.solrenix.services.dto.autoplay.AutoplayDTO;
import com.solrenix.services.result.AutoplayResult;
import com.solrenix.util.cache.Cache;
import com.solrenix.util.networking.retrofit.tasks.TaskResult;
import com.solrenix.util.networking.retrofit.tasks.caching.CachingTaskCall;

/**
 * Reads autoplays and applies edits to them. A successful edit clears the cached autoplay lists so
 * that later page loads show the change.
 */
public class AutoplayManager {

    private final JumboApi apiService;

    private final Cache cache;

    AutoplayManager(JumboApi apiService, Cache cache) {
        this.apiService = apiService;
        this.cache = cache;
    }

    /**
     * Returns a {@link Continuation} which is called when an update to an {@link AutoplayDTO} returns. This will handle
     * the clearing of the local caches, so that future calls to get a list of {@link AutoplayDTO}'s will return the
     * changes made by this call.
     *
     * @return a continuation for any task which returns an {@link AutoplayResult}
     */
    private Continuation<AutoplayResult, Void> createUpdateHandler() {
        return task -> handleAutoplayUpdate(task);
    }

    /**
     * Acts only when a result carrying an autoplay arrived. Returns null so that it can serve as a
     * continuation.
     */
    private Void handleAutoplayUpdate(Task<AutoplayResult> task) {
        // If it did not cancel or error, and we got something back.
        if (!task.isFaulted() && !task.isCancelled()
                && task.getResult() != null && task.getResult().getResult() != null) {
            AutoplayDTO autoplay = task.getResult().getResult();

            // Entries tagged "social" are cleared only when the edited autoplay is a social
            // syndicate. The autoplay lists below are cleared in every case.
            if (autoplay.isSocialSyndicate()) {
                cache.removeEntries(ApiCacheKeyKt.forTag("social"));
            }

            invalidateAutoplayCache();
        }
        return null;
    }

    /**
     * useCache chooses between IfAvailable and Skip, and forceRefresh is applied either way.
     */
    private Task fetchAutoplays(boolean useCache, int page, int pageSize) {
        return apiService.getAutoplays(page, pageSize)
                .withBehavior(useCache ? CachingTaskCall.CacheBehavior.IfAvailable : CachingTaskCall.CacheBehavior.Skip)
                .background()
                .onSuccess(TaskResult.bodyParser());
    }

    /**
     * Always bypasses the cache for the product-specific list.
     */
    private Task fetchAutoplaysForProduct(String productType, boolean useCache, int page, int pageSize) {
        return apiService.getAutoplaysByParentSession(productType, page, pageSize)
                .skipCache()
                .background()
                .onSuccess(TaskResult.bodyParser());
    }

    /**
     * Removes all cached autoplay lists.
     */
    public void invalidateAutoplayCache() {
        // Matches on method name, so cached entries for every page and page size are removed
        // together.
        cache.removeEntries(ApiCacheKeyKt.forMethodName("autoplays"));
    }

    public Task<AutoplayResult> getAutoplay(String autoplayId) {
        // The unwrapped value is passed through as-is and may be null.
        return apiService.getAutoplay(autoplayId).background()
                .onSuccess(task -> task.getResult().getValue());
    }

    /**
     * Pages through all autoplays, 20 per page. This list is not guaranteed to be in any given order.
     *
     * @return The {@link PagedApiTaskHandler}
     */
    public PagedApiTaskHandler<AutoplayDTO> autoplayPages() {
        // Page size is fixed at 20.
        return new PagedApiTaskHandler<>(20, this::fetchAutoplays);
    }

    /**
     * Pages through the autoplays for a specific product type, 20 per page.
     *
     * @param productType the product type to filter the autoplay list to
     * @return the {@link PagedApiTaskHandler}
     */
    public PagedApiTaskHandler<AutoplayDTO> productAutoplayPages(final String productType) {
        return new PagedApiTaskHandler<>(
                20,
                (useCache, page, pageSize) ->
                        fetchAutoplaysForProduct(productType, useCache, page, pageSize));

    }

    ///=======================---------------======== SECTION: Edit Autoplays ========---------------=======================///

    /**
     * Set the minimum jackpot size for an {@link AutoplayDTO}
     *
     * @param autoplayId     the {@link AutoplayDTO} to edit
     * @param minimumJackpot the minimum jackpot to implement
     * @return the {@link Task} with the result of the API operation
     */
    public Task<AutoplayResult> setMinimumJackpot(String autoplayId, int minimumJackpot) {
        // Analytics is tracked before the request is made, so the edit is counted even if the call
        // fails.
        AnalyticsUtil.INSTANCE.trackAutoplayItemEdit(AnalyticsUtil.AutoplayItemEditType.MINIMUM_JACKPOT);
        // The jackpot is sent as its decimal string, for example 5000000 becomes "5000000".
        Task<AutoplayResult> task = apiService.setAutoplayMinimumJackpot(
                autoplayId, Integer.toString(minimumJackpot))
                .background()
                .onSuccess(TaskResult.bodyParser());
        // Cache clearing is a separate continuation. The returned task does not wait for it.
        task.onSuccess(createUpdateHandler());
        return task;
    }

    /**
     * Set the pause state for an {@link AutoplayDTO}
     *
     * @param autoplayId the {@link AutoplayDTO} to edit
     * @param paused     the pause state to implement
     * @return the {@link Task} with the result of the API operation
     */
    public Task<AutoplayResult> setPaused(String autoplayId, boolean paused) {
        AnalyticsUtil.INSTANCE.trackAutoplayItemEdit(paused
                ? AnalyticsUtil.AutoplayItemEditType.PAUSE
                : AnalyticsUtil.AutoplayItemEditType.UNPAUSE);
        Task<AutoplayResult> task = (paused
                ? apiService.pauseAutoplay(autoplayId)
                : apiService.unpauseAutoplay(autoplayId))
                .background()
                .onSuccess(TaskResult.bodyParser());
        task.onSuccess(createUpdateHandler());
        return task;
    }

    /**
     * Set the QuickPick state for an {@link AutoplayDTO}
     *
     * @param autoplayId the {@link AutoplayDTO} to edit
     * @param quickpick  the QuickPick state
     * @return the {@link Task} with the result of the API operation
     */
    public Task<AutoplayResult> setQuickpick(String autoplayId, boolean quickpick) {
        AnalyticsUtil.INSTANCE.trackAutoplayItemEdit(AnalyticsUtil.AutoplayItemEditType.QUICKPICK);
        Task<AutoplayResult> task =
                apiService.setAutoplayQuickpick(autoplayId, quickpick)
                        .background()
                        .onSuccess(TaskResult.bodyParser());
        task.onSuccess(createUpdateHandler());
        return task;
    }
}
