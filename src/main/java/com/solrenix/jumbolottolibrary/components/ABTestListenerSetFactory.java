/*
 * Dagger factory for the listener set nested in ABTestManager. create() always returns one shared
 * factory, which a holder class initialises lazily, and get() and newInstance() each construct a
 * fresh set on every call.
 */
package com.solrenix.jumbolottolibrary.components;

import dagger.internal.Factory;

public final class ABTestListenerSetFactory implements Factory<ABTestManager.ABTestListenerSet> {
  @Override
  public ABTestManager.ABTestListenerSet get() {
    return newInstance();
  }

  public static ABTestListenerSetFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ABTestManager.ABTestListenerSet newInstance() {
    return new ABTestManager.ABTestListenerSet();
  }

  private static final class InstanceHolder {
    private static final ABTestListenerSetFactory INSTANCE = new ABTestListenerSetFactory();
  }
}
