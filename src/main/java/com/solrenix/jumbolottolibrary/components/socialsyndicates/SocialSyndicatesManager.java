/*
 * Fronts the social syndicate endpoints of JumboApi. Each fetch or mutation builds an API call,
 * runs it in the background as a Bolts task, and unwraps the TaskResult into a
 * SocialSyndicatesResult. Most reads pick a caching behaviour from their flag and page offset.
 * Mutations clear cache entries tagged "social-groups" or "social", so later reads go past those
 * entries. The API and cache sit behind Lazy and are resolved on first use, and the feature checks
 * combine the constructor flag with SegmentManager.
 */
package com.solrenix.jumbolottolibrary.components.socialsyndicates;

import android.util.Pair;

import bolts.Task;

import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.core.rest.QueryPageSetting;
import com.solrenix.jumbolottolibrary.utils.async.PagedApiTaskHandler;
import com.solrenix.services.cache.ApiCacheKeyKt;
import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.dto.AppFeature;
import com.solrenix.services.dto.CustomerDTO;
import com.solrenix.services.dto.DrawDateDTO;
import com.solrenix.services.dto.social.ConfigDTO;
import com.solrenix.services.dto.social.CreateGroupDTO;
import com.solrenix.services.dto.social.CreateSessionDTO;
import com.solrenix.services.dto.social.GroupDTO;
import com.solrenix.services.dto.social.ModifyGroupRequestDTO;
import com.solrenix.services.dto.social.SessionDetailsDTO;
import com.solrenix.services.dto.social.UpdateSessionDTO;
import com.solrenix.services.result.social.SocialSyndicatesResult;
import com.solrenix.util.cache.Cache;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.networking.retrofit.tasks.TaskResult;
import com.solrenix.util.networking.retrofit.tasks.caching.CachingTaskCall;

