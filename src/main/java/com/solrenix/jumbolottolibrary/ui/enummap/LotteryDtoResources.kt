/*
 * Resolves lottery title resources from a LotteryDTO that may be null; a null DTO or lottery falls
 * back to Lottery.None before mapping.
 */
@file:JvmName("LotteryDtoResources")

package com.solrenix.jumbolottolibrary.ui.enummap

import androidx.annotation.StringRes
import com.solrenix.services.dto.Lottery
import com.solrenix.services.dto.LotteryDTO

@StringRes
fun LotteryDTO?.supplementaryNumbersTitleResIdOf(): Int {
    return (this?.lottery ?: Lottery.None).supplementaryNumbersTitle()
}

@StringRes
fun LotteryDTO?.divisionsTitleResIdOf(): Int {
    return (this?.lottery ?: Lottery.None).divisionsTitle()
}
