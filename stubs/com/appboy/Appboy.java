// Stand-in for the Appboy/Braze SDK entry point (com.appboy.Appboy), which no registry serves.
// It holds no content cards and reaches no network; subscribers are kept until removed.
package com.appboy;

import android.content.Context;

import com.appboy.events.ContentCardsUpdatedEvent;
import com.appboy.events.IEventSubscriber;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Appboy {

    private static Appboy instance;

    private final List<IEventSubscriber<ContentCardsUpdatedEvent>> contentCardsSubscribers =
            new CopyOnWriteArrayList<>();

    private Appboy() {
    }

    public static synchronized Appboy getInstance(Context context) {
        if (instance == null) {
            instance = new Appboy();
        }
        return instance;
    }

    public int getContentCardCount() {
        return 0;
    }

    public int getContentCardUnviewedCount() {
        return 0;
    }

    public void subscribeToContentCardsUpdates(IEventSubscriber<ContentCardsUpdatedEvent> subscriber) {
        if (subscriber != null) {
            contentCardsSubscribers.add(subscriber);
        }
    }

    public <T> void removeSingleSubscription(IEventSubscriber<T> subscriber, Class<T> eventClass) {
        if (eventClass == ContentCardsUpdatedEvent.class) {
            contentCardsSubscribers.remove(subscriber);
        }
    }
}
