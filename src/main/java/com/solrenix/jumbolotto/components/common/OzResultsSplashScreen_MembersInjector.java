package com.solrenix.jumbolotto.components.common;

import com.solrenix.jumbolottolibrary.components.RegionalRulesManager;
import com.solrenix.jumbolottolibrary.components.subvariant.SubvariantManager;

import h.b;

/**
 * Static setters write the screen's fields directly, so those fields cannot be private.
 */
public final class OzResultsSplashScreen_MembersInjector implements b<OzResultsSplashScreen> {
  public static void injectRegionalRulesManager(OzResultsSplashScreen instance,
      RegionalRulesManager regionalRulesManager) {
    instance.regionalRulesManager = regionalRulesManager;
  }

  public static void injectSubvariantManager(OzResultsSplashScreen instance,
      SubvariantManager subvariantManager) {
    instance.subvariantManager = subvariantManager;
  }
}
