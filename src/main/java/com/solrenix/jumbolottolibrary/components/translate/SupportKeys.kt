/*
 * Builds a support key by prefixing a lottery id, so "42" gives "yoursupport-42".
 */
@file:JvmName("SupportKeys")

package com.solrenix.jumbolottolibrary.components.translate

fun supportKey(lotteryId: String): String {
    return "yoursupport-%s".format(lotteryId)
}
