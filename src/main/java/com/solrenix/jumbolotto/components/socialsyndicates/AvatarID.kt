package com.solrenix.jumbolotto.components.socialsyndicates

import com.solrenix.jumbolottolibrary.utils.DigestUtil
import com.solrenix.services.avatar.AvatarSize

data class AvatarID(val rawID: String, val type: AvatarType) {
    /**
     * Player IDs pass through DigestUtil.getMD5String; lotto party IDs stay raw and serve directly
     * as their cache key.
     */
    val digestedId = when (type) {
        AvatarType.PLAYER -> DigestUtil.getMD5String(rawID)
        AvatarType.LOTTO_PARTY -> rawID
    }
    val cacheKey = when (type) {
        AvatarType.PLAYER -> AvatarManager.cacheKeyFor(digestedId)
        AvatarType.LOTTO_PARTY -> digestedId
    }
    val path = when (type) {
        AvatarType.PLAYER -> "/avatar/v1/avatar"
        AvatarType.LOTTO_PARTY -> "/avatar/v1/syndicate"
    }
    val size = when (type) {
        AvatarType.PLAYER -> AvatarSize.SMALL
        AvatarType.LOTTO_PARTY -> AvatarSize.LARGE
    }
}
