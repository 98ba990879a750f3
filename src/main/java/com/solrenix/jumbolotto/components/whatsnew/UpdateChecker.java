package com.solrenix.jumbolotto.components.whatsnew;

import com.solrenix.jumbolotto.di.ComponentHolder;

/**
 * Starts a manual check for a newer app version through the app's UpdateManager.
 */
final class UpdateChecker {

    private UpdateChecker() {
    }

    static void checkForUpdate() {
        ComponentHolder.getComponent().getUpdateManager().checkForUpdate();
    }
}
