/*
 * Maps view holder classes to integer view types by reading a public static int VIEW_TYPE field by
 * reflection. It can also build holders through a factory, either a custom one or one that
 * reflectively calls a constructor taking a single View. Fields and constructors are cached per
 * class in plain HashMaps without synchronization. A factory's create calls the subclass's
 * createHolder, then passes the new holder to the optional callback.
 */
package com.solrenix.util.recyclerview.displayitem

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.Constructor
import java.lang.reflect.Field

object ViewTypes {

    /**
     * Caches the field per class so repeated lookups skip getField.
     */
    private val fieldCache = HashMap<Class<*>, Field>()

    private fun viewTypeError(viewHolder: Class<out RecyclerView.ViewHolder>) = IllegalArgumentException("View holder ${viewHolder.name} must declare a public static final int field VIEW_TYPE")

    fun getViewType(viewHolder: Class<out RecyclerView.ViewHolder>): Int {
        try {
            // getField finds only public fields, including inherited ones; when none is found, the
            // error is turned into the IllegalArgumentException below.
            val field = fieldCache[viewHolder] ?: viewHolder.getField("VIEW_TYPE").also { fieldCache[viewHolder] = it }
            val type = field.type
            // The field must be a primitive int; a boxed Integer field is rejected.
            if (type != Int::class.java) {
                throw viewTypeError(viewHolder)
            }
            return field.getInt(null)
        } catch (e: NoSuchFieldException) {
            throw viewTypeError(viewHolder)
        } catch (e: IllegalAccessException) {
            throw viewTypeError(viewHolder)
        }
    }

    abstract class ViewHolderFactory<H : RecyclerView.ViewHolder>(
        private val onCreated: OnViewHolderCreated<H>? = null
    ) {
        fun create(itemView: View) = createHolder(itemView).also { onCreated?.onViewHolderCreated(it) }

        protected abstract fun createHolder(itemView: View): H

        interface OnViewHolderCreated<H : RecyclerView.ViewHolder> {
            fun onViewHolderCreated(holder: H)
        }
    }

    class ReflectiveViewHolderFactory<H : RecyclerView.ViewHolder>(
        holderType: Class<H>,
        onCreated: ViewHolderFactory.OnViewHolderCreated<H>?
    ) : ViewHolderFactory<H>(onCreated) {

        @Suppress("UNCHECKED_CAST")
        private val constructor: Constructor<H> =
            constructorCache[holderType] as? Constructor<H> ?: try {
                val constructor: Constructor<H> =
                    holderType.getDeclaredConstructor(View::class.java)
                if (!constructor.isAccessible) {
                    constructor.isAccessible = true
                }
                constructorCache[holderType] = constructor
                constructor
            } catch (e: NoSuchMethodException) {
                throw IllegalArgumentException("View holder ${holderType.name} must declare a constructor with a single View parameter.")
            }

        /**
         * Any failure, including an exception thrown inside the holder's constructor, is rethrown
         * wrapped in a RuntimeException.
         */
        override fun createHolder(itemView: View): H = try {
            constructor.newInstance(itemView)
        } catch (e: Exception) {
            throw RuntimeException(e)
        }

        companion object {

            /**
             * Shared by every reflective factory, so each holder class is looked up only once.
             */
            private val constructorCache = HashMap<Class<out RecyclerView.ViewHolder>, Constructor<*>>()
        }

    }
}
