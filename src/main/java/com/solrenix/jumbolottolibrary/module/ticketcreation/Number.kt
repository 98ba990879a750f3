/*
 * Serializable selection state for one ticket number: its fixed value plus flags for selected,
 * chosen manually and favourite, and its place in the selection order. The setters are private, so
 * every change goes through the mutators. deselect resets all four, selectWithIndex sets the order
 * index, and select leaves any earlier index as it was.
 */
package com.solrenix.jumbolottolibrary.module.ticketcreation

import java.io.Serializable

class Number(private val valueInternal: Int) : Serializable {

    companion object {

        /**
         * Index representation for a number which is not selected.
         */
        const val ORDER_INDEX_NONE = -1
    }

    val value: Int = valueInternal

    var selectedManually: Boolean = false
        private set

    var favourite: Boolean = false
        private set

    var orderIndex: Int = ORDER_INDEX_NONE
        private set

    var selected: Boolean = false
        private set

    fun deselect() {
        this.selected = false
        this.selectedManually = false
        this.favourite = false
        orderIndex = ORDER_INDEX_NONE
    }

    @JvmOverloads
    fun select(selectedManually: Boolean = false, favourite: Boolean = false) {
        selected = true
        this.selectedManually = selectedManually
        this.favourite = favourite
    }

    /**
     * Select [Number] with order index.
     *
     * @param index Order index of the selection.
     */
    @JvmOverloads
    fun selectWithIndex(index: Int, selectedManually: Boolean = false, favourite: Boolean = false) {
        selected = true
        this.selectedManually = selectedManually
        this.favourite = favourite
        this.orderIndex = index
    }

    /**
     * Clears only the favourite flag, so the selection and the order index stay.
     */
    fun unfavourite() {
        favourite = false
    }
}
