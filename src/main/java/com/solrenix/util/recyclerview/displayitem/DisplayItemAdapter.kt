/*
 * Drives a RecyclerView from a list of DisplayItems: an item's view type picks a registered holder
 * factory and is also inflated as a layout resource, then the item binds into the holder.
 * Factories must be registered before a view of their type is created, and inflation works only
 * while the adapter is attached, since the inflater comes from the recycler's context. Holders
 * pass through a HierarchyStateManager around each bind so stateful rows keep their view state,
 * which saveState returns as a Bundle.
 */
package com.solrenix.util.recyclerview.displayitem

import android.content.res.Resources
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdalio.util.R
import com.solrenix.util.recyclerview.displayitem.ViewTypes.ViewHolderFactory

abstract class DisplayItemAdapter(
    bundle: Bundle?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null list counts as zero rows; assigning here does not notify the recycler.
     */
    var items: List<DisplayItem<*>>? = null

    private var inflater: LayoutInflater? = null
    private val factories = SparseArray<ViewHolderFactory<*>>()
    private val stateManager: HierarchyStateManager = HierarchyStateManager(bundle)

    /**
     * Throws when the list is null; a position outside the list fails in List.get.
     */
    fun getItem(position: Int): DisplayItem<*> =
        items?.get(position) ?: throw IllegalStateException("No item at position $position")

    fun <H : RecyclerView.ViewHolder> registerFactory(viewType: Int, factory: ViewHolderFactory<H>) {
        // Only one factory per view type; a second registration throws, even for the same holder
        // class.
        if (factories[viewType] != null) {
            throw IllegalArgumentException("ViewHolder Factory already registered for layout")
        }
        factories.put(viewType, factory)
    }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    fun <H : RecyclerView.ViewHolder> registerViewHolder(type: Class<H>) {
        registerFactory(ViewTypes.getViewType(type), ViewTypes.ReflectiveViewHolderFactory(type, null))
    }

    fun <H : RecyclerView.ViewHolder> registerViewHolderWithCallback(
        type: Class<H>,
        onCreated: ViewHolderFactory.OnViewHolderCreated<H>
    ) {
        registerFactory(
            ViewTypes.getViewType(type),
            ViewTypes.ReflectiveViewHolderFactory(type, onCreated)
        )
    }

    fun <H : RecyclerView.ViewHolder> registerViewHolderFactory(
        type: Class<H>,
        factory: ViewHolderFactory<H>
    ) {
        registerFactory(ViewTypes.getViewType(type), factory)
    }

    /**
     * Tracked holders are saved first so the bundle includes the current state of rows still on
     * screen.
     */
    fun saveState(): Bundle {
        stateManager.saveAll()
        return stateManager.state
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        inflater = LayoutInflater.from(recyclerView.context)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A rebound holder may still hold another item's state, so it is saved under that item's
        // key before being reused.
        stateManager.release(holder)
        getItem(position).apply {
            attachToView(holder.itemView)
        }.apply {
            // The cast is unchecked and relies on the factory for this view type producing the
            // holder type the item expects.
            @Suppress("UNCHECKED_CAST")
            (this as DisplayItem<RecyclerView.ViewHolder>).bind(holder)
            // Tracking after binding means state is restored under the key of the newly bound
            // item.
            stateManager.track(holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return factories[viewType]?.let {
            // The view type is used directly as the layout resource id to inflate.
            val view = inflater?.inflate(viewType, parent, false) ?: throw IllegalStateException("No layout inflater - not attached to a recycler?")
            // Tags the view with its type alongside the item tag set at bind time.
            view.setTag(R.id.viewTypeTag, viewType)
            // This return leaves onCreateViewHolder directly, so the throw below runs only when no
            // factory is registered.
            return it.create(view)
        } ?: throw IllegalStateException("No ViewHolder Factory found for view type ${try { Resources.getSystem().getResourceName(viewType) } catch (e: Resources.NotFoundException) { "not found (" + String.format("0x%08X", viewType) + ")" } }. Check all required ViewHolders have been registered with this adapter.")
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        inflater = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Clears the item tag so a recycled view no longer points at a stale item, then saves its
        // state.
        DisplayItem.clear(holder.itemView)
        stateManager.release(holder)
        super.onViewRecycled(holder)
    }
}
