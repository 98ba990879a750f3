package com.solrenix.jumbolotto.components.results;

import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.ui.productoffer.UpcomingDrawDisplayInfo;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import dagger.MembersInjector;

/**
 * Static helpers that write each injected dependency straight into the fragment's field. They only
 * assign values; they do not check for null or wire anything else.
 */
public final class DrawResultDetailsFragment_MembersInjector implements MembersInjector<DrawResultDetailsFragment> {
    public static void injectAdapterFactory(DrawResultDetailsFragment instance,
                                            DrawResultDetailsPresenter.DrawResultDetailsPresenterFactory adapterFactory) {
        // Sets the factory the fragment uses to create its result presenter.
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
