/*
 * Renders a migration notice for an unavailable product offer: an image, a title, a styled body
 * and four buttons whose labels, visibility and click actions depend on the customer's migration
 * status. The subvariant and support handlers are wired once in init and read the article id that
 * bind stores. The primary and secondary handlers are replaced in bind with small listener objects
 * that capture the current address or the transfer action. Holders are built through a supplied
 * MigrationViewHolderFactory, which the companion's factory item calls with the view and the
 * shared listener.
 */
package com.solrenix.jumbolotto.ui.productoffer.unavailable

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.databinding.ViewHolderProductOffersUnavailableMigrationBinding
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader
import com.solrenix.services.dto.CustomerMigrationStatus
import com.solrenix.util.extension.visibleIf
import com.solrenix.util.misc.exhaustive
import com.solrenix.util.recyclerview.displayitem.ViewTypes

class UnavailableMigrationViewHolder(
    private val imageLoader: ImageLoader,
    itemView: View,
    val listener: MigrationListener?,
) : RecyclerView.ViewHolder(itemView) {

    interface MigrationListener {
        fun onTransferClick()
        fun onSubvariantClick()
        fun onSupportArticleClick(id: Long)
        fun onDownloadClick(url: String)
        fun onWebsiteClick(url: String)
    }

    private val binding = ViewHolderProductOffersUnavailableMigrationBinding.bind(itemView)

    private var supportArticleId: Long? = null

    init {
        if (listener != null) {
            binding.btnSubvariant.setOnClickListener {
                listener.onSubvariantClick()
            }
            binding.btnCustomerSupport.setOnClickListener {
                supportArticleId?.let(listener::onSupportArticleClick)
            }
        }
    }

    fun bind(item: UnavailableProductOffersMigrationDisplayItem) {
        binding.image.setAspectRatio(item.image.getAspectRatioWithFallback())
        imageLoader.loadImage(item.image.imageUrl, binding.image)
        binding.txtTitle.text = item.title.text
        binding.body.displayTranslation(item.body, R.style.Body_Paragraph)
        // Read by the support handler from init; that button is hidden in the MIGRATED and
        // eligible states, so the id only matters in the other states.
        supportArticleId = item.supportArticleId

        when (item.status) {
            // Migrated customers get download as the primary button and website as the secondary
            // one, each visible only when its address is present; for example, an item with a
            // website but no app link shows only the secondary button.
            CustomerMigrationStatus.MIGRATED -> {
                val appDownload = item.appDownloadAddress
                with(binding.btnPrimary) {
                    setText(R.string.account_migration_common_button_download)
                    visibleIf(appDownload != null)
                }
                val website = item.websiteAddress
                with(binding.btnSecondary) {
                    setText(R.string.product_offers_unavailable_button_go_to_website)
                    visibleIf(website != null)
                }

                // Handlers are attached only for non-null addresses and only when a listener
                // exists; each one captures the address from this bind.
                if (listener != null) {
                    if (appDownload != null) {
                        binding.btnPrimary.setOnClickListener(PrimaryClickListener(listener, appDownload))
                    }

                    if (website != null) {
                        binding.btnSecondary.setOnClickListener(
                            SecondaryClickListener(listener, website)
                        )
                    }
                }

                with(binding.btnSubvariant) {
                    visibility = VISIBLE
                }

                with(binding.btnCustomerSupport) {
                    visibility = GONE
                }
            }

            // While migration is in progress, only the support button stays visible.
            CustomerMigrationStatus.IN_PROGRESS -> {
                with(binding.btnSubvariant) {
                    visibility = GONE
                }
                with(binding.btnCustomerSupport) {
                    visibility = VISIBLE
                }
                with(binding.btnPrimary) {
                    visibility = GONE
                }
                with(binding.btnSecondary) {
                    visibility = GONE
                }
            }

            // Both eligible states show the same transfer action on the primary button and hide
            // the secondary one.
            CustomerMigrationStatus.ELIGIBLE_HARD, CustomerMigrationStatus.ELIGIBLE_SOFT -> {
                with(binding.btnPrimary) {
                    visibility = VISIBLE
                    setText(R.string.account_migration_common_button_transfer)
                    if (listener != null) {
                        setOnClickListener(TransferClickListener(listener))
                        // The secondary button is hidden in this state, so any handler left from
                        // an earlier MIGRATED bind, such as a website listener, is dropped.
                        binding.btnSecondary.setOnClickListener(null)
                    }
                }
                with(binding.btnSecondary) {
                    visibility = GONE
                }
                with(binding.btnSubvariant) {
                    visibility = VISIBLE
                }
                with(binding.btnCustomerSupport) {
                    visibility = GONE
                }
            }

            // Neither action applies, so both action buttons are hidden and lose their handlers,
            // leaving only the subvariant change and support buttons.
            CustomerMigrationStatus.INELIGIBLE, CustomerMigrationStatus.UNKNOWN -> {
                with(binding.btnPrimary) {
                    visibility = GONE
                    setOnClickListener(null)
                }
                with(binding.btnSecondary) {
                    visibility = GONE
                    setOnClickListener(null)
                }
                with(binding.btnSubvariant) {
                    visibility = VISIBLE
                }
                with(binding.btnCustomerSupport) {
                    // Shown even when supportArticleId is null; a tap then does nothing because of
                    // the null check in the init handler.
                    visibility = VISIBLE
                }
            }
        }.exhaustive
    }

    /**
     * Captures the download address at bind time, so a tap reports the address of the item that
     * was bound.
     */
    private class PrimaryClickListener(
        private val listener: MigrationListener,
        private val appDownloadAddress: String,
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            listener.onDownloadClick(appDownloadAddress)
        }
    }

    private class SecondaryClickListener(
        private val listener: MigrationListener,
        private val websiteAddress: String,
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            listener.onWebsiteClick(websiteAddress)
        }
    }

    /**
     * Carries no data; every eligible item triggers the same transfer callback.
     */
    private class TransferClickListener(
        private val listener: MigrationListener,
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            listener.onTransferClick()
        }
    }

    /**
     * Builds holders outside this class, so the ImageLoader the constructor needs comes from the
     * caller's implementation and not from the layout factory.
     */
    interface MigrationViewHolderFactory {
        fun create(itemView: View, listener: MigrationListener?): UnavailableMigrationViewHolder
    }

    companion object Factory {

        @LayoutRes
        const val VIEW_TYPE = R.layout.view_holder_product_offers_unavailable_migration

        fun create(
            assisted: MigrationViewHolderFactory,
            listener: MigrationListener?,
        ): ViewTypes.ViewHolderFactory<UnavailableMigrationViewHolder> =
            MigrationFactoryItem(assisted, listener)

        @Suppress("EXPERIMENTAL_API_USAGE")
        class MigrationFactoryItem(
            private val assisted: MigrationViewHolderFactory,
            private val listener: MigrationListener?,
        ) :
            ViewTypes.ViewHolderFactory<UnavailableMigrationViewHolder>() {
            // Delegates to the supplied factory and passes the shared listener, so every holder it
            // builds reports to the same callbacks.
            override fun createHolder(itemView: View) = assisted.create(itemView, listener)
        }
    }
}
