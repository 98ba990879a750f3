/*
 * Builds the scrolling detail list for a raffle prize and feeds it to the diffing base adapter.
 * setDraw turns a RaffleDrawDTO, or one content fragment of it picked by hash, into display items:
 * a visitor converts each content entry into its own item, and fixed heading, countdown, divider,
 * optional paragraph and sold-out items are placed in front. A terms button is added at the end
 * only for the whole-draw view. The init block registers the view holders and hands the listener
 * to their factories, so one host object receives the clicks. floorplanIndex, tourIndex and
 * locationIndex are recomputed on every rebuild.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler.CountdownDisplayItem
import com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler.CountdownViewHolder
import com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler.ExpandableContentCardDisplayItem
import com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler.ExpandableContentCardViewHolder
import com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler.FeatureHeadingItem
import com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler.FeatureHeadingViewHolder
import com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler.FeatureItem
import com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler.FeatureViewHolder
import com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler.HomeInformationCardViewHolder
import com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler.HomeInformationItem
import com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler.HorizontalImagePagerIndicatorViewHolder
import com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler.HorizontalImagePagerTabsViewHolder
import com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler.ImageListViewHolder
import com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler.ImagePagerIndicatorItem
import com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler.ImagePagerViewHolder
import com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler.InvestmentReportCardViewHolder
import com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler.InvestmentReportItem
import com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler.LocationItem
import com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler.LocationViewHolder
import com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler.SoldOutItem
import com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler.SoldOutViewHolder
import com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler.VideoItem
import com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler.VideoViewHolder
import com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler.VirtualTourItem
import com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler.VirtualTourViewHolder
import com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler.YourSupportCardViewHolder
import com.solrenix.jumbolotto.ui.ImageCarouselView
import com.solrenix.jumbolottolibrary.components.places.google.GooglePlacesApi
import com.solrenix.jumbolottolibrary.ui.common.BackgroundViewHolder
import com.solrenix.jumbolottolibrary.ui.common.BaseDisplayItem
import com.solrenix.util.recyclerview.displayitem.DisplayItem
import com.solrenix.jumbolottolibrary.ui.common.ButtonViewHolder
import com.solrenix.jumbolottolibrary.ui.common.DisplayItemStyle
import com.solrenix.jumbolottolibrary.ui.common.DisplayItemSpacing
import com.solrenix.jumbolottolibrary.ui.common.TextItemViewHolder
import com.solrenix.jumbolottolibrary.ui.common.TextDisplayItem
import com.solrenix.jumbolottolibrary.ui.common.TranslationItemDisplayItem
import com.solrenix.jumbolottolibrary.ui.common.TranslationItemViewHolder
import com.solrenix.jumbolottolibrary.ui.common.VerticalDividerDisplayItem
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader
import com.solrenix.services.dto.ImageDTO
import com.solrenix.services.dto.BrandTheme
import com.solrenix.services.dto.productoffer.raffle.BaseContentDTO
import com.solrenix.services.dto.productoffer.raffle.ExpandableContentDTO
import com.solrenix.services.dto.productoffer.raffle.FloorplanContentDTO
import com.solrenix.services.dto.productoffer.raffle.HomeInformationContentDTO
import com.solrenix.services.dto.productoffer.raffle.InformationSegmentContentDTO
import com.solrenix.services.dto.productoffer.raffle.InteractiveTourContentDTO
import com.solrenix.services.dto.productoffer.raffle.InvestmentReportContentDTO
import com.solrenix.services.dto.productoffer.raffle.LocationInformationContentDTO
import com.solrenix.services.dto.productoffer.raffle.MediaGalleryContentDTO
import com.solrenix.services.dto.productoffer.raffle.PrimaryFeaturesContentDTO
import com.solrenix.services.dto.productoffer.raffle.RaffleDrawDTO
import com.solrenix.services.dto.productoffer.raffle.UnknownContentDTO
import com.solrenix.services.dto.productoffer.raffle.VideoContentDTO
import com.solrenix.services.dto.translate.TranslationTextDTO
import com.solrenix.util.misc.LocalizedText
import com.solrenix.util.misc.MutableHolder
import com.solrenix.util.misc.ValueBox
import com.solrenix.util.misc.formatText
import com.solrenix.util.misc.textRes
import com.solrenix.util.recyclerview.displayitem.DiffDisplayItemAdapter

/**
 * imageLoader and placesService arrive as a Provider and a dagger.Lazy and are passed on unchanged
 * to the view holder factories; listener may be null, in which case the terms callback below is
 * skipped.
 */
