/*
 * Exposes the minimum registration age from a stream of configurations. It emits null whenever a
 * configuration is null, and each collect call collects the upstream flow again.
 */
package com.solrenix.jumbolotto.components.account.verification

import com.solrenix.services.dto.ConfigurationDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

internal class MinRegistrationAgeFlow(
    private val upstream: Flow<ConfigurationDTO?>
) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        upstream.map { it?.minRegistrationAge }.collect(collector)
    }
}
