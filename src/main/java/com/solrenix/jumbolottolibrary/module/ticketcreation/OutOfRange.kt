/*
 * Holds a key, a name, mutable min/max bounds and a number list.
 */
package com.solrenix.jumbolottolibrary.module.ticketcreation

data class OutOfRange(
        val key: String,
        val name: String,
        var gameMin: Int,
        var gameMax: Int,
        val numbers: ArrayList<Int>
)
