/*
 * Routes Markwon's markdown images through the shared ImageLoader. configureConfiguration installs
 * one ImageLoaderAsyncDrawableLoader and a size resolver. Markwon then calls load for each image
 * drawable, which pairs the drawable with an AsyncDrawableImageTarget in the shared cache and asks
 * imageLoader to fetch the drawable's destination into it. A bitmap, an error or cancel removes
 * that cache entry. beforeSetText unschedules the old text's drawables and afterSetText schedules
 * the new ones.
 */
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

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.image.AsyncDrawableLoader
import io.noties.markwon.image.AsyncDrawableScheduler
import io.noties.markwon.image.AsyncDrawable
import io.noties.markwon.image.ImageSizeResolverDef
import io.noties.markwon.image.ImageSpanFactory

import java.util.HashMap

import org.commonmark.node.Image

/**
 * Plugin that replaces the markdown image handling, using the [ImageLoader] to do the actual
 * downloading of the drawable.
 */
internal class ImageLoaderPlugin(
    private val imageLoader: ImageLoader,
    private val context: Context
) : AbstractMarkwonPlugin() {

    /**
     * One loader per plugin, so its cache is shared by every text rendered through this plugin.
     */
    private val loader = ImageLoaderAsyncDrawableLoader()

    inner class ImageLoaderAsyncDrawableLoader : AsyncDrawableLoader() {

        // Holds only loads still in flight, so cancel can find the target to reset.
        val cache = HashMap<AsyncDrawable, AsyncDrawableImageTarget>()

        // No placeholder, so the drawable stays empty until setResult is called.
        override fun placeholder(drawable: AsyncDrawable): Drawable? = null

        // Handed to each target so the target can drop its own entry when its load ends.
        private val removeFromCache: (target: AsyncDrawableImageTarget) -> Unit = {
            cache.remove(it.drawable)
        }

        override fun cancel(drawable: AsyncDrawable) {
            // Finished or failed loads have already been removed, so cancelling them does nothing.
            cache.remove(drawable)?.run {
                imageLoader.reset(this)
            }
        }

        override fun load(drawable: AsyncDrawable) {
            // The entry is stored before the load starts, so a result delivered during
            // loadExternalImage can still remove it.
            AsyncDrawableImageTarget(
                drawable,
                removeFromCache
            ).also { cache[drawable] = it }.run { imageLoader.loadExternalImage(drawable.destination, this) }
        }
    }

    inner class AsyncDrawableImageTarget(
        val drawable: AsyncDrawable,
        val removeFromCache: (target: AsyncDrawableImageTarget) -> Unit
    ) : ImageTarget {

        private var tags = SparseArray<Any>()
        /**
         * Returns Unit rather than null for an id never set, because the return type is non-null.
         */
        override fun getTag(id: Int): Any = tags[id] ?: Unit

        override fun setDisplayMode(mode: ImageTarget.DisplayMode?) {
            // Only ERROR ends tracking; any other mode keeps the entry so it can still be
            // cancelled.
            when (mode) {
                ImageTarget.DisplayMode.ERROR -> {
                    removeFromCache(this)
                }
                else -> {}
            }
        }

        override fun setImageBitmap(bitmap: Bitmap?) {
            // Removed even when the bitmap is null, which ends tracking but leaves the drawable
            // without a result.
            removeFromCache(this)
            bitmap?.let {
                drawable.setResult(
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

    override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
        builder.asyncDrawableLoader(this.loader)
        // Original bounds come from the loaded result's intrinsic size and are then scaled by the
        // default rules, using the image size, canvas width and text size.
        builder.imageSizeResolver(object : ImageSizeResolverDef() {

            override fun resolveImageSize(drawable: AsyncDrawable): Rect {

                val props = drawable.imageSize

                val originalBounds = Rect(
                    0,
                    0,
                    drawable.result.intrinsicWidth,
                    drawable.result.intrinsicHeight
                )
                return super.resolveImageSize(props, originalBounds, drawable.lastKnownCanvasWidth, drawable.lastKnowTextSize)
            }
        })
    }

    override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {

        builder.setFactory(
            Image::class.java,
            ImageSpanFactory()
        )
    }

    override fun afterSetText(textView: TextView) {
        AsyncDrawableScheduler.schedule(textView)
    }

    override fun beforeSetText(textView: TextView, markdown: Spanned) {
        AsyncDrawableScheduler.unschedule(textView)
    }
}
