/*
 * Turns the Appboy instance published by BrazeSdk into a stream of content card counts. On each
 * appboyFlow emission, flatMapLatest cancels the previous inner flow and either emits null or
 * opens a callback flow. That flow sends the current counts and then one value per
 * ContentCardsUpdatedEvent, and distinctUntilChanged drops repeated stats.
 */
package com.solrenix.jumbolottolibrary.components.marketing

import com.appboy.events.ContentCardsUpdatedEvent
import com.appboy.events.IEventSubscriber
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

class BrazeContentCardsManager {

    data class ContentCardStats(val cardCount: Int, val unviewedCount: Int)

    val isInitialized: Boolean get() = BrazeSdk.isInitialized

    // Emits null while the Braze SDK is not ready yet.
    fun newContentCardsFlow(): Flow<ContentCardStats?> = BrazeSdk.appboyFlow.flatMapLatest {
        it?.let {
            callbackFlow<ContentCardStats?> {
                val cardsUpdatedSubscriber = object : IEventSubscriber<ContentCardsUpdatedEvent> {
                    override fun trigger(event: ContentCardsUpdatedEvent?) {
                        // Skips sending once the channel is closed.
                        if (!isClosedForSend) {
                            trySend(
                                ContentCardStats(
                                    event?.cardCount ?: 0,
                                    event?.unviewedCardCount ?: 0
                                )
                            )
                        }
                    }
                }

                // Sends current counts first, so collectors get a value without waiting for an
                // event.
                trySend(ContentCardStats(it.contentCardCount, it.contentCardUnviewedCount))
                it.subscribeToContentCardsUpdates(cardsUpdatedSubscriber)

                // Runs on cancellation, including when a newer Appboy arrives, and hands the
                // removed subscriber to LeakCanary to check that it is collected.
                awaitClose {
                    it.removeSingleSubscription(cardsUpdatedSubscriber, ContentCardsUpdatedEvent::class.java)
                    leakcanary.AppWatcher.objectWatcher
                        .watch(cardsUpdatedSubscriber, "Content cards subscription has ended")
                }
            }
        } ?: flowOf(null)
    }.distinctUntilChanged()
}
