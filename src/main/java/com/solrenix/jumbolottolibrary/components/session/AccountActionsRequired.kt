package com.solrenix.jumbolottolibrary.components.session

/**
 * Immutable representation of actions required for the customer account,
 * such as migration, password change, spend limit, pre-commitment and
 * verification.
 */
data class AccountActionsRequired(
    val migration: Boolean = false,
    val changePassword: Boolean = false,
    val setSpendLimit: Boolean = false,
    val setPreCommitment: Boolean = false,
    val verification: Boolean = false
) {
    companion object {
        /**
         * Every action is false here, so nothing is required of the account.
         */
        val DEFAULT = AccountActionsRequired()
    }
}
