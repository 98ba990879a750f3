/*
 * Fills the five dependency fields of a DrawResultDetailsFragment from Dagger providers: the
 * presenter factory, image loader, view-model factory, segment manager and display-info factory.
 * The constructor and create only store the providers, and nothing is resolved until injectMembers
 * runs. At that point each provider's get is called once per injection, in field order. The static
 * inject methods each assign one field directly, so the fragment's fields must be reachable from
 * this package. Any of them can be called alone to set one dependency without touching the others.
 */
package com.solrenix.jumbolotto.components.results;

import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.ui.productoffer.UpcomingDrawDisplayInfo;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class DrawResultDetailsFragment_MembersInjector implements MembersInjector<DrawResultDetailsFragment> {
  private final Provider<DrawResultDetailsPresenter.DrawResultDetailsPresenterFactory> adapterFactoryProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<DrawResultDetailsViewModel.DrawResultDetailsViewModelFactory> drawViewModelFactoryProvider;
  private final Provider<SegmentManager> segmentManagerProvider;
  private final Provider<UpcomingDrawDisplayInfo.DisplayInfoFactory> drawDisplayInfoProvider;

  /**
   * Keeps the providers unresolved, so building an injector has no side effects. The create method
   * below is a static entry point that returns a new injector over the same five providers.
   */
  public DrawResultDetailsFragment_MembersInjector(Provider<DrawResultDetailsPresenter.DrawResultDetailsPresenterFactory> adapterFactoryProvider, Provider<ImageLoader> imageLoaderProvider, Provider<DrawResultDetailsViewModel.DrawResultDetailsViewModelFactory> drawViewModelFactoryProvider, Provider<SegmentManager> segmentManagerProvider, Provider<UpcomingDrawDisplayInfo.DisplayInfoFactory> drawDisplayInfoProvider) {
    this.adapterFactoryProvider = adapterFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.drawViewModelFactoryProvider = drawViewModelFactoryProvider;
    this.segmentManagerProvider = segmentManagerProvider;
    this.drawDisplayInfoProvider = drawDisplayInfoProvider;
  }

  public static MembersInjector<DrawResultDetailsFragment> create(Provider<DrawResultDetailsPresenter.DrawResultDetailsPresenterFactory> adapterFactoryProvider, Provider<ImageLoader> imageLoaderProvider, Provider<DrawResultDetailsViewModel.DrawResultDetailsViewModelFactory> drawViewModelFactoryProvider, Provider<SegmentManager> segmentManagerProvider, Provider<UpcomingDrawDisplayInfo.DisplayInfoFactory> drawDisplayInfoProvider) {
    return new DrawResultDetailsFragment_MembersInjector(adapterFactoryProvider, imageLoaderProvider, drawViewModelFactoryProvider, segmentManagerProvider, drawDisplayInfoProvider);
  }

  /**
   * Resolves every provider at call time, so a provider that hands out new instances gives each
   * injected fragment its own objects. Calling this twice on one fragment overwrites all five
   * fields with freshly resolved values.
   */
  @Override
  public void injectMembers(DrawResultDetailsFragment instance) {
    injectAdapterFactory(instance, adapterFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectDrawViewModelFactory(instance, drawViewModelFactoryProvider.get());
    injectSegmentManager(instance, segmentManagerProvider.get());
    injectDrawDisplayInfo(instance, drawDisplayInfoProvider.get());
  }

    /**
     * The presenter factory is stored in the fragment field named adapterFactory, so code reading
     * the factory must use that field name.
     */
    public static void injectAdapterFactory(DrawResultDetailsFragment instance,
                                            DrawResultDetailsPresenter.DrawResultDetailsPresenterFactory adapterFactory) {
        instance.adapterFactory = adapterFactory;
    }

    public static void injectImageLoader(DrawResultDetailsFragment instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectDrawViewModelFactory(DrawResultDetailsFragment instance,
                                                  DrawResultDetailsViewModel.DrawResultDetailsViewModelFactory drawViewModelFactory) {
        instance.drawViewModelFactory = drawViewModelFactory;
    }

    public static void injectSegmentManager(DrawResultDetailsFragment instance,
                                            SegmentManager segmentManager) {
        instance.segmentManager = segmentManager;
    }

    public static void injectDrawDisplayInfo(DrawResultDetailsFragment instance,
                                             UpcomingDrawDisplayInfo.DisplayInfoFactory drawDisplayInfo) {
        instance.drawDisplayInfo = drawDisplayInfo;
    }
}
