/*
 * Builds a FullStory for Dagger by handing FullStoryModule.createFullStory a resolved flag
 * together with the two providers still unresolved, which leaves any resolving of them to the
 * module. The result is checked for null before it is returned.
 */
package com.solrenix.jumbolotto.di;

import com.solrenix.jumbolotto.utils.fullstory.FullStory;

public final class FullStoryFactory implements dagger.internal.Factory<FullStory> {
  private final FullStoryModule module;

  private final javax.inject.Provider<Boolean> flagProvider;

  private final javax.inject.Provider<FullStory.ReleaseFullStory> releaseFullStoryProvider;

  private final javax.inject.Provider<FullStory.PreferenceFullStory> loggerProvider;

  public FullStoryFactory(FullStoryModule module, javax.inject.Provider<Boolean> flagProvider,
      javax.inject.Provider<FullStory.ReleaseFullStory> releaseFullStoryProvider,
      javax.inject.Provider<FullStory.PreferenceFullStory> loggerProvider) {
    this.module = module;
    this.flagProvider = flagProvider;
    this.releaseFullStoryProvider = releaseFullStoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FullStory get() {
    // flagProvider.get() returns a Boolean that is unboxed for the boolean parameter of
    // provideFullStory, so a null flag throws NullPointerException here, before the module runs.
    // The flag is read again on every get.
    return provideFullStory(module, flagProvider.get(), releaseFullStoryProvider, loggerProvider);
  }

  public static FullStoryFactory create(FullStoryModule module,
      javax.inject.Provider<Boolean> flagProvider, javax.inject.Provider<FullStory.ReleaseFullStory> releaseFullStoryProvider,
      javax.inject.Provider<FullStory.PreferenceFullStory> loggerProvider) {
    return new FullStoryFactory(module, flagProvider, releaseFullStoryProvider, loggerProvider);
  }

  public static FullStory provideFullStory(FullStoryModule module, boolean flag,
      javax.inject.Provider<FullStory.ReleaseFullStory> releaseFullStoryProvider,
      javax.inject.Provider<FullStory.PreferenceFullStory> loggerProvider) {
    FullStory fullStory = module.createFullStory(flag, releaseFullStoryProvider, loggerProvider);
    // Dagger's checkNotNullFromProvides throws NullPointerException if createFullStory returned
    // null, so this method never returns null.
    dagger.internal.Preconditions.checkNotNullFromProvides(fullStory);
    return fullStory;
  }
}
