/*
 * Copies the list into a new LinkedList queue, head first.
 */
package com.solrenix.util.misc

import java.util.LinkedList
import java.util.Queue

fun <T> List<T>.toQueue(): Queue<T> {
    val queue: Queue<T> = LinkedList()
    forEach { queue.add(it) }
    return queue
}
