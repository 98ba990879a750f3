/*
 * Maps each concrete class to a Dagger MembersInjector and injects an instance by looking up its
 * exact runtime class. The registry travels through Android contexts. wrap() returns a
 * ContextWrapper whose getSystemService answers a private service name with the registry.
 * fromContext() asks a context for that name, so it finds the registry only when that context is,
 * or delegates to, such a wrapper.
 */
package com.solrenix.jumbolottolibrary.di.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.Map;

import dagger.MembersInjector;

/**
 * Holds a {@link MembersInjector} per class. The registry can be made reachable through a {@link Context} wrapper,
 * which hands it out as a system service, and obtained again with {@link #fromContext(Context)}.
 */
public class MembersInjectorRegistry
{
  /**
   * Keys are exact classes, so a subclass instance finds no injector registered under its parent
   * class.
   */
  private final Map<Class<?>, MembersInjector<?>> injectors;

  private static class MembersInjectorContextWrapper extends ContextWrapper
  {
    public static String SERVICE_NAME = "MembersInjectorService";
    private final MembersInjectorRegistry injector;

    public MembersInjectorContextWrapper(Context context, MembersInjectorRegistry injector)
    {
      super(context);
      this.injector = injector;
    }

    @Override
    public Object getSystemService(String name)
    {
      // Any other name falls through to the wrapped context, so ordinary system services still
      // resolve through the wrapper.
      if (SERVICE_NAME.equals(name))
      {
        return injector;
      }
      return super.getSystemService(name);
    }
  }

  public MembersInjectorRegistry(Map<Class<?>, MembersInjector<?>> injectors)
  {
    this.injectors = injectors;
  }

  public static ContextWrapper wrap(Context context, MembersInjectorRegistry injector)
  {
    return new MembersInjectorContextWrapper(context, injector);
  }

  @SuppressLint("WrongConstant")
  public static MembersInjectorRegistry fromContext(Context context)
  {
    // The SuppressLint is needed because the name is not one of the platform service constants.
    return (MembersInjectorRegistry)context.getSystemService(MembersInjectorContextWrapper.SERVICE_NAME);
  }

  public <T> void injectMembers(T instance)
  {
    // The lookup uses getClass(), so a missing entry surfaces here as an IllegalStateException
    // naming that class.
    MembersInjector<?> injector = this.injectors.get(instance.getClass());
    if (injector == null)
    {
      throw new IllegalStateException("No MembersInjector found for " + instance.getClass().getName());
    }

    @SuppressWarnings("unchecked")
    MembersInjector<T> membersInjector = (MembersInjector<T>)injector;
    membersInjector.injectMembers(instance);
  }
}
