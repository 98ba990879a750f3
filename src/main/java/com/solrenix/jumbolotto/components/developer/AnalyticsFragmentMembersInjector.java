/*
 * Dagger members injector that sets AnalyticsFragment.analyticsAudit. Each injectMembers call asks
 * the provider for an instance at that moment, and the static injectAnalyticsAudit performs the
 * same assignment when an instance is already at hand.
 */
package com.solrenix.jumbolotto.components.developer;

import com.solrenix.jumbolottolibrary.utils.AnalyticsAudit;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class AnalyticsFragmentMembersInjector implements MembersInjector<AnalyticsFragment> {
  private final Provider<AnalyticsAudit> analyticsAuditProvider;

  public AnalyticsFragmentMembersInjector(Provider<AnalyticsAudit> analyticsAuditProvider) {
    this.analyticsAuditProvider = analyticsAuditProvider;
  }

  public static MembersInjector<AnalyticsFragment> create(Provider<AnalyticsAudit> analyticsAuditProvider) {
    return new AnalyticsFragmentMembersInjector(analyticsAuditProvider);
  }

  @Override
  public void injectMembers(AnalyticsFragment instance) {
    injectAnalyticsAudit(instance, analyticsAuditProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why the field is not private.
   */
  public static void injectAnalyticsAudit(AnalyticsFragment instance,
      AnalyticsAudit analyticsAudit) {
    instance.analyticsAudit = analyticsAudit;
  }
}
