/*
 * Loads translation items, either singly or in batches, from the remote API, or for single items
 * from local storage. The suspend loaders do the work. The Task and LiveData entry points run
 * those loaders in a shared background scope and then adapt the result for Bolts callers or for
 * LiveData observers. Every API request uses the fixed "en-AU" locale. Batch failures can either
 * propagate or be logged and turned into null.
 */
package com.solrenix.jumbolottolibrary.components.translate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.JumboApi
import bolts.Continuation
import bolts.Task
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.ResultOrError
import com.solrenix.services.dto.translate.TranslationItemDTO
import com.solrenix.services.dto.translate.TranslationTextDTO
import com.solrenix.util.bolts.asTask
import com.solrenix.util.coroutines.AppDispatchers
import com.solrenix.util.networking.retrofit.tasks.caching.CachingTaskCall.CacheBehavior
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import timber.log.Timber

class TranslationManager(
    private val api: dagger.Lazy<JumboApi>,
    private val storage: dagger.Lazy<TranslateStorage>
) {

    /**
     * SupervisorJob keeps one failed async load from cancelling the scope, so later
     * translateItemTask or translateItemsTask calls still run.
     */
    private val coroutineScope = CoroutineScope(AppDispatchers.ioDispatcher + SupervisorJob())

    suspend fun loadItem(itemId: String, fromStorage: Boolean = false): TranslationItemDTO {
        // Preloaded translations come from local storage, with a placeholder when absent
        if (fromStorage) {
            // A missing stored item yields a placeholder instead of null, so callers always get an
            // item back.
            return withContext(AppDispatchers.defaultDispatcher) {
                this@TranslationManager.storage.get().get(itemId) ?: missingPlaceholder(itemId)
            }
        }
        // This is the default path when fromStorage is false, and it is the path translateItemTask
        // uses.
        return this@TranslationManager.api.get()
            .getTranslationItem("en-AU", itemId)
            .preferCache()
            .await()
            .result
    }

    /**
     * Null category or id lists are sent as empty lists. Results come back keyed by the map's
     * String keys.
     */
    suspend fun loadItems(
        categories: List<String>? = null,
        itemIds: List<String>? = null,
        behavior: CacheBehavior = CacheBehavior.IfAvailable
    ): Map<String, TranslationItemDTO> =
        this.api.get()
            .getTranslationItems("en-AU", categories.orEmpty(), itemIds.orEmpty())
            .withBehavior(behavior)
            .await()
            .result

    fun translateItems(
        categories: List<String>?,
        itemIds: List<String>?
    ): LiveData<ResultOrError<Map<String, TranslationItemDTO>, Exception>> {
        // The LiveData is returned before the load finishes. Its single value is posted later from
        // the task continuation.
        return MutableLiveData<ResultOrError<Map<String, TranslationItemDTO>, Exception>>().also {
            translateItemsTask(categories, itemIds).continueWith(LiveDataCallback(it))
        }
    }

    fun translateItemTask(itemID: String): Task<TranslationItemDTO> =
        coroutineScope.async { loadItem(itemID) }.asTask()

    fun translateItemsTask(
        categories: List<String>?,
        itemIds: List<String>?
    ): Task<Map<String, TranslationItemDTO>> =
        coroutineScope.async { loadItems(categories, itemIds) }.asTask()

    /**
     * Any Exception from loadItems is logged and turned into null, so callers must treat null as
     * "no translations".
     */
    suspend fun tryLoadItems(
        categories: List<String>? = null,
        itemIds: List<String>? = null,
        behavior: CacheBehavior = CacheBehavior.IfAvailable
    ): Map<String, TranslationItemDTO>? = try {
        loadItems(categories, itemIds, behavior)
    } catch (ex: Exception) {
        Timber.e(ex, "Ignoring failure to load translations")
        null
    }

    private fun missingPlaceholder(key: String) =
        TranslationTextDTO.TranslationPlainTextDTO("Missing preloaded translation $key")

    private class LiveDataCallback<TTaskResult>(
        private val liveData: MutableLiveData<ResultOrError<TTaskResult, Exception>>
    ) : Continuation<TTaskResult, Unit?> {
        // Cancellation is checked before fault, so a cancelled task posts a CancellationException.
        // postValue is used because the continuation may not run on the main thread. The return
        // value is null because only the posted value matters.
        override fun then(task: Task<TTaskResult>): Unit? {
            if (task.isCancelled()) {
                liveData.postValue(ResultOrError.error(CancellationException("Task was cancelled")))
            } else if (task.isFaulted()) {
                liveData.postValue(ResultOrError.error(task.getError()))
            } else {
                liveData.postValue(ResultOrError.result(task.getResult()))
            }
            return null
        }
    }

    companion object {
        @JvmStatic
        fun keyFor(category: String, id: String): String {
            // Joins category and id with a dot; for example, ("prizes", "title") gives
            // "prizes.title".
            return "%s.%s".format(category, id)
        }
    }
}
