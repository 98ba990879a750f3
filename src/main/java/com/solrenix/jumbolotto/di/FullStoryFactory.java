package com.solrenix.jumbolotto.di;

import com.solrenix.jumbolotto.utils.fullstory.FullStory;

/**
 * The flag is read once per get() and passed as a plain boolean. The two FullStory variants go to
 * the module as the wrappers received, not as built objects, so neither variant is built in this
 * class.
 */
public final class FullStoryFactory implements dagger.internal.Factory<FullStory> {
  private final FullStoryModule module;

  private final k.a.a<Boolean> flagProvider;

  private final k.a.a<FullStory.ReleaseFullStory> releaseFullStoryProvider;

  private final k.a.a<FullStory.PreferenceFullStory> loggerProvider;

  public FullStoryFactory(FullStoryModule module, k.a.a<Boolean> flagProvider,
      k.a.a<FullStory.ReleaseFullStory> releaseFullStoryProvider,
      k.a.a<FullStory.PreferenceFullStory> loggerProvider) {
    this.module = module;
    this.flagProvider = flagProvider;
    this.releaseFullStoryProvider = releaseFullStoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FullStory get() {
    return provideFullStory(module, flagProvider.get(), releaseFullStoryProvider, loggerProvider);
  }

  public static FullStoryFactory create(FullStoryModule module,
      k.a.a<Boolean> flagProvider, k.a.a<FullStory.ReleaseFullStory> releaseFullStoryProvider,
      k.a.a<FullStory.PreferenceFullStory> loggerProvider) {
    return new FullStoryFactory(module, flagProvider, releaseFullStoryProvider, loggerProvider);
  }

  public static FullStory provideFullStory(FullStoryModule module, boolean flag,
      k.a.a<FullStory.ReleaseFullStory> releaseFullStoryProvider,
      k.a.a<FullStory.PreferenceFullStory> loggerProvider) {
    // The module is asked for a new FullStory on every call. This class keeps no reference to the
    // result.
    FullStory fullStory = module.createFullStory(flag, releaseFullStoryProvider, loggerProvider);
    dagger.internal.j_2.d(fullStory);
    return fullStory;
  }
}
