package com.solrenix.jumbolotto.components.widget;

import com.solrenix.jumbolotto.edition.Edition;
import com.solrenix.jumbolottolibrary.components.BrandingManager;

import javax.inject.Provider;
import dagger.MembersInjector;

/**
 * Writes straight into the activity's fields. injectSettings sets brandingManager, and
 * injectEdition sets edition.
 */
public final class DrawWidgetConfigActivity_MembersInjector implements MembersInjector<DrawWidgetConfigActivity> {
  private final Provider<BrandingManager> settingsProvider;
  private final Provider<Edition> editionProvider;

  public DrawWidgetConfigActivity_MembersInjector(Provider<BrandingManager> settingsProvider, Provider<Edition> editionProvider) {
    this.settingsProvider = settingsProvider;
    this.editionProvider = editionProvider;
  }

  public static dagger.MembersInjector<DrawWidgetConfigActivity> create(Provider<BrandingManager> settingsProvider, Provider<Edition> editionProvider) {
    return new DrawWidgetConfigActivity_MembersInjector(settingsProvider, editionProvider);
  }

  @Override
  public void injectMembers(DrawWidgetConfigActivity instance) {
    injectSettings(instance, settingsProvider.get());
    injectEdition(instance, editionProvider.get());
  }

  public static void injectSettings(DrawWidgetConfigActivity instance,
      BrandingManager brandingManager) {
    instance.brandingManager = brandingManager;
  }

  public static void injectEdition(DrawWidgetConfigActivity instance, Edition edition) {
    instance.edition = edition;
  }
}
