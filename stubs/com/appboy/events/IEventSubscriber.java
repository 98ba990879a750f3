// Stand-in for the Appboy/Braze SDK event callback com.appboy.events.IEventSubscriber (not served by any registry).
package com.appboy.events;

public interface IEventSubscriber<T> {

    void trigger(T event);
}
