/*
 * Holds one funding source as Moshi reads it from JSON under the @Json names, and is Serializable
 * along with its nested FundDTOAttributes. The derived properties turn a missing Boolean flag into
 * false. fundType parses the raw type string through FundTypeMapper, and gatewayName reads through
 * the optional attributes.
 */
package com.solrenix.services.dto.payment

import app.json.annotation.JsonAdapterConfig
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * id is the only non-null field, so Moshi's generated adapter rejects JSON that lacks it, while
 * every other field may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class FundDTO(

    @Json(name = "id")
    val id: String,

    @Json(name = "default")
    val isDefaultInternal: Boolean?,

    @Json(name = "name")
    val name: String?,

    @Json(name = "description")
    val description: String?,

    @Json(name = "withdraw")
    val canWithdrawInternal: Boolean?,

    @Json(name = "type")
    val fundTypeRaw: String?,

    @Json(name = "deactivate")
    val canDeactivateInternal: Boolean?,

    @Json(name = "deactivated")
    val isDeactivatedInternal: Boolean?,

    @Json(name = "attributes")
    val attributes: FundDTOAttributes?,

    @Json(name = "can_default")
    val canDefaultInternal: Boolean?

) : Serializable {

    /**
     * A missing or null "deactivate" flag reads as false.
     */
    val isCanDeactivateInternal: Boolean
        get() = canDeactivateInternal ?: false

    val isCanDefaultInternal: Boolean
        get() = canDefaultInternal ?: false

    /**
     * The fund type parsed from [fundTypeRaw].
     */
    val fundType: FundType
        get() = FundTypeMapper.parse(fundTypeRaw)

    /**
     * The gateway name from [attributes], or `null`.
     */
    val gatewayName: String?
        get() = attributes?.gatewayName

    @JsonAdapterConfig
    enum class FundType {
        UNKNOWN,
        AMERICAN_EXPRESS,
        DINERS_CLUB,
        MASTERCARD,
        VISA
    }

    val isDeactivatedInternal_: Boolean
        get() = isDeactivatedInternal ?: false

    val isDefaultInternal_: Boolean
        get() = isDefaultInternal ?: false

}
