/*
 * Shows a raffle's prize details in a RecyclerView. In onCreate the fragment builds its adapter
 * through the factory, with a listener that turns prize interactions into tab changes and image,
 * map, video and browser launches. It then gets the RaffleViewModel and combines its offer result
 * with the product branding, so each usable combined update pushes the offer's draw into the
 * adapter. The adapter and observer are created once per fragment; the adapter is attached to each
 * new view in onViewCreated and detached in onDestroyView. createForItem stores a content hash in
 * the arguments, which goes to the adapter with each draw.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.solrenix.jumbolotto.BaseFragment
import com.solrenix.jumbolotto.ImageViewActivity
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.ticket.creation.TicketCreationRaffleTicketFragment
import com.solrenix.jumbolotto.di.ComponentHolder
import com.solrenix.jumbolottolibrary.ui.CustomTabsHelper
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.ResultOrError
import com.solrenix.jumbolottolibrary.utils.lifecycle.ZipLiveData
import com.solrenix.services.common.dto.MessageDTO
import com.solrenix.services.dto.BrandTheme
import com.solrenix.services.dto.ImageDTO
import com.solrenix.services.dto.ImageDTOList
import com.solrenix.services.dto.translate.TranslationTextDTO
import com.solrenix.util.collections.ImmutableList
import com.solrenix.util.lifecycle.viewmodel.ViewModelHost
import com.solrenix.util.misc.ObjectUtils
import com.solrenix.util.misc.YouTubeIntents
import androidx.core.util.Pair
import app.core.api.Labeled
import app.intent.*

class RafflePrizeFragment : BaseFragment(), Labeled {

    // Read once in onCreate; if it is still null then, adapter stays null and the list gets no
    // adapter.
    @JvmField
    var adapterFactory: RafflePrizeAdapter.RafflePrizeAdapterFactory? = null

    var adapter: RafflePrizeAdapter? = null
        private set
    var viewModel: RaffleViewModel? = null
        private set

    @JvmField
    @BindView(R.id.recycler)
    var mRecycler: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One scroller is reused by onViewLocationClick. Snapping to start puts the target row at
        // the top of the list rather than just scrolling it into view.
        val snapper = object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int {
                return LinearSmoothScroller.SNAP_TO_START
            }
        }
        adapter = adapterFactory?.create(
                object : RafflePrizeAdapter.RafflePrizeAdapterListener {
                    override fun onViewClicked() {
                        viewModel?.selectTab(TicketCreationRaffleTicketFragment.RaffleTab.YOUR_SUPPORT)
                    }

                    override fun onImageSelected(index: Int, images: MutableList<ImageDTO>) {
                        // The listener can fire while the fragment is detached, and returning here
                        // keeps requireActivity below from throwing.
                        if (activity == null) {
                            return
                        }
                        activity?.startActivity(ImageViewActivity.newPositionIntent(requireActivity(), index, ImageDTOList(images)))
                    }

                    override fun onPageSelected(index: Int) = Unit

                    override fun onTermsSelected(text: TranslationTextDTO?) {
                        navigator.openTranslatedText(
                                text, R.string.ticket_creation_raffles_prize_details_terms_and_conditions_text, "Product Offer Terms and Conditions Screen"
                        )
                    }

                    override fun onLocationSelected(lat: Float, lng: Float, address: String?) {
                        if (activity == null) {
                            return
                        }
                        var launch: Intent? = null
                        // Float.MIN_VALUE in either coordinate counts as no position. With both
                        // coordinates set, the map opens at that point, labelled by the address or
                        // a fallback string. Otherwise it searches the address text, and with
                        // neither set nothing opens.
                        if (lat != Float.MIN_VALUE && lng != Float.MIN_VALUE) {
                            val query = ObjectUtils.firstNonNull(address, getString(R.string.ticket_creation_raffle_text_prize_home))!!
                            launch = mapLocationIntent(lat, lng, query)
                        } else if (!address.isNullOrEmpty()) {
                            launch = mapAddressIntent(address)
                        }
                        // The intent is launched only when isResolvable accepts it for this
                        // activity.
                        if (launch != null && activity?.let { it.isResolvable(launch) } == true) {
                            activity?.startActivity(launch)
                        }
                    }

                    override fun onUrlClicked(url: String) {
                        AnalyticsUtil.trackScreen("Raffle Prize Interactive Tour Screen")
                        CustomTabsHelper.openCustomTab(activity, url)
                    }

                    override fun onViewLocationClick() {
                        // A negative locationIndex skips the scroll. With no adapter at all, pos
                        // becomes 0 and the list scrolls to its first row.
                        val pos = adapter?.locationIndex ?: 0
                        if (pos > -1) {
                            snapper.targetPosition = pos
                            mRecycler?.layoutManager?.startSmoothScroll(snapper)
                        }
                    }

                    override fun onImageClick(imageUrl: String) {
                        if (activity == null) {
                            return
                        }
                        activity?.startActivity(ImageViewActivity.newIntent(requireActivity(), ImageDTOList(listOf(ImageDTO(imageUrl, null, null, null)))))
                    }

                    override fun onItemClick(holderPos: Int) {
                        // Walks up the parent chain to the nearest
                        // TicketCreationRaffleTicketFragment, however deeply this fragment is
                        // nested. If none is found, the click is ignored.
                        var parent = parentFragment
                        while (parent != null && parent !is TicketCreationRaffleTicketFragment) {
                            parent = parent.parentFragment
                        }
                        (parent as? TicketCreationRaffleTicketFragment)?.showPrizeDetail(holderPos)
                    }

                    override fun onVideoClick(videoId: String) {
                        if (activity == null) {
                            return
                        }
                        val launch = YouTubeIntents.viewIntent(videoId, null)
                        if (activity?.let { it.isResolvable(launch) } == true) {
                            activity?.startActivity(launch)
                        }
                    }

                    override fun onImagesClicked(galleryContent: List<ImageDTO>, clicked: Int) {
                        if (activity == null) {
                            return
                        }
                        activity?.startActivity(ImageViewActivity.newPositionIntent(requireActivity(), clicked, ImageDTOList(galleryContent)))
                    }
                }
        )

        viewModel = ViewModelHost.FragmentViewModels.getViewModel(this, RaffleViewModel::class.java)

        // Combines the latest offer result and branding into one pair
        val zipData = ZipLiveData<Pair<ResultOrError<RaffleViewModel.RaffleOffer, ImmutableList<MessageDTO>>, BrandTheme>>()
        // Each source replaces only its own half of the last pair, so the pair holds the newest
        // offer result and the newest branding. Until branding has arrived, the second half is
        // null.
        zipData.zip(viewModel?.offerResult) { previous, result -> Pair(result, previous?.second) }
        zipData.zip(viewModel?.productOffer) { previous, branding -> Pair(previous?.first, branding) }
        zipData.observe(this, Observer {
            if (it == null) {
                return@Observer
            }

            val resultOrError = it.first
            // Errors, and pairs that so far hold only branding, are ignored, so the adapter keeps
            // whatever draw it last received.
            if (resultOrError == null || resultOrError.error != null) {
                return@Observer
            }

            val offer = resultOrError.result
            if (offer == null) {
                return@Observer
            }

            // A fragment made by create() has no arguments, so null is passed; one made by
            // createForItem passes its stored hash. Branding may still be null here.
            adapter?.setDraw(offer.draw, it.second, arguments?.getInt("ARG_CONTENT_ITEM_HASHCODE"))
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_raffle_prize, container, false)
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached from the RecyclerView when the view
        // goes away.
        mRecycler?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reattaches the adapter built once in onCreate to every newly created view.
        mRecycler?.adapter = adapter
        // Tags the list with TAG under the R.id.espresso key, so it can be found by that key.
        mRecycler?.setTag(R.id.espresso, TAG)
    }

    override fun injectDependencies() {
        ComponentHolder.componentFor(requireActivity()).inject(this)
    }

    override fun getToolbarTitle(): String? {
        return null
    }

    override fun getLabel(): String {
        return "Raffle Prize Details Screen"
    }

    companion object {

        @JvmField
        val TAG: String = RafflePrizeFragment::class.java.simpleName

        fun create(): RafflePrizeFragment {
            return RafflePrizeFragment()
        }

        fun createForItem(contentHash: Int): RafflePrizeFragment {
            val fragment = RafflePrizeFragment()
            // A freshly constructed fragment normally has null arguments, so the else branch is
            // the usual path; the first branch only adds to a bundle that already exists.
            val args = fragment.arguments
            when {
                args != null -> args.putInt("ARG_CONTENT_ITEM_HASHCODE", contentHash)
                else -> {
                    val newArgs = Bundle()
                    newArgs.putInt("ARG_CONTENT_ITEM_HASHCODE", contentHash)
                    fragment.arguments = newArgs
                }
            }
            return fragment
        }
    }
}
