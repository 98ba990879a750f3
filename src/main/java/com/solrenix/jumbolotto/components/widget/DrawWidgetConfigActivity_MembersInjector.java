/*
 * Fills DrawWidgetConfigActivity's brandingManager and edition from two providers. injectMembers
 * takes one value from each provider per call and sets brandingManager before edition. The static
 * inject methods let a caller set either field directly.
 */
package com.solrenix.jumbolotto.components.widget;

import com.solrenix.jumbolotto.edition.Edition;
import com.solrenix.jumbolottolibrary.components.BrandingManager;

import javax.inject.Provider;
import dagger.MembersInjector;

/**
 * Writes straight into the activity's fields. injectBrandingManager sets brandingManager, and
 * injectEdition sets edition.
 */
public final class DrawWidgetConfigActivity_MembersInjector implements MembersInjector<DrawWidgetConfigActivity> {
  private final Provider<BrandingManager> brandingManagerProvider;
  private final Provider<Edition> editionProvider;

  public DrawWidgetConfigActivity_MembersInjector(Provider<BrandingManager> brandingManagerProvider, Provider<Edition> editionProvider) {
    this.brandingManagerProvider = brandingManagerProvider;
    this.editionProvider = editionProvider;
  }

  public static dagger.MembersInjector<DrawWidgetConfigActivity> create(Provider<BrandingManager> brandingManagerProvider, Provider<Edition> editionProvider) {
    return new DrawWidgetConfigActivity_MembersInjector(brandingManagerProvider, editionProvider);
  }

  @Override
  public void injectMembers(DrawWidgetConfigActivity instance) {
    // The activity reads both fields while it loads lotteries, so injection has to be done before
    // that.
    injectBrandingManager(instance, brandingManagerProvider.get());
    injectEdition(instance, editionProvider.get());
  }

  public static void injectBrandingManager(DrawWidgetConfigActivity instance,
      BrandingManager brandingManager) {
    instance.brandingManager = brandingManager;
  }

  public static void injectEdition(DrawWidgetConfigActivity instance, Edition edition) {
    // Assigns the value without any null check.
    instance.edition = edition;
  }
}
