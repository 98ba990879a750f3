package com.solrenix.jumbolottolibrary.utils.markwon

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.util.SparseArray
import android.widget.TextView

import com.solrenix.jumbolottolibrary.utils.image.ImageLoader
import com.solrenix.jumbolottolibrary.utils.image.ImageTarget

import j.b.a.g_2
import j.b.a.v.b
import j.b.a.v.d
import j.b.a.v.a
import j.b.a.v.j_2
import j.b.a.v.k_2

import java.util.HashMap

import l.a.a.l_2

/**
 * Plugin that replaces the markdown image handling, using the [ImageLoader] to do the actual
 * downloading of the drawable.
 */
internal class ImageLoaderPlugin(
    private val imageLoader: ImageLoader,
    private val context: Context
) : j.b.a.a() {

    private val loader = ImageLoaderAsyncDrawableLoader()

    inner class ImageLoaderAsyncDrawableLoader : b() {

        // Holds targets whose loads are still pending, keyed by drawable, so cancel can reset
        // them; entries leave on success, on error or on cancel.
        val cache = HashMap<a, AsyncDrawableImageTarget>()

        // Returning null shows nothing while an image loads.
        override fun placeholder(drawable: a): Drawable? = null

        private val removeFromCache: (target: AsyncDrawableImageTarget) -> Unit = {
            cache.remove(it.drawable)
        }

        override fun cancel(drawable: a) {
            // Reset only runs while the load is still cached; a finished or failed load has
            // already removed itself.
            cache.remove(drawable)?.run {
                imageLoader.reset(this)
            }
        }

        // The target is cached before the load starts, so a callback that arrives synchronously
        // still finds and removes its own entry.
        override fun load(drawable: a) {
            AsyncDrawableImageTarget(
                drawable,
                removeFromCache
            ).also { cache[drawable] = it }.run { imageLoader.loadExternalImage(drawable.a(), this) }
        }
    }

    inner class AsyncDrawableImageTarget(
        val drawable: a,
        val removeFromCache: (target: AsyncDrawableImageTarget) -> Unit
    ) : ImageTarget {

        private var tags = SparseArray<Any>()
        /**
         * getTag must return non-null, so ids that were never set give Unit.
         */
        override fun getTag(id: Int): Any = tags[id] ?: Unit

        override fun setDisplayMode(mode: ImageTarget.DisplayMode?) {
            when (mode) {
                ImageTarget.DisplayMode.ERROR -> {
                    // Only ERROR ends tracking; other modes leave the load pending in the cache.
                    removeFromCache(this)
                }
            }
        }

        override fun setImageBitmap(bitmap: Bitmap?) {
            // Removed even when the bitmap is null, so a null result stops tracking and leaves the
            // drawable unset.
            removeFromCache(this)
            bitmap?.let {
                drawable.m(
                    BitmapDrawable(
                        this@ImageLoaderPlugin.context.resources,
                        bitmap
                    )
                )
            }
        }

        override fun setTag(id: Int, value: Any?) {
            tags.put(id, value)
        }
    }

    override fun configureConfiguration(builder: g_2.b) {
        builder.h(this.loader)
        builder.j(object : j_2() {

            override fun resolveImageSize(drawable: a): Rect {

                val props = drawable.b()

                val originalBounds = Rect(
                    0,
                    0,
                    drawable.result.intrinsicWidth,
                    drawable.result.intrinsicHeight
                )
                return super.resolveImageSize(props, originalBounds, drawable.d(), drawable.lastKnowTextSize)
            }
        })
    }

    override fun configureSpansFactory(builder: j.b.a.j_2.a) {

        builder.a(
            l_2::class.java,
            k_2()
        )
    }

    override fun afterSetText(textView: TextView) {
        d.b(textView)
    }

    override fun beforeSetText(textView: TextView, markdown: Spanned) {
        d.c(textView)
    }
}
