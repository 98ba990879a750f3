/*
 * A factory that builds a TranslationItemViewHolder for each inflated view and hands every holder
 * the same image loader provider.
 */
package com.solrenix.jumbolottolibrary.ui.common

import android.view.View
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader
import com.solrenix.util.recyclerview.displayitem.ViewTypes
import javax.inject.Provider

class TranslationItemViewHolderCreator(private val imageLoaderProvider: Provider<ImageLoader>) :
    ViewTypes.ViewHolderFactory<TranslationItemViewHolder>() {
    override fun createHolder(view: View): TranslationItemViewHolder {
        return TranslationItemViewHolder(view, imageLoaderProvider)
    }
}
