package com.solrenix.jumbolotto.screen;

import com.solrenix.jumbolottolibrary.components.BrandingManager;

public final class CreateSyndicateActivityInjector implements dagger.MembersInjector<CreateSyndicateActivity> {
  /**
   * Stores the BrandingManager in the activity's loadingHelper field.
   */
  public static void injectComponent(CreateSyndicateActivity instance, BrandingManager component) {
    instance.loadingHelper = component;
  }
}
