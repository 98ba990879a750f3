/*
 * Provides a KeyboardNotifier for Dagger. Each get resolves the Activity from its provider, builds
 * the notifier through KeyboardNotifierModule and rejects a null result.
 */
package com.solrenix.jumbolotto.di;

import android.app.Activity;

import com.solrenix.jumbolottolibrary.utils.input.KeyboardNotifier;

public final class KeyboardNotifierFactory implements dagger.internal.Factory<KeyboardNotifier> {
  private final javax.inject.Provider<Activity> activityProvider;

  public KeyboardNotifierFactory(javax.inject.Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public KeyboardNotifier get() {
    // The activity is taken from the provider on every call, so each get builds a new notifier for
    // the Activity the provider yields at that moment.
    return provideKeyboardNotifier(activityProvider.get());
  }

  public static KeyboardNotifierFactory create(javax.inject.Provider<Activity> activityProvider) {
    return new KeyboardNotifierFactory(activityProvider);
  }

  public static KeyboardNotifier provideKeyboardNotifier(Activity activity) {
    KeyboardNotifier notifier = KeyboardNotifierModule.provideKeyboardNotifier(activity);
    dagger.internal.Preconditions.checkNotNullFromProvides(notifier);
    return notifier;
  }
}
