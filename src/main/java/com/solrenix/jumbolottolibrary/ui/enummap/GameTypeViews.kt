package com.solrenix.jumbolottolibrary.ui.enummap

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.solrenix.jumbolottolibrary.AppStrings
import com.solrenix.services.dto.GameType

/**
 * Exhaustive with no else, so a new GameType fails to compile until mapped. Unknown yields 0
 * rather than a string resource.
 */
@Suppress("CyclomaticComplexMethod")
@StringRes
fun GameType.displayResId(): Int {
    return when (this) {
        GameType.Unknown -> 0
        GameType.Standard -> AppStrings.gameTypeStandard
        GameType.System -> AppStrings.gameTypeSystem
        GameType.SuperCombo -> AppStrings.gameTypeSuperCombo
        GameType.MegaCombo -> AppStrings.gameTypeMegaCombo
        GameType.Random -> AppStrings.gameTypeRandom
        GameType.Sequential -> AppStrings.gameTypeSequential
        GameType.Syndicate -> AppStrings.gameTypeSyndicate
        GameType.PowerHit -> AppStrings.gameTypePowerHit
        GameType.Powerpik -> AppStrings.gameTypePowerpik
        GameType.PowerHitSuperCombo -> AppStrings.gameTypePowerHitSuperCombo
        GameType.PowerpikSystem -> AppStrings.gameTypePowerpikSystem
        GameType.StrikeStandard -> AppStrings.gameTypeStrikeStandard
        GameType.StrikeBoxed -> AppStrings.gameTypeStrikeBoxed
    }
}

/**
 * Only a TextView gets its text set; any other View is left unchanged.
 */
fun GameType.formatPowerHitButton(button: View) {
    (button as? TextView)?.setText(displayResId())
}
