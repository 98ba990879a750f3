/*
 * Builds the list of account actions a customer still has to complete by merging feature
 * capabilities from the segment manager with the prompt flags from customer data. The result is
 * exposed as LiveData for the trigger fragment to observe.
 */
package com.solrenix.jumbolotto.components.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.solrenix.jumbolottolibrary.components.SegmentManager
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager
import com.solrenix.services.dto.AppFeature
import com.solrenix.util.lifecycle.livedata.asLiveData
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

internal class AccountActionsTriggerViewModel(
    private val customerDataManager: CustomerDataManager,
    private val segmentManager: SegmentManager
) : ViewModel() {
    // Actions the customer still has to complete; feature-gated actions are skipped when the feature is off.
    val accountActionsRequired: LiveData<List<QueueFragment.Action>> by lazy {
        // combine emits only after both flows have each emitted once. A feature missing from
        // capabilities counts as enabled, because only an explicit false skips its action. For
        // example, SPEND_LIMITS false and VERIFICATION absent, with changePassword, setSpendLimit
        // and verification set, gives [ResetPassword, Verification].
        combine(segmentManager.combinedCanFlow(
            AppFeature.CUSTOMER_MIGRATION,
            AppFeature.SPEND_LIMITS,
            AppFeature.VERIFICATION
        ), customerDataManager.getCustomerActionPromptRequired()) { capabilities, promptsRequired ->
            val actions = listOfNotNull(
                if (promptsRequired.changePassword
                ) QueueFragment.Action.ResetPassword else null,
                if (capabilities[AppFeature.CUSTOMER_MIGRATION] != false && promptsRequired.migration
                ) QueueFragment.Action.AccountMigration else null,
                if (capabilities[AppFeature.SPEND_LIMITS] != false && promptsRequired.setSpendLimit
                ) QueueFragment.Action.MandatorySpendLimits else null,
                if (
                    promptsRequired.setPreCommitment
                ) QueueFragment.Action.MandatoryPreCommitment else null,
                if (capabilities[AppFeature.VERIFICATION] != false && promptsRequired.verification
                ) QueueFragment.Action.Verification else null,
            )
            // Lists produced within 100 ms of each other collapse to the last one, and a list
            // equal to the previous one is dropped, so observers see each distinct result once.
            actions
        }.debounce(100).distinctUntilChanged().asLiveData(this@AccountActionsTriggerViewModel)
    }
}
