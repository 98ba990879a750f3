/*
 * Loads one draw result for a lottery key and draw id, then publishes it or its error messages
 * through a LiveData. getResults creates the LiveData on its first call and starts load with the
 * cache allowed. load fetches the draw from the customer or public endpoint, builds a branding map
 * from it in the background, then assembles a DrawResultDetails value. Success and failure both
 * pass through a TaskCompletionSource whose task is written into the LiveData. The fetchStarted
 * flag blocks a second fetch while one is running.
 */
package com.solrenix.jumbolotto.components.results;

import androidx.collection.ArrayMap;
import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;

import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.ProductOffersLoader;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.pushmessaging.PushMessagingManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.LiveDataTaskUtils;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.ResultOrError;
import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.dto.AppFeature;
import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.DrawDTO;
import com.solrenix.services.dto.ProductOfferDTO;
import com.solrenix.services.dto.draw.SubDrawDTO;
import com.solrenix.services.result.DrawResult;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.solrenix.util.networking.retrofit.tasks.TaskResult;
import com.solrenix.util.networking.retrofit.tasks.caching.CachingTaskCall;

import app.api.JumboApi;
import app.lottery.MessageUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class DrawResultDetailsViewModel extends ViewModel {

    /**
     * Set at the start of load and cleared when the combined tasks finish, whether they succeeded
     * or failed.
     */
    private boolean fetchStarted = false;

    public static abstract class DrawResultDetails {
        public abstract String getLotteryKey();

        public abstract DrawDTO getDraw();

        public abstract ImmutableMap<String, BrandTheme> getBrandingMap();

        public abstract ImmutableList<ProductOfferDTO> getProductOffers();

        public abstract ProductOfferDTO getRaffleTicketOffer();

        public abstract boolean isSubscribed();

        public abstract boolean hasSubDraws();

        static Builder builder() {
            return new AutoValue_DrawResultDetailsViewModel_DrawResultDetails.Builder();
        }

        /**
         * Never returns null: a missing key yields a default theme. With an empty branding map,
         * every lookup gets the default.
         */
        public BrandTheme getBrandingFor(String brandingKey) {
            BrandTheme brandTheme = getBrandingMap().get(brandingKey);
            return brandTheme != null ? brandTheme : BrandTheme.defaultBuilder().build();
        }

        public BrandTheme getLotteryBranding() {
            return getBrandingFor(getDraw().getLotteryDTO().getId());
        }

        public static abstract class Builder {
            abstract Builder lotteryKey(String lotteryKey);

            abstract Builder draw(DrawDTO drawDto);

            abstract Builder brandings(ImmutableMap<String, BrandTheme> brandings);

            abstract Builder productOffers(ImmutableList<ProductOfferDTO> productOffers);

            abstract Builder subscribed(boolean isSubscribed);

            abstract Builder hasSubDraws(boolean hasSubDraws);

            abstract Builder raffleTicketOffer(ProductOfferDTO raffleTicketOffer);

            abstract DrawResultDetails build();
        }
    }

    public interface DrawResultDetailsViewModelFactory {
        DrawResultDetailsViewModel create(String lotteryKey, String drawKey);
    }

    private final BrandingManager repository;

    private final PushMessagingManager pushManager;

    private final JumboApi apiClient;

    private final SessionManager sessionManager;

    private final SegmentManager segmentManager;

    /**
     * Created lazily by getResults and holds null until the first result or error is written.
     */
    private MutableLiveData<ResultOrError<DrawResultDetails, List<MessageDTO>>> resultLiveData = null;

    private final String lotteryKey;

    private final String drawId;

    DrawResultDetailsViewModel(BrandingManager repository, ProductOffersLoader settingsManager, PushMessagingManager pushManager, JumboApi apiClient, SessionManager sessionManager, SegmentManager segmentManager, String lotteryKey, String drawId) {
        this.repository = repository;
        this.pushManager = pushManager;
        this.apiClient = apiClient;
        this.sessionManager = sessionManager;
        this.segmentManager = segmentManager;
        this.lotteryKey = lotteryKey;
        this.drawId = drawId;
    }

    /**
     * Only the first call creates the LiveData and starts a load with the cache allowed; later
     * calls return the same instance. The null value is set before loading, so observers start
     * from an empty state.
     */
    public LiveData<ResultOrError<DrawResultDetails, List<MessageDTO>>> getResults() {
        if (resultLiveData == null) {
            resultLiveData = new MutableLiveData<>();
            resultLiveData.setValue(null);
            load(true);
        }
        return resultLiveData;
    }

    /**
     * Always maps the constructor's lottery key to its branding. When the subscription flag is on
     * and the draw has sub-draws, each distinct sub-draw branding key is added once. For example,
     * sub-draw keys a, b, a add only a and b after the lottery key.
     */
    private ImmutableMap buildBrandingMap(boolean isSubscription, Task<DrawResult> task) {

        Map<String, BrandTheme> brandings = new ArrayMap<>();

        DrawDTO draw = task.getResult().getResult();

        brandings.put(lotteryKey, repository.getBranding(lotteryKey));

        if (isSubscription && (draw != null && draw.getSubDraws() != null && draw.getSubDraws().size() > 0)) {
            for (SubDrawDTO subDraw : draw.getSubDraws()) {
                String brandingKey = subDraw.getBrandingKey();

                if (!brandings.containsKey(brandingKey)) {
                    brandings.put(brandingKey, repository.getBranding(brandingKey));
                }
            }
        }

        return ImmutableMap.wrap(brandings);
    }

    /**
     * Returns at once while a fetch is running. When fromCache is true the call may answer from
     * the cache if an entry is available; when false the cache is skipped.
     */
    public void load(boolean fromCache) {
        if (fetchStarted) {
            return;
        }

        fetchStarted = true;

        CachingTaskCall<DrawResult> loadDrawTask;

        // Logged-in users fetch the customer draw result and everyone else gets the public one.
        if (sessionManager.isLoggedIn()) {
            loadDrawTask = apiClient.getCustomerDrawResult(lotteryKey, drawId, true);
        } else {
            loadDrawTask = apiClient.getDrawResult(lotteryKey, drawId);
        }

        // The request runs in the background and a successful response is parsed to its body. A
        // failed call leaves the task faulted.
        Task<DrawResult> draw = loadDrawTask.withBehavior(fromCache ? CachingTaskCall.CacheBehavior.IfAvailable : CachingTaskCall.CacheBehavior.Skip)
                .background()
                .onSuccess(TaskResult.bodyParser());

        TaskCompletionSource<DrawResultDetails> completionSource = new TaskCompletionSource<>();
        // This task is already complete with a null result, which the combining step treats like a
        // failed product load, so both offer fields stay null.
        Task<Pair<ProductOfferDTO, List<ProductOfferDTO>>> productTask = Task.forResult(null);

        // Read once, before the request, and used both for the branding map and for hasSubDraws.
        boolean isSub = segmentManager.canUse(AppFeature.SUBSCRIPTION);
        Task<ImmutableMap> brandings = draw.onSuccess((Continuation<DrawResult, ImmutableMap>) task -> buildBrandingMap(isSub, task), Task.BACKGROUND_EXECUTOR);

        // Runs after all three tasks finish, whether they succeeded or not. A faulted or empty
        // draw is rethrown, which faults this continuation. A failed branding task is replaced by
        // an empty map, so every branding lookup falls back to the default theme.
        Task.whenAll(Arrays.asList(draw, productTask, brandings)).continueWith(task -> {
            fetchStarted = false;
            // A null draw body with no recorded error throws a bare RuntimeException, so the
            // observer still receives an error.
            if (draw.isCancelled() || draw.isFaulted() || draw.getResult() == null || draw.getResult().getResult() == null) {
                if (draw.getError() != null) {
                    throw draw.getError();
                }
                throw new RuntimeException();
            }
            DrawDTO drawResult = draw.getResult().getResult();

            ImmutableMap brandingsResult;
            if (brandings.isCancelled() || brandings.isFaulted()) {
                brandings.getError();
                brandingsResult = ImmutableMap.empty();
            } else {
                brandingsResult = brandings.getResult();
            }

            ImmutableList<ProductOfferDTO> productOffers = null;
            ProductOfferDTO raffleTicketOffer = null;

            if (productTask.isCancelled() || productTask.isFaulted() || productTask.getResult() == null) {
                productTask.getError();
            } else {
                raffleTicketOffer = productTask.getResult().first;
                productOffers = ImmutableList.copyOf(productTask.getResult().second);
            }

            DrawResultDetails.Builder builder = DrawResultDetails.builder();

            builder.lotteryKey(drawResult.getLotteryKey());
            builder.draw(drawResult);
            builder.brandings(brandingsResult);
            builder.raffleTicketOffer(raffleTicketOffer);
            builder.productOffers(productOffers);
            builder.subscribed(pushManager.isSubscribed());
            // True only when the flag is on and the draw has at least one sub-draw. For example,
            // three sub-draws with the feature off give false, and the presenter shows a plain
            // raffle.
            builder.hasSubDraws(isSub && drawResult.getSubDraws() != null && drawResult.getSubDraws().size() > 0);

            completionSource.setResult(builder.build());

            return null;
        }).continueWith((Continuation<Object, Object>) task -> {
            if (task.isFaulted()) {
                completionSource.setError(task.getError());
            }
            return null;
        });

        // Writes the final result or error into the LiveData. On error,
        // MessageUtils.extractMessages turns the exception into the message list.
        completionSource.getTask().continueWith(LiveDataTaskUtils.setLiveDataResult(result -> MessageUtils.extractMessages(result), resultLiveData));
    }
}
