/*
 * Builds the migration screen's content from three translation items and the server's
 * active-migration links, and exposes it as Retryable state through LiveData. The first read of
 * migrationContent starts the load, and retry forces it to run again.
 */
package com.solrenix.jumbolotto.components.account.migration

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solrenix.jumbolottolibrary.components.translate.TranslationManager
import com.solrenix.jumbolottolibrary.config.ConfigManager
import com.solrenix.services.dto.translate.TranslationImageDTO
import com.solrenix.services.dto.translate.TranslationTextDTO
import com.solrenix.util.async.Retryable
import com.solrenix.util.lifecycle.livedata.asLiveData

class RegistrationMigrationViewModel(
    private val translationManager: TranslationManager,
    private val configManager: ConfigManager
) :
    ViewModel() {

    /**
     * All three items are fetched in one call. Each entry is cast with as?, so a missing or
     * wrong-typed item becomes null and the fragment hides that view. Both links are null when
     * there is no activeMigration.
     */
    private val migrationContentRetryable =
        Retryable<MigrationInformation, Unit>(viewModelScope.coroutineContext) {
            translationManager.loadItems(
                itemIds = listOf(
                    "migration-registration.title",
                    "migration-registration.body",
                    "migration-registration.image"
                )
            ).let { translations ->
                MigrationInformation(
                    headingImage = translations["migration-registration.image"] as? TranslationImageDTO,
                    title = translations["migration-registration.title"] as? TranslationTextDTO,
                    body = translations["migration-registration.body"] as? TranslationTextDTO,
                    downloadAddress = configManager.serverConfiguration.activeMigration?.appLink,
                    websiteAddress = configManager.serverConfiguration.activeMigration?.webLink,
                )
            }
        }

    /**
     * Unlike the first run, this passes forceRestart = true.
     */
    fun retry() {
        migrationContentRetryable.execute(forceRestart = true)
    }

    /**
     * Lazy, so the first observer both wraps the states as LiveData and starts the first execute.
     * Later reads reuse the same LiveData and do not start a new load.
     */
    val migrationContent: LiveData<Retryable.State<MigrationInformation>> by lazy {
        migrationContentRetryable.states
            .asLiveData(this@RegistrationMigrationViewModel)
            .also {
                migrationContentRetryable.execute()
            }
    }

    /**
     * Every field is nullable. A null field hides the matching view in the fragment.
     */
    data class MigrationInformation(
        val headingImage: TranslationImageDTO?,
        val title: TranslationTextDTO?,
        val body: TranslationTextDTO?,
        val downloadAddress: String?,
        val websiteAddress: String?
    )
}
