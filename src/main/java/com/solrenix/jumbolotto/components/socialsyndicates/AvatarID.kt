/*
 * Derives per-type values from a raw id when it is built. Customer ids are MD5-digested, then
 * passed through AvatarManager.normalizeHash for the cache key. Syndicate ids are used unchanged.
 */
package com.solrenix.jumbolotto.components.socialsyndicates

import com.solrenix.jumbolottolibrary.utils.DigestUtil
import com.solrenix.services.avatar.AvatarSize

/**
 * Only rawID and type take part in equals, hashCode and copy.
 */
data class AvatarId(val rawID: String, val type: AvatarType) {
    val digestedId = when (type) {
        AvatarType.CUSTOMER -> DigestUtil.getMD5String(rawID)
        AvatarType.SYNDICATE -> rawID
    }
    val cacheKey = when (type) {
        AvatarType.CUSTOMER -> AvatarManager.normalizeHash(digestedId)
        AvatarType.SYNDICATE -> digestedId
    }
    val path = when (type) {
        AvatarType.CUSTOMER -> "/avatar/v1/avatar"
        AvatarType.SYNDICATE -> "/avatar/v1/syndicate"
    }
    val size = when (type) {
        AvatarType.CUSTOMER -> AvatarSize.SMALL
        AvatarType.SYNDICATE -> AvatarSize.LARGE
    }
}
