/*
 * Builds AppNavigator instances for Dagger from six providers. get() passes four of them to the
 * constructor, then writes the other two into the new object's fields through the static setters
 * on AppNavigatorMembersInjector, so construction always happens before field injection. The
 * factory keeps no state beyond the providers it was given.
 */
package com.solrenix.jumbolotto;

import android.app.Activity;

import com.solrenix.jumbolotto.utils.support.SupportEmailHelper;
import com.solrenix.jumbolottolibrary.components.RegionalRulesManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.config.ConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppNavigatorFactory implements Factory<AppNavigator> {
  private final Provider<Activity> activityProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RegionalRulesManager> regionalRulesManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<SupportEmailHelper> supportEmailHelperProvider;

  private final Provider<SegmentManager> segmentManagerProvider;

  /**
   * Only stores the providers; none is called until get(), so a provider that would fail is not
   * touched when the factory is built.
   */
  public AppNavigatorFactory(
      Provider<Activity> activityProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RegionalRulesManager> regionalRulesManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<SupportEmailHelper> supportEmailHelperProvider,
      Provider<SegmentManager> segmentManagerProvider) {
    this.activityProvider = activityProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.regionalRulesManagerProvider = regionalRulesManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.supportEmailHelperProvider = supportEmailHelperProvider;
    this.segmentManagerProvider = segmentManagerProvider;
  }

  /**
   * Equivalent to the constructor, taking the providers in the same order.
   */
  public static AppNavigatorFactory create(
      Provider<Activity> activityProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RegionalRulesManager> regionalRulesManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<SupportEmailHelper> supportEmailHelperProvider,
      Provider<SegmentManager> segmentManagerProvider) {
    return new AppNavigatorFactory(activityProvider, sessionManagerProvider, regionalRulesManagerProvider, configManagerProvider, supportEmailHelperProvider, segmentManagerProvider);
  }

  /**
   * Calls the constructor only. supportEmailHelper and segmentManager stay unset here, so callers outside
   * get() must run the members injector themselves.
   */
  public static AppNavigator newInstance(Activity activity, SessionManager sessionManager,
      RegionalRulesManager regionalRulesManager, ConfigManager configManager) {
    return new AppNavigator(activity, sessionManager, regionalRulesManager, configManager);
  }

  @Override
  public AppNavigator get() {
    // Java evaluates the arguments left to right, so the activity is fetched first and the config
    // manager last; each provider is asked once per get() call.
    AppNavigator instance = newInstance(activityProvider.get(), sessionManagerProvider.get(), regionalRulesManagerProvider.get(), configManagerProvider.get());
    // supportEmailHelperProvider supplies a SupportEmailHelper, which is stored in the field named
    // supportEmailHelper.
    AppNavigatorMembersInjector.injectSupportEmailHelper(instance, supportEmailHelperProvider.get());
    // Both injected fields are written after the constructor returns, so the AppNavigator
    // constructor still sees them unset and must not rely on supportEmailHelper or segmentManager.
    AppNavigatorMembersInjector.injectSegmentManager(instance, segmentManagerProvider.get());
    // The returned navigator carries all six dependencies.
    return instance;
  }
}
