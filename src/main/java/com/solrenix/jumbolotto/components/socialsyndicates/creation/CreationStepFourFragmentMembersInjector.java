package com.solrenix.jumbolotto.components.socialsyndicates.creation;

import com.solrenix.jumbolottolibrary.ui.productoffer.UpcomingDrawDisplayInfo;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import dagger.MembersInjector;

public final class CreationStepFourFragmentMembersInjector implements MembersInjector<CreationStepFourFragment> {
  public static void injectImageLoader(CreationStepFourFragment instance, ImageLoader imageLoader
      ) {
    instance.imageLoader = imageLoader;
  }

  public static void injectDrawInfoProvider(CreationStepFourFragment instance,
      UpcomingDrawDisplayInfo.DisplayInfoFactory drawInfoProvider) {
    instance.drawDisplayInfoProvider = drawInfoProvider;
  }
}
