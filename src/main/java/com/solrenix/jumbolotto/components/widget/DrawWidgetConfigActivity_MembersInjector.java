package com.solrenix.jumbolotto.components.widget;

import com.solrenix.jumbolotto.edition.Edition;
import com.solrenix.jumbolottolibrary.components.BrandingManager;

import dagger.MembersInjector;

/**
 * Writes straight into the activity's fields. injectSettings sets brandingManager, and
 * injectEdition sets edition.
 */
public final class DrawWidgetConfigActivity_MembersInjector implements MembersInjector<DrawWidgetConfigActivity> {
  public static void injectSettings(DrawWidgetConfigActivity instance,
      BrandingManager brandingManager) {
    instance.brandingManager = brandingManager;
  }

  public static void injectEdition(DrawWidgetConfigActivity instance, Edition edition) {
    instance.edition = edition;
  }
}
