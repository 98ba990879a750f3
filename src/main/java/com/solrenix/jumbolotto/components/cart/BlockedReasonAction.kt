/*
 * Maps blocked-reason codes to the screen where a user can resolve them. fromString turns a code
 * into a constant. Each constant carries whether it offers navigation and the string resource for
 * its action label. navigate opens the matching screen through AppNavigator, or, for spend limits,
 * shows a LimitsDialogFragment on the given FragmentManager.
 */
package com.solrenix.jumbolotto.components.cart

import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import com.solrenix.jumbolotto.AppNavigator
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.limits.LimitsDialogFragment
import java.util.Locale

/**
 * isNavigationSupported defaults to true, so only None reports no action. Every other constant
 * passes a label resource, so only None keeps the default of 0.
 */
enum class BlockedReasonAction(val isNavigationSupported: Boolean = true, @StringRes val getNavigationActionStringResource: Int = 0) {

    Support(getNavigationActionStringResource = R.string.cart_list_view_blocked_reason_action_view) {
        override fun navigate(launcher: AppNavigator, fragmentManager: FragmentManager?) {
            launcher.showSupport()
        }
    },

    AccountUpgrade(getNavigationActionStringResource = R.string.cart_list_view_blocked_reason_action_upgrade) {
        override fun navigate(launcher: AppNavigator, fragmentManager: FragmentManager?) {
            launcher.showAccountUpgrade()
        }
    },

    TermsAndConditionsUpdated(getNavigationActionStringResource = R.string.cart_list_view_blocked_reason_action_view) {
        override fun navigate(launcher: AppNavigator, fragmentManager: FragmentManager?) {
            launcher.showTermsAndConditions()
        }
    },

    MyInfo(getNavigationActionStringResource = R.string.cart_list_view_blocked_reason_action_view) {
        override fun navigate(launcher: AppNavigator, fragmentManager: FragmentManager?) {
            launcher.showMyInfo(101)
        }
    },

    SpendLimit(getNavigationActionStringResource = R.string.cart_list_view_blocked_reason_action_spend_limit) {
        override fun navigate(launcher: AppNavigator, fragmentManager: FragmentManager?) {
            // With a null FragmentManager the dialog is skipped and the tap does nothing.
            fragmentManager?.let { LimitsDialogFragment.Companion.show(it, false) }
        }
    },

    /**
     * Opens the same dialog with the same arguments as SpendLimit; only the code that selects it
     * differs.
     */
    GlobalSpendLimit(getNavigationActionStringResource = R.string.cart_list_view_blocked_reason_action_spend_limit) {
        override fun navigate(launcher: AppNavigator, fragmentManager: FragmentManager?) {
            fragmentManager?.let { LimitsDialogFragment.Companion.show(it, false) }
        }
    },

    DepositLimit(getNavigationActionStringResource = R.string.cart_list_view_blocked_reason_action_deposit_limit) {
        override fun navigate(launcher: AppNavigator, fragmentManager: FragmentManager?) {
            launcher.showDepositLimit()
        }
    },

    /**
     * None reports no navigation, so BlockedReasonViewHolder leaves its card unclickable, and
     * navigate does nothing.
     */
    None(false) {
        override fun navigate(launcher: AppNavigator, fragmentManager: FragmentManager?) { }
    };

    abstract fun navigate(launcher: AppNavigator, fragmentManager: FragmentManager?)

    companion object {
        @JvmStatic
        fun fromString(value: String?): BlockedReasonAction {
            value ?: return None
            // Lowercasing with Locale.US keeps matching stable whatever the device locale is, so
            // "SPEND_LIMIT" gives SpendLimit. A null code and an unrecognised code both give None.
            return when (value.lowercase(Locale.US)) {
                "upgrade_account_required" -> AccountUpgrade
                "customer_details" -> MyInfo
                "deposit_limit" -> DepositLimit
                "spend_limit" -> SpendLimit
                "global_spend_limit" -> GlobalSpendLimit
                "terms_and_conditions_updated" -> TermsAndConditionsUpdated
                else -> None
            }
        }
    }
}
