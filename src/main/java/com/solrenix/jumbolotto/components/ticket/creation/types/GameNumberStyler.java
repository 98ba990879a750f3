package com.solrenix.jumbolotto.components.ticket.creation.types;

import com.solrenix.jumbolotto.components.ticket.creation.components.GameNumberQuantityView;

/**
 * Styling hook for the game-number quantity picker of the game-type screen. The view's own layout
 * already carries the look, so nothing is changed here.
 */
final class GameNumberStyler {

    private GameNumberStyler() {
    }

    static void applyStyle(GameNumberQuantityView view) {
    }
}
