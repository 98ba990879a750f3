/*
 * Lists the known states, each tied to a string resource for its abbreviation, and maps
 * abbreviation text back to a state.
 */
package com.solrenix.jumbolottolibrary.components.subvariant

import com.solrenix.jumbolottolibrary.R
import java.util.Locale

/**
 * Enum representing known states
 */
enum class KnownState(val abbrStringRes: Int) {

    ACT(R.string.stateAbbrAct),
    QLD(R.string.stateAbbrQld),
    NSW(R.string.stateAbbrNsw),
    SA(R.string.stateAbbrSa),
    TAS(R.string.stateAbbrTas),
    VIC(R.string.stateAbbrVic),
    NT(R.string.stateAbbrNt),
    WA(R.string.stateAbbrWa),
    LW(R.string.stateAbbrLw),
    OTHER(R.string.stateAbbrOther),
    UNKNOWN(R.string.stateAbbrUnknown);

    companion object {
        @JvmStatic
        fun fromAbbreviation(abbr: String?): KnownState {
            // Matching ignores case through Locale.US lowercasing. Both nsw and nswl give NSW,
            // while null or any unmatched text gives UNKNOWN rather than throwing.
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
