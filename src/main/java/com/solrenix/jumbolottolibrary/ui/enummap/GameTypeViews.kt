/*
 * Turns a GameType into its display string resource and writes that label onto a view.
 */
@file:JvmName("GameTypeViews")

package com.solrenix.jumbolottolibrary.ui.enummap

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.solrenix.jumbolottolibrary.R
import com.solrenix.services.dto.GameType

@Suppress("CyclomaticComplexMethod")
@StringRes
fun GameType.displayResId(): Int {
    return when (this) {
        // 0 names no string resource, so a caller must test for it before resolving the id;
        // Unknown is the only case without a label.
        GameType.Unknown -> 0
        GameType.Standard -> R.string.gameTypeStandard
        GameType.System -> R.string.gameTypeSystem
        GameType.SuperCombo -> R.string.gameTypeSuperCombo
        GameType.MegaCombo -> R.string.gameTypeMegaCombo
        GameType.Random -> R.string.gameTypeRandom
        GameType.Sequential -> R.string.gameTypeSequential
        GameType.Syndicate -> R.string.gameTypeSyndicate
        GameType.PowerHit -> R.string.gameTypePowerHit
        GameType.Powerpik -> R.string.gameTypePowerpik
        GameType.PowerHitSuperCombo -> R.string.gameTypePowerHitSuperCombo
        GameType.PowerpikSystem -> R.string.gameTypePowerpikSystem
        GameType.StrikeStandard -> R.string.gameTypeStrikeStandard
        GameType.StrikeBoxed -> R.string.gameTypeStrikeBoxed
    }
}

/**
 * Sets the label only when button is a TextView, and a Button is one. Any other View is left
 * unchanged.
 */
fun GameType.formatPowerHitButton(button: View) {
    (button as? TextView)?.setText(displayResId())
}
