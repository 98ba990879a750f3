package com.solrenix.util.extension

import bolts.Task

/**
 * Whether or not this [Task] completed successfully.
 * Note that while the [Task] may be marked as finished, there's no guarantee  whether or not it completed successfully.
 */
val Task<*>.isSuccessful: Boolean
    get() = !isFaulted && !isCancelled && isCompleted
