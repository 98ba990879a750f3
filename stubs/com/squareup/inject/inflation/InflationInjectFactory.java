// Stand-in for inflation-inject's com.squareup.inject.inflation.InflationInjectFactory (not served by
// any registry). A LayoutInflater factory that builds a view through the ViewFactory registered under
// the view's fully qualified class name (the XML tag), passes other tags to the optional delegate,
// and returns null when neither handles the tag.
package com.squareup.inject.inflation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import java.util.Map;

import javax.inject.Inject;

public final class InflationInjectFactory implements LayoutInflater.Factory2 {

    private final Map<String, ViewFactory> factories;
    private final LayoutInflater.Factory delegate;

    @Inject
    public InflationInjectFactory(Map<String, ViewFactory> factories) {
        this(factories, null);
    }

    public InflationInjectFactory(Map<String, ViewFactory> factories, LayoutInflater.Factory delegate) {
        if (factories == null) {
            throw new NullPointerException("factories == null");
        }
        this.factories = factories;
        this.delegate = delegate;
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        ViewFactory factory = factories.get(name);
        if (factory != null) {
            return factory.create(context, attrs);
        }
        if (delegate instanceof LayoutInflater.Factory2) {
            return ((LayoutInflater.Factory2) delegate).onCreateView(parent, name, context, attrs);
        }
        if (delegate != null) {
            return delegate.onCreateView(name, context, attrs);
        }
        return null;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return onCreateView(null, name, context, attrs);
    }
}
