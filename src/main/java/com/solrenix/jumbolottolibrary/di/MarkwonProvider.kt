/*
 * Builds Markdown renderers for the context given at construction. Each renderer gets an
 * image-loading plugin backed by the supplied ImageLoader and a theme plugin. The two public
 * factories differ only in the Theme they pass to buildMarkwon, and every call creates a new
 * Markwon instance.
 */
package com.solrenix.jumbolottolibrary.di

import android.content.Context
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader
import com.solrenix.jumbolottolibrary.utils.markwon.ImageLoaderPlugin
import com.solrenix.jumbolottolibrary.utils.markwon.Theme
import com.solrenix.jumbolottolibrary.utils.markwon.ThemePlugin
import io.noties.markwon.Markwon

class MarkwonProvider(private val forContext: Context) {

    private fun buildMarkwon(
        context: Context,
        imageLoader: ImageLoader,
        theme: Theme
    ): Markwon {
        // The image plugin is registered before the theme plugin, and both use the same context.
        return Markwon.builder(context)
            .usePlugin(ImageLoaderPlugin(imageLoader, context))
            .usePlugin(ThemePlugin(context, theme))
            .build()
    }

    fun createStandardMarkwon(imageLoader: ImageLoader) = buildMarkwon(
        forContext,
        imageLoader,
        Theme.Standard
    )

    fun createUniformColorMarkwon(imageLoader: ImageLoader) = buildMarkwon(
        forContext,
        imageLoader,
        Theme.UniformColor
    )
}
