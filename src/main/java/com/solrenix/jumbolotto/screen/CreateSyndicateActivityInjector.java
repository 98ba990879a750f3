/*
 * Injects a BrandingManager into a CreateSyndicateActivity by writing its field directly.
 * injectMembers pulls a value from the provider on every call and passes it to the static setter,
 * which callers can also use on its own when they already have the value.
 */
package com.solrenix.jumbolotto.screen;

import com.solrenix.jumbolottolibrary.components.BrandingManager;

public final class CreateSyndicateActivityInjector implements dagger.MembersInjector<CreateSyndicateActivity> {
  private final javax.inject.Provider<BrandingManager> componentProvider;

  public CreateSyndicateActivityInjector(javax.inject.Provider<BrandingManager> componentProvider) {
    this.componentProvider = componentProvider;
  }

  public static CreateSyndicateActivityInjector create(javax.inject.Provider<BrandingManager> componentProvider) {
    return new CreateSyndicateActivityInjector(componentProvider);
  }

  @Override
  public void injectMembers(CreateSyndicateActivity instance) {
    injectBrandingManager(instance, componentProvider.get());
  }

  /**
   * Stores the BrandingManager in the activity's brandingManager field.
   */
  public static void injectBrandingManager(CreateSyndicateActivity instance, BrandingManager brandingManager) {
    instance.brandingManager = brandingManager;
  }
}
