/*
 * Holds the state behind creating a social syndicate: it loads the customer config and the product
 * offers, turns them into a sorted list of draw offers, tracks the user's SelectionModel and runs
 * the group and session creation calls. refresh starts both loads in parallel, and
 * handleLoadResult publishes them on the main executor as resultData. selectedOffer is derived by
 * zipping that list with the selection's offer key and searching for a matching offer. When a
 * LotteryPrice template is set, a load also pre-fills an incomplete selection from it.
 * createSyndicate creates a group if needed, creates the session and reports through groupCreated
 * or error, with loading true in between.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.creation;

import com.solrenix.util.networking.retrofit.tasks.caching.CachingTaskCall;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.function.ValueConsumer;

import bolts.Task;

import com.solrenix.jumbolotto.components.socialsyndicates.model.LotteryPrice;
import com.solrenix.jumbolotto.components.socialsyndicates.model.SelectionModel;
import com.solrenix.jumbolotto.components.socialsyndicates.model.SessionCreatedEvent;
import com.solrenix.jumbolotto.components.socialsyndicates.model.ShareValueSelection;
import com.solrenix.jumbolotto.components.socialsyndicates.model.SocialProductOffer;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.ProductOffersManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.components.socialsyndicates.SocialSyndicatesManager;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.ResultOrError;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.SingleLiveEvent;
import com.solrenix.jumbolottolibrary.utils.lifecycle.DistinctFunction;
import com.solrenix.jumbolottolibrary.utils.lifecycle.LiveBoolean;
import com.solrenix.jumbolottolibrary.utils.lifecycle.ZipLiveData;
import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.dto.DrawDateDTO;
import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.ProductOfferDTO;
import com.solrenix.services.dto.ProductOfferLotteryTicketDTO;
import com.solrenix.services.dto.ProductType;
import com.solrenix.services.dto.social.ConfigDTO;
import com.solrenix.services.dto.social.CreateGroupDTO;
import com.solrenix.services.dto.social.CreateSessionDTO;
import com.solrenix.services.dto.social.GroupDTO;
import com.solrenix.services.dto.social.ProductConfigDTO;
import com.solrenix.services.dto.social.SessionDetailsDTO;
import com.solrenix.services.dto.social.ShareIncrementDTO;
import com.solrenix.services.result.ProductOffersResult;
import com.solrenix.services.result.social.SocialSyndicatesResult;
import com.solrenix.util.async.handler.HandlerExecutor;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.misc.Equality;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class SocialSyndicatesViewModel extends ViewModel {

    /**
     * True while createSyndicate's network chain runs; it blocks a second creation and is reset in
     * onCreateFinished.
     */
    @NonNull
    private final LiveBoolean loading = new LiveBoolean(false);

    /**
     * Set to null at the start of each refresh, then to either an error with an empty message list
     * or the sorted offers paired with the config.
     */
    @NonNull
    private final MutableLiveData<ResultOrError<Pair<List<SocialProductOffer>, ConfigDTO>, List<MessageDTO>>> resultData = new MutableLiveData<>();

    /**
     * Starts as null; it changes only through editSelection and restoreState.
     */
    @NonNull
    private final MutableLiveData<SelectionModel> selection = new MutableLiveData<>();

    /**
     * Derived in the constructor and never set directly; it is null until a list and an offer key
     * are both present and one offer's key equals that key.
     */
    @NonNull
    private final LiveData<SocialProductOffer> selectedOffer;

    @NonNull
    private final SingleLiveEvent<SessionCreatedEvent> groupCreated = new SingleLiveEvent<>();

    /**
     * Receives the failure of any step in createSyndicate's chain, while groupCreated receives the
     * success value.
     */
    @NonNull
    private final SingleLiveEvent<Exception> error = new SingleLiveEvent<>();

    @NonNull
    private final SocialSyndicatesManager syndicatesManager;

    @NonNull
    private final SessionManager sessionManager;

    @NonNull
    private final ProductOffersManager productOffersManager;

    @NonNull
    private final BrandingManager formatter;

    /**
     * Optional preset lottery and price; when present, handleLoadResult uses it to fill an
     * incomplete selection.
     */
    @Nullable
    private LotteryPrice template;
    private boolean autoShare = false;
    private boolean checkPending = false;

    SocialSyndicatesViewModel(@NonNull SocialSyndicatesManager syndicatesManager,
                              @NonNull SessionManager sessionManager,
                              @NonNull ProductOffersManager productOffersManager,
                              @NonNull BrandingManager formatter) {
        this.syndicatesManager = syndicatesManager;
        this.sessionManager = sessionManager;
        this.productOffersManager = productOffersManager;
        this.formatter = formatter;

        // Each combiner below rebuilds one half of the previous pair and copies the other half, so
        // the value pairs the latest offer list with the latest selected key.
        ZipLiveData<Pair<List<SocialProductOffer>, String>> offerData = new ZipLiveData<>();

        // Seeding the pair with two nulls gives the combiners a previous value to copy from on
        // their first call.
        offerData.setValue(new Pair<>(null, null));
        // A null or error result sets the list half to null instead of keeping the old list.
        offerData.zip(resultData, (zipData, r) -> new Pair<>(
                r != null && r.getResult() != null ? r.getResult().first : null, zipData.second));

        LiveData<String> selectedOfferLiveData = Transformations.map(selection, s -> s == null ? null : s.getOfferKey());
        offerData.zip(selectedOfferLiveData, (zipData, offerKey) -> new Pair<>(zipData.first, offerKey));

        // A linear search by key: with offers keyed A, B and C and a key of B, the second offer is
        // returned; a missing or empty list, a null key or no match gives null.
        selectedOffer = Transformations.map(offerData, DistinctFunction.distinct(nvp -> {
            Timber.d("received updated product offer or selection");
            if (nvp.first == null || nvp.second == null || nvp.first.size() == 0) {
                Timber.d("null selected product offer");
                return null;
            }
            int size = nvp.first.size();
            for (int i = 0; i < size; i++) {
                if (Equality.equal(nvp.first.get(i).getKey(), nvp.second)) {
                    Timber.d("selected product offer found");
                    return nvp.first.get(i);
                }
            }
            Timber.d("null selected product offer");
            return null;
        }));

        // An explicit null value lets the mapped key source emit null once it is observed, instead
        // of emitting nothing until the first edit.
        selection.setValue(null);
    }

    /**
     * Runs on the main executor after both loads settle; bothTasks is faulted when either load
     * failed, and each failed task is logged separately.
     */
    private Object handleLoadResult(Task<SocialSyndicatesResult<ConfigDTO>> configTask, Task<ProductOffersResult> offersTask, Task<Void> bothTasks) {
        if (bothTasks.isFaulted()) {
            if (configTask.isFaulted()) {
                Timber.e(configTask.getError(), "Failed reading config");
            }
            if (offersTask.isFaulted()) {
                Timber.e(offersTask.getError(), "Failed reading product offers");
            }
            // Observers see a failure with no server messages attached.
            resultData.setValue(ResultOrError.error(Collections.emptyList()));
        } else {
            ConfigDTO config = configTask.getResult().getResult();
            ProductOffersResult offers = offersTask.getResult();
            List<SocialProductOffer> dateData = buildOffers(offers, config);
            // The list is reordered by SocialProductOfferDrawComparator rather than kept in the
            // order the offers arrived.
            Collections.sort(dateData, new SocialProductOffer.SocialProductOfferDrawComparator());
            SelectionModel s = getSelection().getValue();
            LotteryPrice template = getTemplate();
            // The template only fills a selection that lacks an offer key or a selected value, so
            // a complete choice already made is not overwritten by a later refresh.
            if (template != null) {
                boolean shouldUpdateSelection = s == null || s.getOfferKey() == null;
                shouldUpdateSelection = shouldUpdateSelection || s == null || s.getSelectedValue() == null;
                if (shouldUpdateSelection) {
                    // The selection is updated before resultData is set, so resultData observers
                    // already see a selection that matches the template.
                    updateShareSelection(template, config);
                }
            }
            resultData.setValue(ResultOrError.result(new Pair<>(dateData, configTask.getResult().getResult())));
        }
        return null;
    }

    /**
     * Copies the template's lottery key and branding into the builder, then picks a share value: a
     * predefined increment whose price equals the template price, or else a standard value flagged
     * with whether the price lies between the product's minimum and maximum per share. Without
     * config for that lottery, only the key and branding are set.
     */
    private void applyShareSelection(@NonNull LotteryPrice template,
                                     @Nullable ConfigDTO config,
                                     @NonNull SelectionModel.SelectionModelBuilder builder) {
        builder.setOfferKey(template.getLotteryKey());
        builder.setOfferBranding(formatter.getBranding(template.getLotteryKey()));

        ProductConfigDTO productConfig = config == null ? null : config.getProductConfig(template.getLotteryKey());
        if (productConfig == null) {
            return;
        }

        ShareIncrementDTO matchingIncrement = null;
        MonetaryAmountDTO price = MonetaryAmountDTO.fromDouble(template.getPrice());
        MonetaryAmountDTO minPrice = productConfig.getMinPricePerShare();
        MonetaryAmountDTO maxPrice = productConfig.getMaxPricePerShare();

        // Increments are searched only when the price is strictly above the minimum; with a
        // minimum of 5, a maximum of 50 and a price of 5, the loop is skipped and a standard value
        // is applied, flagged in range because 5 <= 5 <= 50.
        if (minPrice != null && price.isGreaterThan(minPrice)) {
            for (ShareIncrementDTO s : productConfig.getShareIncrements()) {
                if (s.getPrice() != null && s.getPrice().equalsAmount(price)) {
                    matchingIncrement = s;
                    break;
                }
            }
        }

        if (matchingIncrement != null) {
            builder.applySelection(new ShareValueSelection(matchingIncrement.getSessionGameOffer().getGameOfferKey(),
                                                           matchingIncrement.getSessionGameOffer().getGameTypeId(),
                                                           matchingIncrement.getPrice(),
                                                           false,
                                                           true));
        } else {
            // Both bounds must be present; with a minimum of 5, a maximum of 50 and a price of 60,
            // the standard value is marked out of range.
            boolean isInAllowedRange = minPrice != null && minPrice.isLessThanOrEqual(price) && maxPrice != null && maxPrice.isGreaterThanOrEqual(
                    price);
            builder.applySelection(ShareValueSelection.Companion.createStandard(price, isInAllowedRange));
        }
    }

    /**
     * Turns one lottery offer into a single entry for its first open draw that has a stop date, or
     * returns null when there are no draw dates or none qualifies.
     */
    @Nullable
    private SocialProductOffer buildOffer(ProductOfferLotteryTicketDTO o, ConfigDTO config) {
        if (o.getDrawDates() == null) {
            return null;
        }

        // dateIdx counts only the draws that were not open, so an open draw after a closed one is
        // marked as a future draw: with the first draw closed and the second open, dateIdx is 1
        // and setFutureDraw gets true. An open draw without a stop date is skipped without being
        // counted.
        int dateIdx = 0;

        for (DrawDateDTO d : o.getDrawDates()) {
            if (SocialSyndicatesManager.isDrawOpen(d, config)) {
                Date drawDate = d.getDrawStopDate();
                if (drawDate == null) { continue; }
                Date sessionClosing = config.getClosingWarningDate(drawDate);
                // The closing warning is on once the config's warning time for this draw has
                // already passed on the device clock.
                boolean warnClosing = sessionClosing.getTime() < new Date().getTime();
                SocialProductOffer.SocialProductOfferBuilder dateBuilder = SocialProductOffer.builder();
                dateBuilder.setKey(o.getTitle());
                dateBuilder.setDraw(d);
                dateBuilder.setLottery(o.getLottery());
                dateBuilder.setFutureDraw(dateIdx > 0);
                dateBuilder.setWarnSessionClosing(warnClosing);
                dateBuilder.setSessionCloseDate(config.getSessionCloseDate(drawDate));
                dateBuilder.setOrganiserCloseDate(config.getOrganiserCloseDate(drawDate));
                dateBuilder.setPurchaseOffset(config.getPurchaseOffset());
                return dateBuilder.build();
            }
            dateIdx += 1;
        }

        return null;
    }

    private void updateShareSelection(LotteryPrice template, ConfigDTO config) {
        editSelection(b -> applyShareSelection(template, config, b));
    }

    /**
     * Keeps only non-recurring lottery-ticket offers whose lottery the config enables, at most one
     * entry per offer in the server's order; offers with no usable open draw drop out.
     */
    private List<SocialProductOffer> buildOffers(ProductOffersResult offersResult, ConfigDTO config) {
        List<SocialProductOffer> offerData = new ArrayList<>();
        for (ProductOfferDTO offer : offersResult.getOffers()) {
            if (!offer.isRecurringEnabled() && offer.getProductType().equals(ProductType.LotteryTicket)) {
                ProductOfferLotteryTicketDTO o = offer.asLotteryTicket();
                if (config.isLotteryEnabled(o.getLottery().getCode())) {
                    SocialProductOffer offerDates = buildOffer(o, config);
                    if (offerDates != null) {
                        offerData.add(offerDates);
                    }
                }
            }
        }
        return offerData;
    }

    private SessionCreatedEvent toGroupResult(GroupDTO group, Task<SocialSyndicatesResult<SessionDetailsDTO>> detailsTask) {
        // The autoShare flag is read when the session call completes, not when creation started.
        return SessionCreatedEvent.create(group, detailsTask.getResult().getResult(), isAutoShare());
    }

    /**
     * Runs only after groupTask succeeded, so getResult is the group; the request takes the value
     * chosen in the selection and exactly one draw id, that of the selected offer.
     */
    private Task<SessionCreatedEvent> createSession(SelectionModel s,
                                                    SocialProductOffer offer,
                                                    Task<GroupDTO> groupTask) {
        GroupDTO group = groupTask.getResult();
        CreateSessionDTO.Builder builder = CreateSessionDTO.builder();
        builder.setGroupId(group.getId());
        builder.setInviteExistingMembers(s.isInviteExistingMembers());
        builder.setQuantity(1);
        builder.setAmount(s.getSelectedValue().getAmount());
        builder.setGameOfferKey(s.getSelectedValue().getOfferKey());
        builder.setGameType(s.getSelectedValue().getGameType());
        builder.setDrawIds(ImmutableList.singleton(offer.getDraw().getDrawId()));
        builder.setAutoSession(s.isAutosession());
        CreateSessionDTO createSession = builder.build();

        // onSuccess maps a created session into the event, and a failure passes through unchanged
        // to onCreateFinished.
        return syndicatesManager.createSession(createSession)
                .onSuccess(sessionTask -> toGroupResult(group, sessionTask));
    }

    /**
     * Runs on the main executor at the end of every creation attempt, whether it failed or
     * succeeded, so loading is cleared in each case.
     */
    private Object onCreateFinished(Task<SessionCreatedEvent> t) {
        loading.set(false);
        if (t.isFaulted()) {
            error.setValue(t.getError());
        } else {
            groupCreated.setValue(t.getResult());
        }
        return null;
    }

    private Object applyGroupId(Task<GroupDTO> t) {
        // Writes the newly created group into the selection on the main thread.
        editSelection(b -> b.setGroup(t.getResult()));
        return null;
    }

    /**
     * Returns without doing anything while a creation is running, when the user is not logged in,
     * or when there is no offer, no selection or an invalid selection.
     */
    public void createSyndicate() {
        if (Boolean.TRUE.equals(loading.getValue())) {
            return;
        }
        SelectionModel s = selection.getValue();
        SocialProductOffer offer = selectedOffer.getValue();

        if (sessionManager.isLoggedIn() && offer != null && s != null && s.isSelectionValid() && !Boolean.TRUE.equals(
                loading.getValue())) {
            loading.set(true);
            Task<GroupDTO> groupTask;
            // An empty group id means a new group is created first; a missing name is sent as "".
            if (TextUtils.isEmpty(s.getGroupId())) {
                // Create the group
                String groupName = s.getGroupName() == null ? "" : s.getGroupName();
                CreateGroupDTO createGroup = CreateGroupDTO.create(groupName);
                groupTask = syndicatesManager.createGroup(createGroup)
                        .onSuccess(g -> g.getResult()
                                .getResult());

                // and store the created group in the selection
                groupTask.onSuccess(this::applyGroupId, HandlerExecutor.getMainExecutor());
            } else {
                groupTask = Task.forResult(s.getGroup());
            }
            // onSuccessTask skips createSession if the group step failed, and continueWith then
            // reports that failure through error.
            groupTask.onSuccessTask(g -> createSession(s, offer, g))
                    .continueWith(this::onCreateFinished, HandlerExecutor.getMainExecutor());
        }
    }

    public void refresh() {
        Task<SocialSyndicatesResult<ConfigDTO>> configTask = syndicatesManager.fetchCustomerConfig();
        // Offers use the IfAvailable cache behaviour, and the wrapper is unwrapped to the offers
        // result before the join.
        Task<ProductOffersResult> productTask = productOffersManager.getProductOffers(CachingTaskCall.CacheBehavior.IfAvailable)
                .onSuccess(p -> p.getResult().getValue());

        // Clearing resultData first marks a reload and, through the zip, also empties the list
        // half, so selectedOffer becomes null until the new data arrives.
        resultData.setValue(null);
        Task.whenAll(Arrays.asList(configTask, productTask))
                .continueWith(t -> handleLoadResult(configTask, productTask, t), HandlerExecutor.getMainExecutor());
    }

    public void restoreState(Bundle savedInstanceState) {
        // A missing key restores a null selection; the template is replaced only when one was
        // saved, otherwise the current template is kept.
        selection.setValue(savedInstanceState.getParcelable("selectionModel"));
        if (savedInstanceState.containsKey("templateModel")) {
            setTemplate(savedInstanceState.getParcelable("templateModel"));
        }
    }

    public Bundle saveState() {
        Bundle result = new Bundle();
        result.putParcelable("selectionModel", selection.getValue());
        // The template key is written only when a template exists, which restoreState checks with
        // containsKey.
        if (template != null) {
            result.putParcelable("templateModel", template);
        }

        return result;
    }

    public void setAutoShare(boolean autoShare) {
        this.autoShare = autoShare;
    }

    public void setCheckPending(boolean checkPending) {
        this.checkPending = checkPending;
    }

    public void setTemplate(@Nullable LotteryPrice template) {
        this.template = template;
    }

    /**
     * Starts from the current selection or a blank builder, lets the caller change it, and
     * publishes only when the result differs, so no-op edits do not notify observers. It uses
     * setValue, so callers must be on the main thread.
     */
    public void editSelection(@NonNull ValueConsumer<SelectionModel.SelectionModelBuilder> edit) {
        SelectionModel s = selection.getValue();
        SelectionModel.SelectionModelBuilder builder = s == null ? SelectionModel.builder() : s.toBuilder();
        edit.accept(builder);
        SelectionModel newValue = builder.build();
        if (!Equality.equal(newValue, s)) {
            selection.setValue(newValue);
        }
    }

    @NonNull
    public LiveData<ResultOrError<Pair<List<SocialProductOffer>, ConfigDTO>, List<MessageDTO>>> getResultData() {
        return resultData;
    }

    @NonNull
    public LiveData<SocialProductOffer> getSelectedOffer() {
        return selectedOffer;
    }

    @NonNull
    public LiveData<SelectionModel> getSelection() {
        return selection;
    }

    @NonNull
    public SingleLiveEvent<Exception> getError() {
        return error;
    }

    @NonNull
    public SingleLiveEvent<SessionCreatedEvent> getGroupCreated() {
        return groupCreated;
    }

    @Nullable
    public LotteryPrice getTemplate() {
        return template;
    }

    public boolean isCheckPending() {
        return checkPending;
    }

    public boolean isAutoShare() {
        return autoShare;
    }

    @NonNull
    public LiveData<Boolean> getLoading() {
        // Exposed as plain LiveData so callers can read the flag but not set it.
        return loading;
    }
}
