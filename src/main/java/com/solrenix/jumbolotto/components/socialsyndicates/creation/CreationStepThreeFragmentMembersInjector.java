package com.solrenix.jumbolotto.components.socialsyndicates.creation;

import com.solrenix.jumbolottolibrary.ui.productoffer.UpcomingDrawDisplayInfo;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import dagger.MembersInjector;

public final class CreationStepThreeFragmentMembersInjector implements MembersInjector<CreationStepThreeFragment> {
  public static void injectImageLoader(CreationStepThreeFragment instance, ImageLoader imageLoader
      ) {
    instance.imageLoader = imageLoader;
  }

  public static void injectDrawInfoProvider(CreationStepThreeFragment instance,
      UpcomingDrawDisplayInfo.DisplayInfoFactory drawInfoProvider) {
    instance.drawDisplayInfoProvider = drawInfoProvider;
  }
}
