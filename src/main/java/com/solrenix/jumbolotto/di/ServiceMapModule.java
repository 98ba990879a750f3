/*
 * Wraps a map of class to MembersInjector in a new MembersInjectorRegistry on every call to its
 * one static, package-private method.
 */
package com.solrenix.jumbolotto.di;

import com.solrenix.jumbolottolibrary.di.fragment.MembersInjectorRegistry;

import java.util.Map;

public abstract class ServiceMapModule {

    static MembersInjectorRegistry provideServiceMap(Map<Class<?>, dagger.MembersInjector<?>> map) {
        return new MembersInjectorRegistry(map);
    }

}
