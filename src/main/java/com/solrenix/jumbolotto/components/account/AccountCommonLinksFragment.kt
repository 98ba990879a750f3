/*
 * Builds the account menu's list of common links and decides which of them are visible. The
 * binding is created in onCreateView and stored in a view-scoped property. onViewCreated then
 * attaches click handlers that forward to the navigator and subscribes observers to segment
 * feature flows, which toggle the paper-ticket, state and responsible-gambling links. onResume
 * reapplies the visibility rules that depend on build flags, Zendesk, server configuration and
 * edition, so those rules are re-evaluated every time the screen returns to the foreground.
 */
package com.solrenix.jumbolotto.components.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.solrenix.jumbolotto.AppNavigator
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.buildflags.BuildFlags
import com.solrenix.jumbolotto.databinding.FragmentAccountCommonLinksBinding
import com.solrenix.jumbolotto.edition.Edition
import com.solrenix.jumbolotto.utils.support.SupportEmailHelper
import com.solrenix.jumbolottolibrary.components.EndpointManager
import com.solrenix.jumbolottolibrary.components.FeedbackManager
import com.solrenix.jumbolottolibrary.components.SegmentManager
import com.solrenix.jumbolottolibrary.components.UrlBuilder
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager
import com.solrenix.jumbolottolibrary.components.subvariant.KnownState
import com.solrenix.jumbolottolibrary.components.subvariant.SubvariantManager
import com.solrenix.jumbolottolibrary.config.ConfigManager
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil
import com.solrenix.services.dto.AppFeature
import com.solrenix.services.dto.event.FeedbackSource
import com.solrenix.util.lifecycle.lifecycleScope
import com.solrenix.util.lifecycle.livedata.asLiveData
import com.solrenix.util.lifecycle.livedata.asViewLiveData
import com.solrenix.util.property.writableViewScoped
import zendesk.core.Zendesk

/**
 * Because every collaborator arrives through the constructor and there is no no-argument
 * constructor, the fragment can only be created by a FragmentFactory that can supply these
 * arguments. findIn relies on exactly that.
 */
