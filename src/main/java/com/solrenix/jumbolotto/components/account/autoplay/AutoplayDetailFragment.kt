/*
 * Shows one autoplay's details as a two-tab screen under a header styled by the lottery's
 * branding: one tab edits the autoplay and the other lists its purchased tickets. The companion
 * factories store a lottery id and an autoplay id in the arguments bundle. onViewCreated attaches
 * the pager and tabs, then passes the stored lottery id to loadHeader. The pager adapter reads the
 * same bundle each time it creates a page, so the autoplay id is needed by both pages, while the
 * lottery id may be null.
 */
package com.solrenix.jumbolotto.components.account.autoplay

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.core.api.Labeled
import com.solrenix.jumbolotto.BaseFragment
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.ticket.OrderHistoryFragment
import com.solrenix.jumbolotto.databinding.FragmentAutoplayDetailBinding
import com.solrenix.jumbolotto.di.ComponentHolder
import com.solrenix.jumbolotto.utils.requireString
import com.solrenix.jumbolottolibrary.components.BrandingManager
import com.solrenix.jumbolottolibrary.components.OrderManager
import com.solrenix.jumbolottolibrary.ui.productoffer.GradientBinder
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader
import com.solrenix.jumbolottolibrary.utils.image.LogoVariant
import com.solrenix.services.dto.TicketDTO
import com.solrenix.services.dto.autoplay.AutoplayDTO
import com.solrenix.util.misc.setPaddingForStatusBar
import com.solrenix.util.property.writableViewScoped
import javax.inject.Inject

class AutoplayDetailFragment : BaseFragment(), Labeled {
    /**
     * Every use goes through ?., so a block is skipped whenever no binding is held.
     */
    private var binding by writableViewScoped<FragmentAutoplayDetailBinding>()
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var brandingManager: BrandingManager

    override fun getLabel(): String? = "AutoPlay Details Screen"

    override fun getToolbarTitle(): String? = null

    /**
     * A null id leaves the header as inflated. With branding, the header gets a gradient and the
     * tabs get matching colours. Without branding, the logo is hidden and the header falls back to
     * the navigation colour.
     */
    private fun loadHeader(lotteryId: String?) {
        if (lotteryId == null) return

        val headerBranding = brandingManager.getBranding(lotteryId)
        binding?.apply {
            if (headerBranding != null) {
                headerContainer.background = GradientBinder(headerBranding)
                tabs.applyTabColors(headerBranding)
                // The logo is shown only when the branding has a subtitle; otherwise it stays
                // hidden.
                if (headerBranding.subtitle != null) {
                    lotteryLogo.isVisible = true
                    imageLoader.loadLogoImage(
                        headerBranding,
                        LogoVariant.OnBackground,
                        lotteryLogo
                    )
                } else {
                    lotteryLogo.isVisible = false
                }
            } else {
                lotteryLogo.isVisible = false
                headerContainer.setBackgroundColor(
                    ContextCompat.getColor(
                        headerContainer.context,
                        R.color.navigation
                    )
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentAutoplayDetailBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tags the root view with the class's simple name under the espresso id key.
        view.setTag(R.id.espresso, TAG)
        binding?.let { b ->
            b.headerContainer.setPaddingForStatusBar()
            // The child fragment manager makes the pages children of this fragment rather than of
            // the activity.
            val adapter = AutoplayPagerAdapter(childFragmentManager)
            b.viewPager.adapter = adapter
            // The tab labels come from the adapter's getPageTitle, one tab per page.
            b.tabs.setupWithViewPager(b.viewPager)
        }

        // Runs after the pager is set up, so the tabs already exist when their colours are
        // applied.
        loadHeader(arguments?.getString(ARG_LOTTERY_ID))
    }

    override fun injectDependencies() {
        ComponentHolder.componentFor(activity).injectAutoplayHistory(this)
    }

    /**
     * requireArguments throws IllegalStateException if the fragment was created without arguments,
     * for example not through a factory.
     */
    val requiredArguments: Bundle
        get() = requireArguments()

    /**
     * Position 0 is the edit page and position 1 is the tickets page. Because of
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed.
     */
    inner class AutoplayPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        // This count must match the positions handled in getPageTitle and getItem; any other index
        // throws.
        private val pageCount = 2

        private val ticketsPosition = 1
        private val editPosition = 0

        override fun getCount(): Int {
            return pageCount
        }

        override fun getPageTitle(position: Int): CharSequence {
            return when (position) {
                ticketsPosition -> getString(R.string.autoplay_details_tickets_title)
                editPosition -> getString(R.string.autoplay_details_edit_title)
                else -> throw IndexOutOfBoundsException()
            }
        }

        override fun getItem(position: Int): Fragment {
            val args = requiredArguments
            return when (position) {
                // The tickets page needs the autoplay id. The edit page is also handed the lottery
                // id, which may be null (see newInstanceFromTicket).
                ticketsPosition -> {
                    // Lists only orders for this autoplay. Row actions are hidden, the list is not
                    // top level, and it uses its own analytics screen name.
                    val builder = OrderHistoryFragment.OrderHistoryFragmentBuilder()
                    builder.setFilter(
                        OrderManager.OrderFilter.ForAutoplay(
                            args.requireString(
                                ARG_AUTOPLAY_ID
                            )
                        )
                    )
                    builder.setCanShowActions(false)
                    builder.setTopLevel(false)
                    builder.setAnalyticsScreenName("AutoPlay Purchased Tickets Screen")
                    builder.build()
                }
                editPosition -> AutoplayEditDetailsFragment.newInstance(
                    args.getString(ARG_LOTTERY_ID),
                    args.requireString(ARG_AUTOPLAY_ID)
                )
                else -> throw IndexOutOfBoundsException()
            }
        }

    }

    companion object {
        private const val ARG_LOTTERY_ID = "ARG_LOTTERY_ID"
        private const val ARG_AUTOPLAY_ID = "ARG_AUTOPLAY_ID"
        /**
         * Used as the espresso tag on the root view.
         */
        private val TAG = AutoplayDetailFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(lotteryId: String?, autoplayId: String?): AutoplayDetailFragment {
            val args = Bundle()
            args.putString(ARG_LOTTERY_ID, lotteryId)
            args.putString(ARG_AUTOPLAY_ID, autoplayId)
            val f = AutoplayDetailFragment()
            f.arguments = args
            return f
        }

        @JvmStatic
        fun newInstanceFromTicket(ticket: TicketDTO): AutoplayDetailFragment {
            // A null or empty autoplay id fails with IllegalArgumentException. The lottery id
            // becomes null when the ticket has no lottery.
            require(!TextUtils.isEmpty(ticket.autoplayId)) { "Not an autoplay ticket" }
            return newInstance(ticket.lottery?.id, ticket.autoplayId)
        }

        @JvmStatic
        fun newInstanceFromAutoplay(dto: AutoplayDTO): AutoplayDetailFragment {
            // Passes the DTO's ids through unchanged.
            return newInstance(dto.lotteryId, dto.autoplayId)
        }
    }
}
