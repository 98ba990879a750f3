package com.solrenix.jumbolottolibrary.utils.async;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import bolts.Task;

import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.common.dto.ServiceResponseDTO;
import com.solrenix.util.collections.ImmutableList;

import java.util.function.BiConsumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A class to help manage the state of a paged service response, and its updates
 */
@SuppressWarnings({
        "unused",
        "UnusedReturnValue"
})
public class PagedApiTaskHandler<T> {

    // Locks are taken state first, then value; keep that order on any new path holding both.
    final TaskCallFactory<T> mTaskCallFactory;

    final int mPageSize;

    final ReentrantLock mStateLock = new ReentrantLock();

    final ReentrantLock mValueLock = new ReentrantLock();

    // Null until the first update; updateValue then starts from the default.
    PagedResult<T> mCurrentResult;

    Task mExecutingTask = null;

    int mCurrentOffset = 0;

    Listener<T> mListener = null;

    final MutableLiveData<PagedResult<T>> mResult = new MutableLiveData<>();

    /**
     * Construct a new {@link PagedApiTaskHandler}
     *
     * @param pageSize        The maximum number of items in each page request
     * @param taskCallFactory The {@link PagedApiTaskHandler.TaskCallFactory} to use
     */
    public PagedApiTaskHandler(int pageSize, TaskCallFactory<T> taskCallFactory) {
        // Posted so observers get the default, though mCurrentResult stays null.
        this.mResult.postValue(PagedResult.createDefault());
        this.mTaskCallFactory = taskCallFactory;
        this.mPageSize = pageSize;
    }

