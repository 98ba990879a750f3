/*
 * Fills the injectable fields of a ResultsListFragment from eleven providers. The constructor, or
 * the static create factory, stores each provider without calling it. injectMembers then asks each
 * provider for a value in a fixed order and hands it to a matching static setter, which writes
 * straight into the fragment's field. The barcode scanner is the one dependency not fetched at
 * injection time: its provider is wrapped with DoubleCheck.lazy, so the fragment receives a
 * dagger.Lazy that calls the provider on first get and returns that same object afterwards.
 */
package com.solrenix.jumbolotto.components.results;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import com.solrenix.jumbolotto.AppNavigator;
import com.solrenix.jumbolotto.components.paperticket.BarcodeScanner;
import com.solrenix.jumbolotto.edition.Edition;
import com.solrenix.jumbolottolibrary.components.ABTestManager;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.components.subvariant.SubvariantManager;
import com.solrenix.jumbolottolibrary.ui.productoffer.UpcomingDrawDisplayInfo;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

public final class ResultsListFragmentMembersInjector implements dagger.MembersInjector<ResultsListFragment> {
  private final Provider<ABTestManager> abTestManagerProvider;
  /**
   * Unlike every other provider here, this one is never called inside injectMembers. It is wrapped
   * into a lazy handle, so the BarcodeScanner is only built when the fragment first asks for it.
   */
  private final Provider<BarcodeScanner> paperTicketProviderProvider;
  private final Provider<BrandingManager> brandingManagerProvider;
  private final Provider<CustomerDataManager> customerDataManagerProvider;
  private final Provider<Edition> editionProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<ResultsListViewModel.ViewModelFactory> resultsViewModelFactoryProvider;
  private final Provider<AppNavigator> appNavigatorProvider;
  private final Provider<SegmentManager> segmentManagerProvider;
  private final Provider<SubvariantManager> subvariantManagerProvider;
  private final Provider<UpcomingDrawDisplayInfo.DisplayInfoFactory> upcomingDrawInfoFactoryProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until
   * injectMembers runs.
   */
  public ResultsListFragmentMembersInjector(Provider<ABTestManager> abTestManagerProvider, Provider<BarcodeScanner> paperTicketProviderProvider, Provider<BrandingManager> brandingManagerProvider, Provider<CustomerDataManager> customerDataManagerProvider, Provider<Edition> editionProvider, Provider<ImageLoader> imageLoaderProvider, Provider<ResultsListViewModel.ViewModelFactory> resultsViewModelFactoryProvider, Provider<AppNavigator> appNavigatorProvider, Provider<SegmentManager> segmentManagerProvider, Provider<SubvariantManager> subvariantManagerProvider, Provider<UpcomingDrawDisplayInfo.DisplayInfoFactory> upcomingDrawInfoFactoryProvider) {
    this.abTestManagerProvider = abTestManagerProvider;
    this.paperTicketProviderProvider = paperTicketProviderProvider;
    this.brandingManagerProvider = brandingManagerProvider;
    this.customerDataManagerProvider = customerDataManagerProvider;
    this.editionProvider = editionProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.resultsViewModelFactoryProvider = resultsViewModelFactoryProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.segmentManagerProvider = segmentManagerProvider;
    this.subvariantManagerProvider = subvariantManagerProvider;
    this.upcomingDrawInfoFactoryProvider = upcomingDrawInfoFactoryProvider;
  }

  /**
   * Forwards to the constructor in the same argument order. Every provider has a distinct type, so
   * a misordered call fails to compile rather than wiring the wrong object into a field.
   */
  public static dagger.MembersInjector<ResultsListFragment> create(Provider<ABTestManager> abTestManagerProvider, Provider<BarcodeScanner> paperTicketProviderProvider, Provider<BrandingManager> brandingManagerProvider, Provider<CustomerDataManager> customerDataManagerProvider, Provider<Edition> editionProvider, Provider<ImageLoader> imageLoaderProvider, Provider<ResultsListViewModel.ViewModelFactory> resultsViewModelFactoryProvider, Provider<AppNavigator> appNavigatorProvider, Provider<SegmentManager> segmentManagerProvider, Provider<SubvariantManager> subvariantManagerProvider, Provider<UpcomingDrawDisplayInfo.DisplayInfoFactory> upcomingDrawInfoFactoryProvider) {
    return new ResultsListFragmentMembersInjector(abTestManagerProvider, paperTicketProviderProvider, brandingManagerProvider, customerDataManagerProvider, editionProvider, imageLoaderProvider, resultsViewModelFactoryProvider, appNavigatorProvider, segmentManagerProvider, subvariantManagerProvider, upcomingDrawInfoFactoryProvider);
  }

  @Override
  public void injectMembers(ResultsListFragment instance) {
    injectAbTestManager(instance, abTestManagerProvider.get());
    // DoubleCheck.lazy makes the first Lazy.get() call the provider and every later get() return
    // that same scanner, so the scanner is built on first use, not during injection.
    injectPaperTicketProvider(instance, DoubleCheck.lazy(paperTicketProviderProvider));
    injectBrandingManager(instance, brandingManagerProvider.get());
    injectCustomerDataManager(instance, customerDataManagerProvider.get());
    injectEdition(instance, editionProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectResultsViewModelFactory(instance, resultsViewModelFactoryProvider.get());
    injectAppNavigator(instance, appNavigatorProvider.get());
    injectSegmentManager(instance, segmentManagerProvider.get());
    injectSubvariantManager(instance, subvariantManagerProvider.get());
    injectUpcomingDrawInfoFactory(instance, upcomingDrawInfoFactoryProvider.get());
  }


    /**
     * Each static setter assigns one field directly, so a single dependency can be set without
     * running the whole injector. This requires the fragment field to be visible from this
     * package.
     */
    public static void injectAbTestManager(ResultsListFragment instance, ABTestManager abTestManager) {
        instance.abTestManager = abTestManager;
    }

    public static void injectPaperTicketProvider(ResultsListFragment instance, dagger.Lazy<BarcodeScanner> paperTicketProvider) {
        instance.paperTicketProvider = paperTicketProvider;
    }

    public static void injectBrandingManager(ResultsListFragment instance, BrandingManager brandingManager) {
        instance.brandingManager = brandingManager;
    }

    public static void injectCustomerDataManager(ResultsListFragment instance, CustomerDataManager customerDataManager) {
        instance.customerDataManager = customerDataManager;
    }

    public static void injectEdition(ResultsListFragment instance, Edition edition) {
        instance.edition = edition;
    }

    public static void injectImageLoader(ResultsListFragment instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectResultsViewModelFactory(ResultsListFragment instance, ResultsListViewModel.ViewModelFactory resultsViewModelFactory) {
        instance.resultsViewModelFactory = resultsViewModelFactory;
    }

    public static void injectAppNavigator(ResultsListFragment instance, AppNavigator appNavigator) {
        instance.appNavigator = appNavigator;
    }

    public static void injectSegmentManager(ResultsListFragment instance, SegmentManager segmentManager) {
        instance.segmentManager = segmentManager;
    }

    public static void injectSubvariantManager(ResultsListFragment instance, SubvariantManager subvariantManager) {
        instance.subvariantManager = subvariantManager;
    }

    public static void injectUpcomingDrawInfoFactory(ResultsListFragment instance, UpcomingDrawDisplayInfo.DisplayInfoFactory upcomingDrawInfoFactory) {
        instance.upcomingDrawInfoFactory = upcomingDrawInfoFactory;
    }
}
