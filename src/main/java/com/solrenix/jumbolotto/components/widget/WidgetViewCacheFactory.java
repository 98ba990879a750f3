/*
 * Dagger factory for WidgetViewCache. The nested holder class keeps one lazily created factory
 * instance, while each get call returns a new, empty cache.
 */
package com.solrenix.jumbolotto.components.widget;

import dagger.internal.Factory;

public final class WidgetViewCacheFactory implements Factory<WidgetViewCache> {
  @Override
  public WidgetViewCache get() {
    return newViewCache();
  }

  public static WidgetViewCacheFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static WidgetViewCache newViewCache() {
    return new WidgetViewCache();
  }

  private static final class InstanceHolder {
    private static final WidgetViewCacheFactory INSTANCE = new WidgetViewCacheFactory();
  }
}
