/*
 * Bolts continuation that picks one offer from a product offers result by code, optionally also
 * matching aliases, and throws a RuntimeException when the task result or the lookup gives null.
 */
package com.solrenix.jumbolottolibrary.components

import bolts.Continuation
import bolts.Task
import com.solrenix.services.dto.ProductOfferDTO
import com.solrenix.services.result.ProductOffersResult
import com.solrenix.util.networking.retrofit.tasks.TaskResult

internal class ProductOfferSelector(val id: String, val includeAliases: Boolean) :
    Continuation<TaskResult<ProductOffersResult>, ProductOfferDTO> {
    override fun then(task: Task<TaskResult<ProductOffersResult>>): ProductOfferDTO {
        // When used with onSuccess, a thrown exception becomes the fault of the resulting task.
        return task.result?.let { taskResult: TaskResult<ProductOffersResult> ->
            taskResult.getValue().findOfferByCodeOrAlias(
                id,
                includeAliases
            )
        }
            ?: throw RuntimeException()
    }
}