    private Void onTaskComplete(Task task) throws Exception {
        try {
            mStateLock.lock();
            // Only the latest task counts; one replaced by a reset execute finishes without
            // touching state.
            if (mExecutingTask == task) {
                mExecutingTask = null;
                if (task.isFaulted()) {
                    Exception error = task.getError();
                    processFailure(error);
                } else {
                    ServiceResponseDTO<? extends List<T>> result =
                            (ServiceResponseDTO<? extends List<T>>) task.getResult();
                    processResult(result);
                }
            }
        } finally {
            mStateLock.unlock();
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private void execute(boolean reset, boolean force) {
        /* We have a running task and we're not allowed to forcibly refetch */
        if (mExecutingTask != null && !reset) {
            return;
        }
        /* Get the next item call, and fire */
        Task task = mTaskCallFactory
                .create(mCurrentOffset == 0 && force, mCurrentOffset, this.mPageSize);
        // Called before mExecutingTask is set and before onTaskComplete is attached.
        task.cast();
        // Must be set before onTaskComplete is attached so the identity check matches.
        mExecutingTask = task;

        processLoading();
        task.continueWith(this::onTaskComplete);
    }

    private void applyPageResult(ServiceResponseDTO<? extends List<T>> response,
                                 PagedResult.Builder<T> builder,
                                 PagedResult<T> currentValue) {
        /* Grab the pagination details */
        PageDTO page = response.getPage();
        // Example: offset 0, limit 20, total 45 gives true; offset 40, limit 20 gives false. No
        // page means false.
        boolean loadMore = (page != null && page.getOffset() + page.getLimit() < page.getTotal());
        builder.canLoadMore(loadMore);
        /* Add the returned items */
        List<T> items = new ArrayList<>();
        // Items are kept only for later pages; an offset-0 page replaces the list.
        if (currentValue.result() != null
                && page != null
                && page.getOffset() != 0) {
            items.addAll(currentValue.result());
        }
        if (response.getResult() != null) {
            items.addAll(response.getResult());
        }
        builder.result(ImmutableList.copyOf(items));
        builder.error(null);
        builder.isRunning(false);
        builder.totalPagedResults(page != null ? page.getTotal() : null);
        // Next request starts after this page: 20 + 20 gives 40. Without page details the item
        // count is used.
        mCurrentOffset = (page != null) ? page.getOffset() + page.getLimit() : items.size();
    }

    // Every change builds a new immutable value, posts it and calls the listener while mValueLock
    // is held.
    private void updateValue(BiConsumer<PagedResult.Builder<T>, PagedResult<T>> callback) {
        try {
            mValueLock.lock();
            PagedResult<T> current = mCurrentResult;
            if (current == null) {
                current = PagedResult.createDefault();
            }
            PagedResult.Builder<T> builder = current.toBuilder();
            callback.accept(builder, current);
            mCurrentResult = builder.build();
            mResult.postValue(mCurrentResult);
            if (mListener != null) {
                mListener.onUpdated(mCurrentResult);
            }
        } finally {
            mValueLock.unlock();
        }
    }

    /**
     * Get a {@link LiveData} wrapper for the {@link PagedResult}
     *
     * @return The {@link LiveData} wrapper
     */
    public LiveData<PagedResult<T>> getResults() {
        return mResult;
    }

    /**
     * Search for a new item within already retrieved data, and update it if found, maintaining the same index within the
     * array.
     *
     * @param newItem The new item to replace any old items with
     * @param test    A function testing whether the old item is of concern
     */
    public void mergeUpdate(T newItem, androidx.arch.core.util.Function<T, Boolean> test) {
        updateValue((builder, currentValue) -> {
            /* Get list of items */
            ImmutableList<T> items = ((currentValue != null) ?
                    currentValue.result() : null);
            // Empty or missing results are left alone, but the unchanged value is still posted.
            if (items != null && items.size() > 0) {
                List<T> modifiedItems = new ArrayList<>();
                boolean itemReplaced = false;
                for (T item : items) {
                    // Only the first matching item is replaced; its index is kept.
                    if (!itemReplaced && test.apply(item)) {
                        modifiedItems.add(newItem);
                        itemReplaced = true;
                    } else {
                        modifiedItems.add(item);
                    }
                }
                builder.result(ImmutableList.copyOf(modifiedItems));
            }
        });
    }

    /**
     * Process a failure of a current operation
     *
     * @param error the error cause
     */
    protected void processFailure(Exception error) {
        // Existing results and canLoadMore stay, so a failed later page keeps earlier items.
        updateValue((builder, currentValue) -> builder.error(error).isRunning(false));
    }

    /**
     * Process the loading of a new page.
     */
    protected void processLoading() {
        updateValue((builder, currentValue) -> {
            /* We'll no longer display the error, and we're running */
            builder.error(null).isRunning(true);
        });
    }

    /**
     * Accept a completion of a recent operation
     *
     * @param result The service response
     */
    protected void processResult(ServiceResponseDTO<? extends List<T>> result) {
        updateValue((builder, currentValue) -> applyPageResult(result, builder, currentValue));
    }

    /**
     * Reset pagination data and autofetch the first page of results
     */
    public void refresh(final boolean reset) {
        try {
            mStateLock.lock();
            mCurrentOffset = 0;
            // canLoadMore is kept until the new page arrives.
            updateValue((builder, currentValue) -> builder.result(null)
                    .totalPagedResults(null).error(null));
            // reset=true starts even while a task runs; the older task's completion is then
            // ignored.
            execute(true, reset);
        } finally {
            mStateLock.unlock();
        }
    }

    /**
     * Kick off the retrieval of results
     * <p>
     * If already running, then this method will not do anything
     */
    public void request() {
        try {
            mStateLock.lock();
            // Does nothing while a task runs; at offset 0 force makes the factory see reset=true.
            execute(false, true);
        } finally {
            mStateLock.unlock();
        }
    }

    public void setListener(Listener<T> listener) {
        mListener = listener;
    }

    /**
     * An interface defining an {@link PagedApiTaskHandler}'s task factory
     */
    public interface TaskCallFactory<T> {

        Task<? extends ServiceResponseDTO<? extends List<T>>> create(boolean reset, int offset, int pageSize);

    }

    /**
     * A class representing the state of a paged request
     */
    public abstract static class PagedResult<T> {

        public abstract boolean isRunning();

        @Nullable
        public abstract ImmutableList<T> result();

        @Nullable
        public abstract Integer totalPagedResults();

        @Nullable
        public abstract Exception error();

        public abstract boolean canLoadMore();

        public boolean hasSomeResults() {
            return result() != null && result().size() > 0;
        }

        public abstract Builder<T> toBuilder();

        public abstract static class Builder<T> {

            public abstract Builder<T> isRunning(boolean isRunning);

            public abstract Builder<T> result(ImmutableList<T> result);

            public abstract Builder<T> totalPagedResults(Integer totalPagedResults);

            public abstract Builder<T> error(Exception error);

            public abstract Builder<T> canLoadMore(boolean canLoadMore);

            public abstract PagedResult<T> build();

        }

        /**
         * Both flags are set explicitly because build() requires them.
         */
        public static <T> PagedResult<T> createDefault() {
            return new AutoValue_PagedApiTaskHandler_PagedResult.Builder<T>()
                    .canLoadMore(false).isRunning(false).result(null)
                    .totalPagedResults(null).error(null).build();
        }

    }

    public interface Listener<T> {

        void onUpdated(PagedResult<T> model);

    }

}
