/*
 * Dagger factory for the Firebase-backed AB test manager nested in ABTestManager. create() returns
 * the one factory held by a holder class, and each call to get() or newInstance() constructs a new
 * manager.
 */
package com.solrenix.jumbolottolibrary.components;

import dagger.internal.Factory;

public final class FirebaseABTestManagerFactory implements Factory<ABTestManager.FirebaseABTestManager> {
  @Override
  public ABTestManager.FirebaseABTestManager get() {
    return newInstance();
  }

  public static FirebaseABTestManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ABTestManager.FirebaseABTestManager newInstance() {
    return new ABTestManager.FirebaseABTestManager();
  }

  private static final class InstanceHolder {
    private static final FirebaseABTestManagerFactory INSTANCE = new FirebaseABTestManagerFactory();
  }
}
