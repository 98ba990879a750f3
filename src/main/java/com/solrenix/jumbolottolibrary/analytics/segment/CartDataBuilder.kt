/*
 * Builds cart-viewed Properties: cart_id is written even when null, and each product becomes its
 * own Properties map, with null entries kept as null.
 */
package com.solrenix.jumbolottolibrary.analytics.segment

import com.segment.analytics.Properties

/**
* CartDataBuilder represents a CartDataBuilder object
*/
class CartDataBuilder (
    var cartId: String? = null,
    var products: List<CartViewedProduct?>? = null
){
    val properties: Properties = Properties()

    private fun applyProperties(){
        properties.putValue("cart_id", cartId)
        products?.let { productList ->
            properties.putValue("products", productList.map { it?.toProperties() })
        }
    }

    fun buildCartViewed(): CartViewed? {
        applyProperties()

        return CartViewed(
            properties
        )
    }
}