class AccountCommonLinksFragment(
    val screenLauncher: AppNavigator,
    val webEndPointManager: UrlBuilder,
    private val segmentManager: SegmentManager,
    val customerManager: CustomerDataManager,
    private val subvariantManager: SubvariantManager,
    private val feedbackManager: FeedbackManager,
    private val endpointManager: EndpointManager,
    val emailIntentHelper: SupportEmailHelper,
    private val configManager: ConfigManager
) : Fragment(), app.core.api.Marker {

    /**
     * The binding is assigned in onCreateView and read as a nullable value in onViewCreated and
     * onResume, so both of those methods do nothing when no binding is held.
     */
    private val viewsDelegate = writableViewScoped<FragmentAccountCommonLinksBinding>()
    private var views by viewsDelegate

    private class PaperTicketsObserver(
        private val binding: FragmentAccountCommonLinksBinding,
        private val fragment: AccountCommonLinksFragment
    ) : Observer<Boolean> {
        override fun onChanged(t: Boolean?) {
            // A null emission counts as no access, so the links stay hidden until the flow reports
            // true.
            val hasPaperTicketAccess = t == true
            // Access alone is not enough: the scan link is hidden whenever the customer is in
            // Western Australia. For example, t = true with isWesternAustralia() = true still
            // hides both views.
            val hidePaperTickets = !hasPaperTicketAccess || fragment.customerManager.isWesternAustralia()

            binding.linkScan.isVisible = !hidePaperTickets
            binding.txtHeaderFeatures.isVisible = !hidePaperTickets
        }
    }

    private class SubvariantStateObserver(
        private val binding: FragmentAccountCommonLinksBinding,
        private val fragment: AccountCommonLinksFragment
    ) : Observer<KnownState> {
        /**
         * The emitted state is ignored. setStateText reads subvariantManager.knownState directly,
         * so the label always reflects the manager's current value.
         */
        override fun onChanged(t: KnownState?) {
            fragment.setStateText(binding)
        }
    }

    private class PaperTicketsVisibilityObserver(
        private val binding: FragmentAccountCommonLinksBinding,
        private val fragment: AccountCommonLinksFragment
    ) : Observer<Boolean> {
        /**
         * Applies the same hide rule as PaperTicketsObserver to the same two views, and
         * onViewCreated subscribes it to the same PAPER_TICKETS flow.
         */
        override fun onChanged(t: Boolean?) {
            val hasPaperTicketAccess = t == true
            val hidePaperTickets = !hasPaperTicketAccess || fragment.customerManager.isWesternAustralia()

            binding.linkScan.isVisible = !hidePaperTickets
            binding.txtHeaderFeatures.isVisible = !hidePaperTickets
        }
    }

    private class StateLinkObserver(
        private val binding: FragmentAccountCommonLinksBinding,
        private val fragment: AccountCommonLinksFragment
    ) : Observer<Boolean> {
        override fun onChanged(t: Boolean?) {
            // Null or false hides the state link. The label is only rebuilt while the link is
            // shown.
            binding.linkState.isVisible = t == true
            if (t == true) {
                fragment.setStateText(binding)
            }
        }
    }

    /**
     * Step order matters here. linkFeedback first takes its value from feedbackManager, and the
     * Play-edition check at the end can override it to hidden. linkFAQs can be hidden by either
     * the Zendesk branch or the edition check.
     */
    private fun updateLinkVisibility(binding: FragmentAccountCommonLinksBinding) {
        binding.apply {
            binding.linkFeedback.isVisible = feedbackManager.isFeedbackEnabled
            if (BuildFlags.isNonProductionBuild()) {
                // The subtitle is the current endpoint's discovery service, or null when
                // getCurrentEndpoint returns no endpoint.
                binding.linkDeveloper.setSubtitleText(endpointManager.getCurrentEndpoint()?.discoveryService)
                binding.linkDeveloper.isVisible = true
                binding.txtDeveloperHeader.isVisible = true
            } else {
                binding.linkDeveloper.isVisible = false
                binding.txtDeveloperHeader.isVisible = false
            }

            binding.linkAbout.isVisible = false
            binding.linkAppVersion.setSubtitleText(
                requireContext().getString(R.string.about_text_version, "210224.0-play"))
            binding.linkAppVersion.isVisible = true

            // When Zendesk is initialized, linkSupport (the help center) keeps its visibility
            // while the email and FAQ links are hidden. Otherwise linkSupport is hidden and the
            // email link may appear instead.
            if (Zendesk.INSTANCE.isInitialized) {
                binding.linkSupportEmail.isVisible = false
                binding.linkFAQs.isVisible = false
            } else {
                binding.linkSupport.isVisible = false
                // A missing address becomes an empty string, so the single isNotEmpty check covers
                // both the null and the empty case.
                val supportEmailAddress = configManager.serverConfiguration.supportEmailAddress ?: ""
                // The email link is shown only if an address exists and the device can send email.
                // If either condition fails, it is hidden.
                if (supportEmailAddress.isNotEmpty() && emailIntentHelper.canSendEmail()) {
                    binding.linkSupportEmail.setText(supportEmailAddress)
                    binding.linkSupportEmail.isVisible = true
                    binding.linkSupportEmail.setOnClickListener {
                        emailIntentHelper.sendSupportEmail(
                            supportEmailAddress,
                            requireContext().getString(R.string.variant_app_name),
                            ""
                        )
                    }
                } else {
                    binding.linkSupportEmail.isVisible = false
                }
            }

            binding.linkAlerts.isVisible = false
            binding.linkTermsAndConditions.isVisible = false
            binding.linkPrivacyPolicy.isVisible = false

            // Runs last, so on the Play edition feedback and FAQs stay hidden whatever the earlier
            // steps decided.
            if (Edition.getCurrent() == Edition.Play) {
                binding.linkFeedback.isVisible = false
                binding.linkFAQs.isVisible = false
            }
        }
    }

    /**
     * Looks up the abbreviation resource of the current known state and formats it into the
     * secondary_navigation_text_state label.
     */
    private fun setStateText(binding: FragmentAccountCommonLinksBinding) {
        val resId = subvariantManager.knownState.abbrStringRes
        binding.linkState.setText(getString(
            R.string.secondary_navigation_text_state,
            getString(resId)
        ))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the framework adds the returned root view to the container
        // itself.
        return FragmentAccountCommonLinksBinding.inflate(inflater, container, false)
            .also {
                views = it
            }
            .root
    }

    override fun onResume() {
        super.onResume()
        // Rerunning this on every resume picks up changes to Zendesk initialization, the server
        // configuration or the feedback flag that happened while the screen was away.
        views?.let(this::updateLinkVisibility)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and observers are set once per view. The observers are bound to
        // viewLifecycleOwner, so they stop when the view is destroyed, and a recreated view
        // subscribes again.
        views?.let { binding ->
            binding.linkAbout.setOnClickListener { screenLauncher.openAbout() }
            binding.linkFAQs.setOnClickListener { screenLauncher.openLegacyScreen() }
            binding.linkWhatsNew.setOnClickListener { screenLauncher.openWhatsNew() }
            binding.linkScan.setOnClickListener { screenLauncher.openBarcodeScanner("More Menu Screen") }
            binding.linkDeveloper.setOnClickListener { screenLauncher.openDeveloper() }
            binding.linkState.setOnClickListener { screenLauncher.openLocationSelection() }
            binding.linkFeedback.setOnClickListener { screenLauncher.openFeedback(FeedbackSource.Feedback) }
            binding.linkSupport.setOnClickListener {
                screenLauncher.openHelpCenter()
            }
            binding.linkAlerts.setOnClickListener { screenLauncher.openAlerts() }
            binding.linkPrivacyPolicy.setOnClickListener {
                screenLauncher.openPrivacyPolicy()
            }
            binding.linkTermsAndConditions.setOnClickListener {
                screenLauncher.openTermsAndConditions()
            }
            binding.linkResponsibleGambling.setOnClickListener {
                // The external link is tracked only when buildAltUrl returns a value. The asset
                // page opens either way.
                val externalLink = webEndPointManager.buildAltUrl(false)
                if (externalLink != null) {
                    AnalyticsUtil.trackVisitExternalLink(externalLink)
                }
                screenLauncher.openAssetPage(
                    "responsible_gambling.html",
                    R.string.secondary_navigation_text_responsible_gambling,
                    "Responsible Gambling Screen"
                )
            }

            // This observer and the one below both listen to PAPER_TICKETS and write the same two
            // views.
            segmentManager.canUseFeatureFlow(AppFeature.PAPER_TICKETS, true)
                .asViewLiveData(this)
                .observe(viewLifecycleOwner, PaperTicketsObserver(binding, this))

            subvariantManager.currentKnownStateAsFlow
                .asLiveData(viewLifecycleOwner.lifecycleScope().coroutineContext)
                .observe(viewLifecycleOwner, SubvariantStateObserver(binding, this))

            segmentManager.canUseFeatureFlow(AppFeature.PAPER_TICKETS, true)
                .asViewLiveData(this)
                .observe(viewLifecycleOwner, PaperTicketsVisibilityObserver(binding, this))

            // The SUB_VARIANT feature controls whether the state link is shown at all.
            segmentManager.canUseFeatureFlow(AppFeature.SUB_VARIANT, true)
                .asViewLiveData(this)
                .observe(viewLifecycleOwner, StateLinkObserver(binding, this))

            // The responsible-gambling link is visible only while its feature is available.
            bindSegmentVisibility(
                segmentManager,
                this,
                listOf(AppFeature.RESPONSIBLE_GAMBLING),
                listOf(binding.linkResponsibleGambling)
            )
        }
    }

    companion object {
        /**
         * Despite its name, this creates a new instance through the manager's fragment factory
         * rather than looking up an existing one. If the class has no loader, the system class
         * loader is used instead.
         */
        fun findIn(fm: FragmentManager): AccountCommonLinksFragment = fm.fragmentFactory.instantiate(
            AccountCommonLinksFragment::class.java.classLoader ?: ClassLoader.getSystemClassLoader(),
            AccountCommonLinksFragment::class.java.name
        ) as AccountCommonLinksFragment
    }
}

/** Shows [views] only while every one of [features] is available to the customer's segment. */
private fun bindSegmentVisibility(
    segmentManager: SegmentManager,
    fragment: Fragment,
    features: List<AppFeature>,
    views: List<View>
) {
    // Null emissions hide the views. The observer uses fragment.viewLifecycleOwner, which AndroidX
    // only provides once the view exists, so this must be called from onViewCreated or later.
    segmentManager.multiCanFlow(features)
        .asViewLiveData(fragment)
        .observe(fragment.viewLifecycleOwner, Observer { visible -> views.forEach { it.isVisible = visible == true } })
}
