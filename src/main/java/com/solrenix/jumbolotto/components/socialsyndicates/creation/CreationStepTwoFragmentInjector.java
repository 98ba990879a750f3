package com.solrenix.jumbolotto.components.socialsyndicates.creation;

import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.ui.productoffer.UpcomingDrawDisplayInfo;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import dagger.MembersInjector;

/**
 * Writes the three fields directly. They must be set before onViewCreated builds the adapter,
 * whose view holder factory uses them.
 */
public final class CreationStepTwoFragmentInjector implements MembersInjector<CreationStepTwoFragment> {
  public static void injectLoadingView(CreationStepTwoFragment instance, BrandingManager client) {
    instance.loadingView = client;
  }

  public static void injectImageLoader(CreationStepTwoFragment instance, ImageLoader client) {
    instance.imageLoader = client;
  }

  public static void injectDisplayInfo(CreationStepTwoFragment instance,
      UpcomingDrawDisplayInfo.DisplayInfoFactory client) {
    instance.drawDisplayInfo = client;
  }
}
