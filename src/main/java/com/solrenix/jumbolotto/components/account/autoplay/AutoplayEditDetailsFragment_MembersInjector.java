package com.solrenix.jumbolotto.components.account.autoplay;

import com.solrenix.jumbolottolibrary.components.AutoplayManager;

import dagger.MembersInjector;

/**
 * Sets the fragment's autoplayService field from the AutoplayManager binding.
 */
public final class AutoplayEditDetailsFragment_MembersInjector implements MembersInjector<AutoplayEditDetailsFragment> {
  public static void injectManager(AutoplayEditDetailsFragment instance,
      AutoplayManager manager) {
    instance.autoplayService = manager;
  }
}
