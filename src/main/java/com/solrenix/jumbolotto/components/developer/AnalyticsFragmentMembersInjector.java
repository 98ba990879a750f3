package com.solrenix.jumbolotto.components.developer;

import com.solrenix.jumbolottolibrary.utils.AnalyticsAudit;

import dagger.MembersInjector;

/**
 * Writes analyticsAudit straight into the field, which therefore cannot be private.
 */
public final class AnalyticsFragmentMembersInjector implements MembersInjector<AnalyticsFragment> {
  public static void injectAnalyticsAudit(AnalyticsFragment instance,
      AnalyticsAudit analyticsAudit) {
    instance.analyticsAudit = analyticsAudit;
  }
}