class RafflePrizeAdapter(imageLoader: javax.inject.Provider<ImageLoader>, placesService: dagger.Lazy<GooglePlacesApi>, listener: RafflePrizeAdapterListener?) : DiffDisplayItemAdapter() {

    /**
     * Cached with draw so setDraw can skip rebuilding when neither value has changed.
     */
    private var theme: BrandTheme? = null
    private var draw: RaffleDrawDTO? = null
    /**
     * Stays -1 unless a non-empty floorplan entry is visited, then holds the position of the first
     * floorplan image list within the content items, counted before the heading items are
     * prepended; tourIndex and locationIndex follow the same rule for their items.
     */
    var floorplanIndex = -1
    var tourIndex = -1
    var locationIndex = -1

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Set on attach so the adapter supplies its own vertical layout.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // With no item animator, a rebuilt list replaces the old one without change animations.
        recyclerView.itemAnimator = null
    }

    /**
     * Rebuilds the whole item list from draw and theme; contentHash narrows the content to one
     * fragment, and when it is null or matches nothing the draw's full content is used.
     */
    fun setDraw(draw: RaffleDrawDTO?, theme: BrandTheme?, contentHash: Int?) {
        // Uses ==, so equal but distinct DTO instances also count as the same draw.
        val hasSameDraw = this.draw == draw
        val hasSameTheme = theme == this.theme
        this.draw = draw
        this.theme = theme

        // Only draw and theme are compared, so calling again with the same draw and theme but a
        // different contentHash returns here without a rebuild.
        if (hasSameTheme && hasSameDraw) {
            return
        }
        // Reset before visiting because each visitor method sets its index only while it is still
        // -1.
        floorplanIndex = -1
        tourIndex = -1
        locationIndex = -1
        if (draw == null) {
            updateItems(emptyList())
            return
        }
        val items = ArrayList<DisplayItem<*>>()
        // A non-null contentFrag switches to fragment mode: its heading replaces the draw name,
        // its paragraph texts are shown, and the terms button is left out.
        val contentFrag = contentHash?.let { draw.findContentByHash(it) }
        val rawContent = if (contentFrag != null) contentFrag.content else draw.content
        // If drawData or the content is null, the list is cleared.
        if (draw.drawData != null && rawContent != null) {
            val contentItems = ArrayList<DisplayItem<*>>()
            val drawData = draw.drawData
            // Holders let the visitor object pass results back to the assembly code that runs
            // after visitAll returns.
            val hasTour = MutableHolder(false)
            val hasFloorplans = MutableHolder(false)
            // -1 means no usable gallery seen yet; the first gallery with a non-null item list
            // sets it to that list's size, even 0.
            val size = MutableHolder(-1)
            val firstImage = ValueBox<ImageDTO?>()
            val mediaItems = ValueBox<List<ImageDTO>?>()

            // visitAll calls one visit method per entry; each kind keeps its own counter, so
            // repeated entries get ids such as expandable_content_0 and expandable_content_1.
            RaffleDrawDTO.visitAll(rawContent, object : BaseContentDTO.ContentVisitor {
                private var investmentCount = 0
                private var featureCount = 0
                private var mediaCount = 0
                private var infoCount = 0
                private var floorplanCount = 0
                private var videoCount = 0
                private var tourCount = 0
                private var homeInfoCount = 0
                private var locationCount = 0
                private var expandableCount = 0

                override fun visitHomeInformation(contentDTO: HomeInformationContentDTO) {
                    // Highlight colour falls back to black when no theme is set, as in the
                    // location and feature items.
                    val homeInfoItem = HomeInformationItem("home_info_$homeInfoCount", contentDTO, theme?.highlightColor
                            ?: Color.BLACK, DisplayItemSpacing.HALF_TOP_HALF_BOTTOM)
                    contentItems.add(homeInfoItem)
                    homeInfoCount++
                }

                override fun visitFloorplan(contentDTO: FloorplanContentDTO) {
                    // A null or empty floorplan list produces no items but still advances
                    // floorplanCount, so an empty entry followed by a full one yields
                    // floorplan_title_1.
                    if (contentDTO.floorplans?.isNotEmpty() == true) {
                        hasFloorplans.value = true
                        val titleItem = TextDisplayItem.createCentered("floorplan_title_$floorplanCount", textRes(R.string.ticket_creation_raffles_prize_details_floorplans_title), DisplayItemSpacing.DEFAULTS, 3, -1)
                        val pagerItem = ImageListViewHolder("floorplan_$floorplanCount", contentDTO.floorplans, DisplayItemSpacing.NO_TOP)
                        contentItems.add(titleItem)
                        contentItems.add(pagerItem)
                        if (floorplanIndex == -1) {
                            // size - 1 after adding both items points at the image list, not at
                            // its title.
                            floorplanIndex = contentItems.size - 1
                        }
                    } else {
                        timber.log.Timber.d("Ignoring empty floorplans")
                    }
                    floorplanCount++
                }

                override fun visitMediaGallery(contentDTO: MediaGalleryContentDTO) {
                    val images = contentDTO.items
                    // The first gallery supplies the heading images; later ones become pager items
                    if (size.value == -1) {
                        // A gallery whose items are null leaves size at -1, so the next gallery is
                        // again treated as the first; an empty list sets it to 0 and ends that.
                        size.value = images?.size ?: -1
                        firstImage.value = images?.firstOrNull()
                        mediaItems.value = images
                    } else if (images?.isNotEmpty() == true) {
                        // mediaCount advances only when an item is added, unlike the floorplan and
                        // video counters.
                        val item = ImagePagerIndicatorItem("media_gallery_$mediaCount", images, -1)
                        contentItems.add(item)
                        mediaCount++
                    }
                }

                override fun visitLocationInformation(contentDTO: LocationInformationContentDTO) {
                    val item = LocationItem("location_$locationCount", contentDTO, theme?.highlightColor ?: Color.BLACK)
                    contentItems.add(item)
                    if (locationIndex == -1) {
                        // Records only the first location item; later ones are added but not
                        // indexed.
                        locationIndex = contentItems.size - 1
                    }
                    locationCount++
                }

                override fun visitInteractiveTour(contentDTO: InteractiveTourContentDTO) {
                    val item = VirtualTourItem("tour_$tourCount", contentDTO)
                    contentItems.add(item)
                    if (tourIndex == -1) {
                        // Records only the first tour item's position.
                        tourIndex = contentItems.size - 1
                    }
                    hasTour.value = true
                    tourCount++
                }

                override fun visitVideo(contentDTO: VideoContentDTO) {
                    // Non-YouTube videos are skipped, but videoCount still advances, so ids can
                    // have gaps such as video_0 then video_2.
                    if (!VideoItem.isYouTubeVideo(contentDTO)) {
                        timber.log.Timber.d("Ignoring unsupported video { %s }", contentDTO)
                    } else {
                        val videoItem = VideoItem("video_$videoCount", contentDTO)
                        contentItems.add(videoItem)
                    }
                    videoCount++
                }

                override fun visitPrimaryFeatures(contentDTO: PrimaryFeaturesContentDTO) {
                    val baseId = "primary_features_$featureCount"
                    // A heading item is added only when at least one of title, subtitle or
                    // description is present.
                    if (contentDTO.title != null || contentDTO.subtitle != null || contentDTO.description != null) {
                        contentItems.add(FeatureHeadingItem(baseId, contentDTO.title, contentDTO.subtitle, contentDTO.description))
                    }
                    for (i in 0 until contentDTO.features.size) {
                        val feature = contentDTO.features[i]
                        // Each feature id extends the section id with its position, for example
                        // primary_features_0_2 for the third feature of the first section.
                        val featureItem = FeatureItem("${baseId}_$i", feature, theme?.highlightColor ?: Color.BLACK)
                        contentItems.add(featureItem)
                    }
                    featureCount++
                }

                override fun visitUnknown(contentDTO: UnknownContentDTO) {
                    timber.log.Timber.d("Ignoring unknown content item { %s }", contentDTO)
                }

                override fun visitExpandable(contentDTO: ExpandableContentDTO) {
                    // The item id depends only on the counter; the DTO's hash code is passed as a
                    // separate argument.
                    val item = ExpandableContentCardDisplayItem("expandable_content_${expandableCount}", contentDTO.hashCode(), contentDTO.heading, contentDTO.paragraph, DisplayItemSpacing.HALF_TOP)
                    contentItems.add(item)
                    expandableCount++
                }

                override fun visitInvestmentReport(contentDTO: InvestmentReportContentDTO) {
                    val item = InvestmentReportItem("investment_report_$investmentCount", contentDTO)
                    contentItems.add(item)
                    investmentCount++
                }

                override fun visitInformationSegment(contentDTO: InformationSegmentContentDTO) {
                    // The heading is trimmed before formatting; heading and paragraph share
                    // infoCount in their ids, and the counter advances even when both are null.
                    if (contentDTO.heading != null) {
                        val headingItem = TextDisplayItem.createWithBackground(
                                "information_heading_$infoCount",
                                (contentDTO.heading?.trim() ?: "").formatText(),
                                DisplayItemSpacing.DEFAULTS, 3, -1, 0)
                        contentItems.add(headingItem)
                    }
                    contentDTO.paragraph?.let { paragraphDTO ->
                        val style = DisplayItemStyle.builder().setSpacing(DisplayItemSpacing.NO_TOP_HALF_BOTTOM).build()
                        val item = TranslationItemDisplayItem("information_paragraph_$infoCount", paragraphDTO, R.style.Body_Paragraph, style)
                        contentItems.add(item)
                    }
                    infoCount++
                }
            })
            // Heading images come from the first gallery; only when no gallery set mediaItems does
            // the feature image become a one-entry list, and the list is empty if that is null
            // too. A first gallery with an empty list gives an empty heading list.
            items.add(ImageListViewHolder("heading", mediaItems.value ?: listOfNotNull(drawData?.featureImage), DisplayItemSpacing.NONE))
            items.add(TextDisplayItem.createWithBackground(
                    "heading_title",
                    (contentFrag?.heading ?: drawData?.name
                            ?: "").formatText(),
                    DisplayItemSpacing.HALF_BOTTOM, 3, -1, 0))
            items.add(CountdownDisplayItem("draw_countdown", drawData?.drawNumber,
                    drawData?.drawDate, drawData?.drawStop, DisplayItemSpacing.HALF_TOP_HALF_BOTTOM))
            items.add(VerticalDividerDisplayItem("divider", DisplayItemStyle.DEFAULT))
            // Only in fragment mode: one centered text item per text in the fragment paragraph,
            // each with the id paragraph.
            contentFrag?.paragraph?.forEachText { text ->
                val item = TextDisplayItem.createCentered("paragraph",
                        text.text.formatText(),
                        DisplayItemSpacing.DEFAULTS, 3, -1)
                items.add(item)
            }
            // The sold-out banner sits above all content items and below the countdown, divider
            // and paragraphs.
            if (draw.purchaseStatus == com.solrenix.services.dto.productoffer.raffle.RaffleTicketPurchaseStatus.SoldOut) {
                items.add(SoldOutItem("sold_out"))
            }
            // Content items follow the fixed items in the order the visitor produced them.
            items.addAll(contentItems)
            if (contentFrag == null) {
                // This id must match the branch in the button click handler registered in init.
                items.add(BaseDisplayItem.createPrimary("terms_&_conditions",
                        LocalizedText.StringResource(R.string.ticket_creation_raffles_prize_details_terms_and_conditions_text),
                        DisplayItemSpacing.DEFAULTS))
            }
            updateItems(items)
        } else {
            // Reached when drawData or the chosen content is null.
            updateItems(emptyList())
        }
    }

    /**
     * Combines every view holder listener interface so one object can be handed to each factory in
     * init.
     */
    interface RafflePrizeAdapterListener : HorizontalImagePagerTabsViewHolder.PagerImageListener, HorizontalImagePagerIndicatorViewHolder.PageSelectionListener, VideoViewHolder.VideoClickListener, VirtualTourViewHolder.VirtualTourClickListener,
            HomeInformationCardViewHolder.ViewLocationListener, ImageCarouselView.ImageCarouselListener, LocationViewHolder.LocationClickListener, YourSupportCardViewHolder.SupportCardClickListener, ExpandableContentCardViewHolder.OnItemClickListener {
        fun onTermsSelected(terms: TranslationTextDTO?)
    }

    interface RafflePrizeAdapterFactory {
        /**
         * The result is nullable, so callers must handle a missing adapter.
         */
        fun create(listener: RafflePrizeAdapterListener?): RafflePrizeAdapter?
    }

    /**
     * Each view holder class is registered either directly or through a factory that captures
     * imageLoader, placesService or listener.
     */
    init {
        registerViewHolder(FeatureHeadingViewHolder::class.java)
        registerViewHolder(FeatureViewHolder::class.java)
        registerViewHolderFactory(HorizontalImagePagerTabsViewHolder::class.java,
                HorizontalImagePagerTabsViewHolder.create(imageLoader, listener))
        registerViewHolderFactory(HorizontalImagePagerIndicatorViewHolder::class.java,
                HorizontalImagePagerIndicatorViewHolder.createFactory(imageLoader,
                        listener))
        registerViewHolderFactory(ImagePagerViewHolder::class.java,
                ImagePagerViewHolder.factory(imageLoader, listener))
        registerViewHolderFactory(HomeInformationCardViewHolder::class.java, HomeInformationCardViewHolder.create(listener))
        registerViewHolder(InvestmentReportCardViewHolder::class.java)
        registerViewHolderFactory(LocationViewHolder::class.java,
                LocationViewHolder.createFactory(imageLoader, placesService, listener))
        registerViewHolderFactory(VideoViewHolder::class.java, VideoViewHolder.createFactory(
                imageLoader, listener))
        registerViewHolderFactory(VirtualTourViewHolder::class.java,
                VirtualTourViewHolder.createFactory(
                        imageLoader, listener))
        registerViewHolderFactory(YourSupportCardViewHolder::class.java,
                YourSupportCardViewHolder.createFactory(imageLoader,
                        listener))
        registerViewHolderFactory(TranslationItemViewHolder::class.java, TranslationItemViewHolder.createCreator(imageLoader))
        registerViewHolder(SoldOutViewHolder::class.java)
        registerViewHolder(CountdownViewHolder::class.java)
        registerViewHolder(BackgroundViewHolder::class.java)
        registerViewHolderFactory(ExpandableContentCardViewHolder::class.java, ExpandableContentCardViewHolder.createHolderFactory(listener))
        TextItemViewHolder.registerDefault(this)
        // One click handler serves all button items and routes them by item id.
        ButtonViewHolder.registerViewHolders(this, object : ButtonViewHolder.ButtonClickListener {
            override fun onClick(id: String) {
                when (id) {
                    "terms_&_conditions" -> {
                        // Reads draw at click time, so it uses whatever the latest setDraw stored,
                        // not the draw the list was built from.
                        val contentDTO = draw?.drawData
                        val termsAndConditions = contentDTO?.termsAndConditions
                        // No callback is made when the draw, its data or its terms are null.
                        if (termsAndConditions != null) {
                            listener?.onTermsSelected(termsAndConditions)
                        }
                    }
                }
            }
        })
    }
}
