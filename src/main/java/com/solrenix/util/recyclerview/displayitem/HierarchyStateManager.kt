/*
 * Keeps one Bundle of view hierarchy state, seeded from an earlier saved bundle, keyed by view
 * type plus each holder's stateKey. Tracking a holder adds it to a set and restores its state;
 * releasing removes it and saves its state; saveAll writes every tracked holder without releasing
 * it. Only StatefulViewHolder instances are saved or restored; other holders are tracked but
 * ignored.
 */
package com.solrenix.util.recyclerview.displayitem

import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obdalio.util.R
import java.util.HashSet

/**
 * Saves and restores view hierarchy state within view holders
 */
internal class HierarchyStateManager(bundle: Bundle?) {
    val state: Bundle = Bundle()
    private val holders: MutableSet<RecyclerView.ViewHolder> = HashSet()

    init {
        bundle?.let { state.putAll(it) }
    }

    /**
     * Android saves hierarchy state only for views with an id, so a root without one gets a
     * fallback id.
     */
    private fun ensureViewId(view: View) {
        if (view.id == View.NO_ID) {
            view.id = R.id.defaultViewId
        }
    }

    fun track(holder: RecyclerView.ViewHolder) {
        // Re-tracking a holder that is already held saves its state first.
        if (holders.contains(holder)) {
            release(holder)
        }
        holders.add(holder)
        restore(holder)
    }

    fun release(holder: RecyclerView.ViewHolder) {
        // Only holders still in the set are saved, so a repeated release does nothing.
        if (holders.remove(holder)) {
            save(holder)
        }
    }

    fun restore(holder: RecyclerView.ViewHolder) {
        (holder as? StatefulViewHolder)?.let {
            ensureViewId(holder.itemView)
            // A holder of view type 5 whose stateKey is "a" uses the key "5 a".
            val key = "${holder.itemViewType} ${it.stateKey()}"
            if (state.containsKey(key)) {
                holder.itemView.restoreHierarchyState(state.getSparseParcelableArray<Parcelable>(key))
            }
        }
    }

    fun save(holder: RecyclerView.ViewHolder) {
        (holder as? StatefulViewHolder)?.let {
            ensureViewId(holder.itemView)
            val saved = SparseArray<Parcelable>(0)
            val key = "${holder.itemViewType} ${it.stateKey()}"
            holder.itemView.saveHierarchyState(saved)
            state.putSparseParcelableArray(key, saved)
        }
    }

    /**
     * Saves every tracked holder and keeps them all tracked.
     */
    fun saveAll() = holders.forEach { save(it) }

}
