package com.solrenix.jumbolottolibrary.ui.cart

import com.solrenix.services.dto.ProductType

/*
 * Product types of other editions that DurationTextBinder names. This edition's [ProductType] has
 * neither, so each is null and never matches.
 */
val ProductType.Companion.TableGame: ProductType? get() = null
val ProductType.Companion.SlotGame: ProductType? get() = null