import app.api.JumboApi;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SocialSyndicatesManager {
    /**
     * Raw message codes that findSubvariantMessage treats as subvariant errors; matching is exact
     * string equality through List.contains.
     */
    public static final List<String> subvariantErrorKeys = new ArrayList<String>() {{
        add("social_invalid_subvariant");
        add("social_not_permitted_subvariant");
    }};
    final SegmentManager segmentManager;
    /**
     * Fixed at construction; when false, isSocialSyndicatesEnabled and canOrganise both return
     * false whatever SegmentManager reports.
     */
    private final boolean socialEnabled;
    /**
     * Resolved only when a request is first built, so constructing the manager does not obtain the
     * API client.
     */
    private final Lazy<JumboApi> apiServiceProvider;
    private final Lazy<Cache> cacheProvider;
    private final CustomerDataManager customerDataManager;

    SocialSyndicatesManager(
        boolean socialEnabled,
        SegmentManager segmentManager,
        Lazy<JumboApi> apiServiceProvider,
        Lazy<Cache> cacheProvider,
        CustomerDataManager customerDataManager
    ) {
        this.socialEnabled = socialEnabled;
        this.segmentManager = segmentManager;
        this.apiServiceProvider = apiServiceProvider;
        this.cacheProvider = cacheProvider;
        this.customerDataManager = customerDataManager;
        // Registers for customer ID changes so that social cache entries are dropped whenever the
        // customer ID changes; the listener ignores both IDs.
        customerDataManager.addCustomerIdListener(this::clearCacheOnChange);
    }

    /**
     * Continuation for fetchGroupForMember: it runs only after the join call succeeded, drops
     * cached group entries, then returns the body carried in the TaskResult.
     */
    private <T> SocialSyndicatesResult<T> unwrapGroupsResult(Task<TaskResult<SocialSyndicatesResult<T>>> task) {
        clearGroupsCache();
        return task.getResult()
            .getValue();
    }

    /**
     * Continuation for leaveGroup, with the same steps as the other group unwrappers: clear
     * "social-groups" entries, then return the unwrapped result.
     */
    private <T> SocialSyndicatesResult<T> unwrapSocialGroupsResult(Task<TaskResult<SocialSyndicatesResult<T>>> task) {
        clearGroupsCache();
        return task.getResult()
            .getValue();
    }

    /**
     * Continuation for modifyGroup; clears group entries so that later group reads do not find the
     * pre-edit cached copy.
     */
    private <T> SocialSyndicatesResult<T> unwrapModifyGroupResult(Task<TaskResult<SocialSyndicatesResult<T>>> task) {
        clearGroupsCache();
        return task.getResult()
            .getValue();
    }

    /**
     * Continuation for updateSession; unlike the group unwrappers, it clears entries tagged
     * "social" rather than "social-groups".
     */
    private <T> SocialSyndicatesResult<T> unwrapSessionUpdateResult(Task<TaskResult<SocialSyndicatesResult<T>>> task) {
        clearSocialCache();
        return task.getResult()
            .getValue();
    }


    private void clearCacheOnChange(String previousId, String newId) {
        clearSocialCache();
    }

    /**
     * Page callback for createSessionsPager. It turns the pager's page number and size into a
     * QueryPageSetting and fetches that page of the group's auto-sessions, passing the pager's
     * boolean through as the cache flag.
     */
    private Task<SocialSyndicatesResult<ImmutableList<SessionDetailsDTO>>> startUserSessionsPage(String groupId, boolean useCache, int pageNo, int resultsPerPage) {
        QueryPageSetting setting = new QueryPageSetting(pageNo, resultsPerPage);
        Task<SocialSyndicatesResult<ImmutableList<SessionDetailsDTO>>> task = fetchUserSessionsPage(groupId, useCache, setting);
        task.cast();
        return task;
    }

    /**
     * Same steps as startUserSessionsPage, but for the group's regular sessions; backs
     * createGroupSessionsPager.
     */
    private Task<SocialSyndicatesResult<ImmutableList<SessionDetailsDTO>>> startGroupSessionsPage(String groupId, boolean useCache, int pageNo, int resultsPerPage) {
        QueryPageSetting setting = new QueryPageSetting(pageNo, resultsPerPage);
        Task<SocialSyndicatesResult<ImmutableList<SessionDetailsDTO>>> task = fetchGroupSessionsPage(groupId, useCache, setting);
        task.cast();
        return task;
    }

    /**
     * Second step of fetchGroupWithSession. It takes the group ID from the loaded session, fetches
     * that group with the cache allowed, and pairs the group (first) with the session (second).
     * The session task is captured so its result is still reachable inside the group continuation.
     */
    private Task<Pair<GroupDTO, SessionDetailsDTO>> combineGroupAndSession(Task<SocialSyndicatesResult<SessionDetailsDTO>> task) {
        String groupId = task.getResult()
            .getResult()
            .getGroupId();
        return fetchGroup(groupId, true).onSuccess(groupTask -> {
            return new Pair<>(
                groupTask.getResult()
                    .getResult(),
                task.getResult()
                    .getResult()
            );
        });
    }

    /**
     * Drops every cache entry tagged "social-groups"; shared by the group unwrappers and
     * deleteGroup.
     */
    private void clearGroupsCache() {
        cacheProvider.get()
            .removeEntries(ApiCacheKeyKt.forTag("social-groups"));
    }

    /**
     * Scans in list order and returns the first message whose raw code is a subvariant key. It
     * returns null for a null list or when nothing matches. Example: codes [other,
     * social_invalid_subvariant, social_not_permitted_subvariant] return the second message.
     */
    public static MessageDTO findSubvariantMessage(List<MessageDTO> messages) {
        if (messages == null) {
            return null;
        }
        for (MessageDTO message : messages) {
            if (subvariantErrorKeys.contains(message.getCodeRaw())) {
                return message;
            }
        }
        return null;
    }

    /**
     * A draw counts as open only while the current time is strictly before the cutoff that config
     * derives from the draw's stop date, compared in milliseconds. A draw with no stop date counts
     * as closed. Example: with a cutoff of 18:00, a time of 17:59 gives true and exactly 18:00
     * gives false.
     */
    public static boolean isDrawOpen(DrawDateDTO drawDate, ConfigDTO config) {
        Date drawStopDate = drawDate.getDrawStopDate();
        if (drawStopDate == null) {
            return false;
        }
        Date minimumStopDate = config.getCutoffDate(drawDate.getDrawStopDate());
        Date nowDate = new Date();
        return minimumStopDate.getTime() > nowDate.getTime();
    }

    /**
     * Side continuation attached by createGroup; clears entries tagged "social" and returns null
     * because its task result is never read.
     */
    private Object afterGroupCreated(Task<TaskResult<SocialSyndicatesResult<GroupDTO>>> task) {
        clearSocialCache();
        return null;
    }

    /**
     * Side continuation attached by createSession; clears entries tagged "social", and its null
     * result is unused.
     */
    private Object afterSessionCreated(Task<TaskResult<SocialSyndicatesResult<SessionDetailsDTO>>> task) {
        clearSocialCache();
        return null;
    }

    /**
     * Continuation for deleteGroup; clears "social-groups" entries after a successful delete, then
     * returns the unwrapped result.
     */
    private <T> SocialSyndicatesResult<T> unwrapDeleteGroupResult(Task<TaskResult<SocialSyndicatesResult<T>>> task) {
        clearGroupsCache();
        return task.getResult()
            .getValue();
    }

    /**
     * Leaves the group in the background; on success, cached group entries are cleared through
     * unwrapSocialGroupsResult.
     */
    public Task<SocialSyndicatesResult<Object>> leaveGroup(String groupId) {
        return apiServiceProvider.get()
            .leaveSocialGroup(groupId)
            .background()
            .onSuccess(this::unwrapSocialGroupsResult);
    }

    /**
     * Gets and assembles the Group and Session details for a session.
     *
     * @param sessionId The session ID
     * @return A Task which resolves to a pair of {@link GroupDTO} (first), and {@link SessionDetailsDTO} (second)
     */
    public Task<Pair<GroupDTO, SessionDetailsDTO>> getGroupWithSession(String sessionId) {
        return fetchGroupWithSession(sessionId);
    }

    /**
     * Marks the request skipCache before running it; on success, group entries are cleared through
     * unwrapModifyGroupResult.
     */
    public Task<SocialSyndicatesResult<GroupDTO>> modifyGroup(String groupId, ModifyGroupRequestDTO request) {
        return apiServiceProvider.get()
            .updateSocialGroup(groupId, request)
            .skipCache()
            .background()
            .onSuccess(this::unwrapModifyGroupResult);
    }

    /**
     * Runs the update in the background; on success, entries tagged "social" are cleared through
     * unwrapSessionUpdateResult.
     */
    public Task<SocialSyndicatesResult<SessionDetailsDTO>> updateSession(String externalId, UpdateSessionDTO updateSession) {
        return apiServiceProvider.get()
            .updateSocialSession(externalId, updateSession)
            .background()
            .onSuccess(this::unwrapSessionUpdateResult);
    }

    /**
     * Organising needs the general social feature (the constructor flag plus the SOCIAL_SYNDICATES
     * segment) and also the separate organiser segment.
     */
    public boolean canOrganise() {
        return isSocialSyndicatesEnabled() && segmentManager.canUse(AppFeature.SOCIAL_SYNDICATES_ORGANISER);
    }

    /**
     * The pager's page callback loads the given group's auto-sessions through
     * startUserSessionsPage; pageSize is given to the pager itself.
     */
    public PagedApiTaskHandler<SessionDetailsDTO> createSessionsPager(String externalId, int pageSize) {
        return new PagedApiTaskHandler<>(pageSize, (cache, pageNo, resultsPerPage) -> startUserSessionsPage(externalId, cache, pageNo, resultsPerPage));
    }

    /**
     * Removes every cache entry tagged "social"; also used by the customer ID listener,
     * updateSession and the creation continuations.
     */
    public void clearSocialCache() {
        cacheProvider.get()
            .removeEntries(ApiCacheKeyKt.forTag("social"));
    }

    /**
     * Creates a pager for use in Group Lists.
     *
     * @param externalId The external ID for the group
     * @param pageSize   The number of items per page
     * @return The Pager
     */
    public PagedApiTaskHandler<SessionDetailsDTO> createGroupSessionsPager(String externalId, int pageSize) {
        // Same pattern as createSessionsPager, but pages the group's regular sessions.
        return new PagedApiTaskHandler<>(pageSize, (cache, pageNo, resultsPerPage) -> startGroupSessionsPage(externalId, cache, pageNo, resultsPerPage));
    }

    /**
     * Cache rule shared by the paged fetches: a cached response may be used (IfAvailable) only for
     * the first page, offset 0, and only when ignoreCache is true. Any later page, or a false
     * flag, uses Skip. Example: offset 0 with true gives IfAvailable; offset 20 with true gives
     * Skip.
     */
    public Task<SocialSyndicatesResult<ImmutableList<SessionDetailsDTO>>> fetchUserSessionsPage(String externalId, boolean ignoreCache, QueryPageSetting setting) {
        return apiServiceProvider.get()
            .getGroupAutosessions(externalId, setting.getOffset(), setting.getPageSize())
            .withBehavior(setting.getOffset() == 0 && ignoreCache ? CachingTaskCall.CacheBehavior.IfAvailable : CachingTaskCall.CacheBehavior.Skip)
            .background()
            .onSuccess(task -> task.getResult()
                .getValue());
    }

    /**
     * Requests the pricing-specific config when the current customer has a non-empty pricing ID. A
     * null customer or a null or empty pricing ID falls back to the general config. Either request
     * may be answered from cache.
     */
    public Task<SocialSyndicatesResult<ConfigDTO>> fetchCustomerConfig() {
        CustomerDTO customer = customerDataManager.getCustomer();
        String pricingId = customer != null ? customer.getPricingId() : null;
        return (pricingId != null && !pricingId.isEmpty()
            ? apiServiceProvider.get()
                .getSocialConfigByPricing(pricingId)
            : apiServiceProvider.get()
                .getSocialConfig())
            .withBehavior(CachingTaskCall.CacheBehavior.IfAvailable)
            .background()
            .onSuccess(task -> {
                return task.getResult()
                    .getValue();
            });
    }

    /**
     * Loads one session; ignoreCache true allows a cached response (IfAvailable), and false skips
     * the cache.
     */
    public Task<SocialSyndicatesResult<SessionDetailsDTO>> fetchGroupDetails(String sessionId, boolean ignoreCache) {
        return apiServiceProvider.get()
            .getSocialSession(sessionId)
            .withBehavior(ignoreCache ? CachingTaskCall.CacheBehavior.IfAvailable : CachingTaskCall.CacheBehavior.Skip)
            .background()
            .onSuccess(task -> {
                return task.getResult()
                    .getValue();
            });
    }

    /**
     * Clears group entries before sending, and on success afterGroupCreated also clears "social"
     * entries. That continuation's task is discarded; the returned task is a separate continuation
     * of the same call that unwraps the created group.
     */
    public Task<SocialSyndicatesResult<GroupDTO>> createGroup(CreateGroupDTO createGroup) {
        cacheProvider.get()
            .removeEntries(ApiCacheKeyKt.forTag("social-groups"));
        Task<TaskResult<SocialSyndicatesResult<GroupDTO>>> task;
        task = apiServiceProvider.get()
            .createSocialGroup(createGroup)
            .background();
        task.onSuccess(this::afterGroupCreated);
        return task.onSuccess(taskResult -> taskResult.getResult()
            .getValue());
    }

    /**
     * The session is fetched first with the cache allowed, then combineGroupAndSession chains the
     * group lookup. onSuccessTask flattens the nested task into one Task of the pair, and a
     * failure in either step fails the returned task.
     */
    public Task<Pair<GroupDTO, SessionDetailsDTO>> fetchGroupWithSession(String sessionId) {
        return fetchGroupDetails(sessionId, true).onSuccessTask(this::combineGroupAndSession);
    }

    /**
     * Before creating, invalidates the group-sessions call built for offset 0 and page size 0 on
     * the new session's group. On success, afterSessionCreated clears "social" entries while the
     * returned continuation unwraps the created session.
     */
    public Task<SocialSyndicatesResult<SessionDetailsDTO>> createSession(CreateSessionDTO createSession) {
        apiServiceProvider.get()
            .getGroupSessions(createSession.getGroupId(), 0, 0)
            .invalidate();
        Task<TaskResult<SocialSyndicatesResult<SessionDetailsDTO>>> task;
        task = apiServiceProvider.get()
            .createSocialSession(createSession)
            .background();
        task.onSuccess(this::afterSessionCreated);
        return task.onSuccess(taskResult -> taskResult.getResult()
            .getValue());
    }

    /**
     * Same first-page cache rule as fetchUserSessionsPage, applied to the group's regular
     * sessions.
     */
    public Task<SocialSyndicatesResult<ImmutableList<SessionDetailsDTO>>> fetchGroupSessionsPage(String externalId, boolean ignoreCache, QueryPageSetting setting) {
        return apiServiceProvider.get()
            .getGroupSessions(externalId, setting.getOffset(), setting.getPageSize())
            .withBehavior(setting.getOffset() == 0 && ignoreCache ? CachingTaskCall.CacheBehavior.IfAvailable : CachingTaskCall.CacheBehavior.Skip)
            .background()
            .onSuccess(task -> task.getResult()
                .getValue());
    }

    /**
     * Deletes the group in the background; on success, group entries are cleared.
     */
    public Task<SocialSyndicatesResult<Object>> deleteGroup(String externalId) {
        return apiServiceProvider.get()
            .deleteSocialGroup(externalId)
            .background()
            .onSuccess(this::unwrapDeleteGroupResult);
    }

    /**
     * Takes no group ID and pages the discover sessions, using the same first-page cache rule as
     * the other paged fetches.
     */
    public Task<SocialSyndicatesResult<ImmutableList<SessionDetailsDTO>>> fetchAllSessionsPage(boolean ignoreCache, QueryPageSetting setting) {
        return apiServiceProvider.get()
            .getDiscoverSessions(setting.getOffset(), setting.getPageSize())
            .withBehavior(setting.getOffset() == 0 && ignoreCache ? CachingTaskCall.CacheBehavior.IfAvailable : CachingTaskCall.CacheBehavior.Skip)
            .background()
            .onSuccess(task -> task.getResult()
                .getValue());
    }

    /**
     * Looks up a group by external ID; the flag behaves as in fetchGroupDetails.
     */
    public Task<SocialSyndicatesResult<GroupDTO>> fetchGroup(String externalId, boolean ignoreCache) {
        return apiServiceProvider.get()
            .getSocialGroup(externalId)
            .withBehavior(ignoreCache ? CachingTaskCall.CacheBehavior.IfAvailable : CachingTaskCall.CacheBehavior.Skip)
            .background()
            .onSuccess(task -> task.getResult()
                .getValue());
    }

    /**
     * Looks up a group through the token endpoint using the code, with the same cache flag
     * handling as fetchGroup.
     */
    public Task<SocialSyndicatesResult<GroupDTO>> fetchGroupByCode(String code, boolean ignoreCache) {
        return apiServiceProvider.get()
            .getSocialGroupByToken(code)
            .withBehavior(ignoreCache ? CachingTaskCall.CacheBehavior.IfAvailable : CachingTaskCall.CacheBehavior.Skip)
            .background()
            .onSuccess(task -> task.getResult()
                .getValue());
    }

    /**
     * Pages groups with the first-page cache rule; as a read, it leaves the group cache untouched.
     */
    public Task<SocialSyndicatesResult<ImmutableList<GroupDTO>>> fetchGroupsPage(boolean ignoreCache, QueryPageSetting setting) {
        return apiServiceProvider.get()
            .getSocialGroups(setting.getOffset(), setting.getPageSize())
            .withBehavior(setting.getOffset() == 0 && ignoreCache ? CachingTaskCall.CacheBehavior.IfAvailable : CachingTaskCall.CacheBehavior.Skip)
            .background()
            .onSuccess(task -> task.getResult()
                .getValue());
    }

    /**
     * Both the injected flag and the SOCIAL_SYNDICATES segment must allow the feature.
     */
    public boolean isSocialSyndicatesEnabled() {
        return socialEnabled && segmentManager.canUse(AppFeature.SOCIAL_SYNDICATES);
    }

    /**
     * Sends a join request for the token and resolves to the returned group; group entries are
     * cleared after success.
     */
    public Task<SocialSyndicatesResult<GroupDTO>> fetchGroupForMember(String token) {
        return apiServiceProvider.get()
            .joinSocialGroup(token)
            .background()
            .onSuccess(this::unwrapGroupsResult);
    }
}
