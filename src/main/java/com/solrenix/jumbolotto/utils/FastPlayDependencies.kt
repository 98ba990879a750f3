/*
 * Groups a lazily provided CartItemBuilder with a CartManager and a ProductOffersManager.
 */
package com.solrenix.jumbolotto.utils

import com.solrenix.jumbolotto.components.ticket.creation.components.util.CartItemBuilder
import com.solrenix.jumbolottolibrary.components.CartManager
import com.solrenix.jumbolottolibrary.components.ProductOffersManager
import dagger.Lazy

/**
 * Only fastPlayHelper is stored as a property; the two managers remain plain constructor
 * parameters.
 */
class FastPlayDependencies(private val fastPlayHelper: Lazy<CartItemBuilder>,
                           cartManager: CartManager,
                           productOffersManager: ProductOffersManager)
