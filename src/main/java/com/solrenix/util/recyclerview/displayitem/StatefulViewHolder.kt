package com.solrenix.util.recyclerview.displayitem

/**
 * A view holder whose view hierarchy state is saved and restored across binds, under a key that
 * identifies what it shows.
 */
interface StatefulViewHolder {

    /**
     * Identifies the bound item; with the view type it forms the key the state is saved under.
     */
    fun stateKey(): String
}
