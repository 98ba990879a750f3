// Stand-in for the Appboy/Braze SDK event com.appboy.events.ContentCardsUpdatedEvent (not served by any registry).
package com.appboy.events;

public class ContentCardsUpdatedEvent {

    private final int cardCount;
    private final int unviewedCardCount;

    public ContentCardsUpdatedEvent(int cardCount, int unviewedCardCount) {
        this.cardCount = cardCount;
        this.unviewedCardCount = unviewedCardCount;
    }

    public int getCardCount() {
        return cardCount;
    }

    public int getUnviewedCardCount() {
        return unviewedCardCount;
    }
}
