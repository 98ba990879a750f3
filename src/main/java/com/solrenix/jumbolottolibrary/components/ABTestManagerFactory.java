/*
 * Dagger factory for the no-op AB test manager. create() returns a single shared factory kept in a
 * holder class, and get() and newInstance() each build a new manager per call.
 */
package com.solrenix.jumbolottolibrary.components;

import dagger.internal.Factory;

public final class ABTestManagerFactory implements Factory<ABTestManager.NoOpABTestManager> {
  @Override
  public ABTestManager.NoOpABTestManager get() {
    return newInstance();
  }

  public static ABTestManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ABTestManager.NoOpABTestManager newInstance() {
    return new ABTestManager.NoOpABTestManager();
  }

  private static final class InstanceHolder {
    private static final ABTestManagerFactory INSTANCE = new ABTestManagerFactory();
  }
}
