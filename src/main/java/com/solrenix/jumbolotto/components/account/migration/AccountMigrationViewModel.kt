/*
 * Builds the state of the account-migration intro screen. A Retryable loads the translated intro
 * content and the FAQ article id. That load's states are merged with three other inputs: feature
 * access for the customer segment, the customer's migration status and the migrator's progress.
 * The merged ScreenState carries a single shouldDismiss flag. The UI observes screenState, whose
 * first access starts the content load. It then calls recordDisplayed, retry or startMigration.
 */
package com.solrenix.jumbolotto.components.account.migration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solrenix.jumbolottolibrary.components.SegmentManager
import com.solrenix.jumbolottolibrary.components.session.AccountMigrator
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager
import com.solrenix.jumbolottolibrary.components.translate.TranslationManager
import com.solrenix.jumbolottolibrary.config.ConfigManager
import com.solrenix.services.dto.AppFeature
import com.solrenix.services.dto.CustomerMigrationStatus
import com.solrenix.services.dto.translate.TranslationImageDTO
import com.solrenix.services.dto.translate.TranslationTextDTO
import com.solrenix.util.async.Retryable
import com.solrenix.util.coroutines.AppDispatchers
import com.solrenix.util.lifecycle.livedata.asLiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * migratorFactory is not kept as a field; it is only used to build accountMigrator.
 */
class AccountMigrationViewModel(
    private val customerDataManager: CustomerDataManager,
    private val translationManager: TranslationManager,
    private val configManager: ConfigManager,
    private val segmentManager: SegmentManager,
    migratorFactory: AccountMigrator.AccountMigratorFactory
) : ViewModel() {

    data class MigrationInformation(
        val image: TranslationImageDTO?,
        val title: TranslationTextDTO?,
        val body: TranslationTextDTO?,
        val termsAndConditionsCheckbox: TranslationTextDTO?,
        val termsAndConditionsLink: TranslationTextDTO?,
        val faqLink: TranslationTextDTO?,
        val faqZenDeskArticleId: Long?
    )

    /**
     * Loads the six intro translation keys in one call. It runs on viewModelScope's context, so
     * work in progress ends when the ViewModel is cleared.
     */
    private val introContentRetryable = Retryable<MigrationInformation, Unit>(viewModelScope.coroutineContext) {
        val translations =
            translationManager.loadItems(
                null,
                itemIds = listOf(
                    "migration-transfer.intro.image",
                    "migration-transfer.intro.title",
                    "migration-transfer.intro.body",
                    "migration-transfer.intro.actions.termsAndConditionsCheckbox",
                    "migration-transfer.intro.actions.termsAndConditions",
                    "migration-transfer.intro.actions.faq"
                )
            )

        /**
         * Safe casts yield null for a missing key or an item of another type, so the screen gets
         * null fields instead of an exception.
         */
        val image = translations["migration-transfer.intro.image"] as? TranslationImageDTO
        val title = translations["migration-transfer.intro.title"] as? TranslationTextDTO
        val body = translations["migration-transfer.intro.body"] as? TranslationTextDTO
        /**
         * This key, and the two below it, must be the plain-text subtype; any other
         * TranslationTextDTO variant becomes null.
         */
        val termsAndConditionsCheckbox =
            translations["migration-transfer.intro.actions.termsAndConditionsCheckbox"] as? TranslationTextDTO.TranslationPlainTextDTO
        val termsAndConditionsLink =
            translations["migration-transfer.intro.actions.termsAndConditions"] as? TranslationTextDTO.TranslationPlainTextDTO
        val faqLink =
            translations["migration-transfer.intro.actions.faq"] as? TranslationTextDTO.TranslationPlainTextDTO
        val migrationConfig = configManager.serverConfiguration.activeMigration
        /**
         * A non-numeric id or a missing active migration gives null: "4821" becomes 4821L, "abc"
         * becomes null.
         */
        val faqArticleId = migrationConfig?.faqArticleId?.toLongOrNull()
        MigrationInformation(
            image, title, body, termsAndConditionsCheckbox,
            termsAndConditionsLink, faqLink, faqArticleId
        )
    }

    /**
     * Created lazily on first use, by either screenStateFlow or startMigration, so both share one
     * migrator bound to viewModelScope.
     */
    private val accountMigrator by lazy { migratorFactory.create(viewModelScope.coroutineContext) }

    data class ScreenState(
        val information: Retryable.State<MigrationInformation>,
        val shouldDismiss: Boolean,
        val migratorState: AccountMigrator.MigrationState
    )

    /**
     * combine emits nothing until each of the four sources has emitted once, then re-emits
     * whenever any of them changes.
     */
    private val screenStateFlow: Flow<ScreenState> by lazy {
        combine(
            introContentRetryable.states,
            segmentManager.canUseFeatureFlow(AppFeature.CUSTOMER_MIGRATION),
            customerDataManager.customerFlow
                .map { it?.migrationStatus }
                .distinctUntilChanged(),
            accountMigrator.stateFlow
        ) { information, canUseTransferAccount, migrationStatus, migratorState ->
            val alreadyInProgressOrMigrated =
                migrationStatus == CustomerMigrationStatus.IN_PROGRESS || migrationStatus == CustomerMigrationStatus.MIGRATED
            // A Complete state with completed == false does not dismiss the screen.
            val complete = migratorState is AccountMigrator.MigrationState.Complete && migratorState.completed
            // For example, with the feature allowed, a null status and the migrator not complete,
            // shouldDismiss is false. A MIGRATED status alone makes it true.
            ScreenState(
                information,
                shouldDismiss = !canUseTransferAccount || alreadyInProgressOrMigrated || complete,
                migratorState = migratorState
            )
        }
    }

    /**
     * The first access converts the flow and then starts the content load; later loads only happen
     * through retry.
     */
    val screenState by lazy {
        screenStateFlow
            .asLiveData(this)
            .also { introContentRetryable.execute() }
    }

    fun recordDisplayed() {
        // Fire-and-forget on the default dispatcher; the job is cancelled along with
        // viewModelScope.
        viewModelScope.launch(AppDispatchers.defaultDispatcher()) {
            customerDataManager.showMigrationPrompt()
        }
    }

    fun retry() {
        // Runs the same content load again, and its new states reach the screen through
        // introContentRetryable.states.
        introContentRetryable.execute()
    }

    fun startMigration() {
        // The migrator's progress reaches the screen through accountMigrator.stateFlow in
        // screenStateFlow.
        accountMigrator.start()
    }
}
