package com.solrenix.jumbolottolibrary.components.subvariant

import com.solrenix.jumbolottolibrary.AppStrings
import java.util.Locale

/**
 * Enum representing known states
 */
enum class KnownState(val abbrStringRes: Int) {

    ACT(AppStrings.stateAbbrAct),
    QLD(AppStrings.stateAbbrQld),
    NSW(AppStrings.stateAbbrNsw),
    SA(AppStrings.stateAbbrSa),
    TAS(AppStrings.stateAbbrTas),
    VIC(AppStrings.stateAbbrVic),
    NT(AppStrings.stateAbbrNt),
    WA(AppStrings.stateAbbrWa),
    LW(AppStrings.stateAbbrLw),
    OTHER(AppStrings.stateAbbrOther),
    UNKNOWN(AppStrings.stateAbbrUnknown);

    companion object {
        @JvmStatic
        fun fromAbbreviation(abbr: String?): KnownState {
            // Matching ignores case using Locale.US, so the device locale cannot change the
            // result. Null or unmatched input gives UNKNOWN, never OTHER.
            return when (abbr?.lowercase(Locale.US)) {
                "act" -> ACT
                "qld" -> QLD
                "nswl", "nsw" -> NSW
                "sa" -> SA
                "tas" -> TAS
                "vic" -> VIC
                "nt" -> NT
                "wa" -> WA
                "lw" -> LW
                "other" -> OTHER
                else -> UNKNOWN
            }
        }
    }
}
