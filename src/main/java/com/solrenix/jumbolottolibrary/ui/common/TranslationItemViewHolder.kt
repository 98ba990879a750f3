/*
 * A RecyclerView holder for a translation entry that shows either styled text or a remote image,
 * chosen by visiting the item's DTO. Both views sit behind ViewStubs and are inflated only the
 * first time one is needed. The flags record whether inflation has happened, so bind can hide a
 * view left by a previous item without inflating a view it does not need. A companion exposes the
 * layout id as the view type, and a creator passes the image loader provider on to new holders.
 */
package com.solrenix.jumbolottolibrary.ui.common

import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.solrenix.jumbolottolibrary.R
import com.solrenix.jumbolottolibrary.ui.TranslatableTextView
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader
import com.solrenix.services.dto.ImageDTO
import com.solrenix.services.dto.translate.TranslationImageDTO
import com.solrenix.services.dto.translate.TranslationItemDTO
import com.solrenix.services.dto.translate.TranslationTextDTO
import com.solrenix.services.dto.translate.TranslationUnknownDTO
import com.solrenix.util.recyclerview.displayitem.ViewTypes
import javax.inject.Provider

class TranslationItemViewHolder(itemView: View, private val imageLoaderProvider: Provider<ImageLoader>) :
    RecyclerView.ViewHolder(itemView) {

    private var translatableTextInflated = false
    private val translationStub: ViewStub = itemView.findViewById(R.id.translationItemStub)
    /**
     * Reading the lazy value inflates the stub, and a stub can be inflated only once, so the flag
     * is set here, inside the initializer.
     */
    private val translatableTextLazy: Lazy<TranslatableTextView> = lazy {
        translatableTextInflated = true
        translationStub.inflate() as TranslatableTextView
    }
    private val translatableTextView: TranslatableTextView
        get() = translatableTextLazy.value

    private var loadingImageInflated = false
    private val loadingImageStub: ViewStub = itemView.findViewById(R.id.translationLoadingImageStub)
    private val loadingImageLazy: Lazy<LoadingImageView> = lazy {
        loadingImageInflated = true
        loadingImageStub.inflate() as LoadingImageView
    }
    private val loadingImageView: LoadingImageView
        get() = loadingImageLazy.value

    private val debugInfoIcon: ImageView = itemView.findViewById(R.id.translationDebugInfoIcon)

    fun bind(item: TranslationItemDisplayItem) {
        // A recycled holder may still show the other kind of content, so both views are hidden
        // before the visitor decides what to show.
        if (loadingImageInflated) {
            loadingImageView.visibility = View.GONE
        }
        if (translatableTextInflated) {
            translatableTextView.visibility = View.GONE
        }
        item.translationItemDTO.accept(object : TranslationItemDTO.Visitor {
            override fun visitText(translationTextDTO: TranslationTextDTO) {
                // On the first text item, this access inflates the text stub.
                TextViewStyler.apply(translatableTextView, item.displayItemDesign)
                translatableTextView.displayTranslation(translationTextDTO, item.fallbackStyle)
            }

            override fun visitImage(translationImageDTO: TranslationImageDTO) {
                val image: ImageDTO = translationImageDTO.image
                // The loader comes from the provider on every image bind, not once per holder.
                imageLoaderProvider.get().loadImage(image.imageUrl, loadingImageView)
                loadingImageView.contentDescription = image.contentDescription
                loadingImageView.visibility = View.VISIBLE
            }

            override fun visitUnknown(unknownDTO: TranslationUnknownDTO) {
                // Unknown item type: hide any views inflated for the known types.
                if (loadingImageInflated) {
                    loadingImageView.visibility = View.GONE
                }
                if (translatableTextInflated) {
                    translatableTextView.visibility = View.GONE
                }
            }
        })
        // The debug icon is hidden for every item type.
        debugInfoIcon.visibility = View.GONE
    }

    companion object TranslationItemViewHolderFactory {
        @JvmField
        val VIEW_TYPE = R.layout.translation_item

        fun createCreator(imageLoaderProvider: Provider<ImageLoader>): ViewTypes.ViewHolderFactory<TranslationItemViewHolder> =
            TranslationItemViewHolderCreator(imageLoaderProvider)
    }
}
