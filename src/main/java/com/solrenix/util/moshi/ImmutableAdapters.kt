/*
 * Adds three collection adapter factories to a Moshi builder in one chain and returns the same
 * builder.
 */
package com.solrenix.util.moshi

import com.squareup.moshi.Moshi

@Suppress("unused")
public fun Moshi.Builder.addImmutableCollectionFactories() = this
        .add(ImmutableListAdapter.ImmutableListFactory)
        .add(ImmutableSetJsonAdapter.ImmutableSetAdapterFactory)
        .add(ImmutableMapAdapter.ImmutableMapFactory)
