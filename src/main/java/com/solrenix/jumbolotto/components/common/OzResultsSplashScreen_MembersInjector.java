/*
 * Assigns a RegionalRulesManager and a SubvariantManager onto an OzResultsSplashScreen's fields
 * through static helpers. Each helper writes exactly one field and does no null check, so a null
 * argument leaves that field null.
 */
package com.solrenix.jumbolotto.components.common;

import com.solrenix.jumbolottolibrary.components.RegionalRulesManager;
import com.solrenix.jumbolottolibrary.components.subvariant.SubvariantManager;

import dagger.MembersInjector;

public abstract class OzResultsSplashScreen_MembersInjector implements MembersInjector<OzResultsSplashScreen> {
  public static void injectRegionalRulesManager(OzResultsSplashScreen instance,
      RegionalRulesManager regionalRulesManager) {
    instance.regionalRulesManager = regionalRulesManager;
  }

  public static void injectSubvariantManager(OzResultsSplashScreen instance,
      SubvariantManager subvariantManager) {
    instance.subvariantManager = subvariantManager;
  }
}
