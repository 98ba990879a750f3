/*
 * Hosts the checkout flow in one child container. On first creation it shows the summary screen
 * there. When that screen reports a successful purchase through its ResultListener callback, the
 * receipt screen for the returned order id replaces it in the same container. Both swaps go
 * through the child fragment manager with state loss allowed. Back presses go to a handler bound
 * to that same container, and each onCreate logs a payment-selection step view.
 */
package com.solrenix.jumbolotto.components.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.core.api.Marker
import app.fragment.BackHandling
import app.fragment.BackPressHandler
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.databinding.FragmentCheckoutBinding
import com.solrenix.jumbolottolibrary.analytics.segment.CheckoutStep
import com.solrenix.jumbolottolibrary.analytics.segment.checkoutStepViewedFromStep
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil
import com.solrenix.services.result.PurchaseResult
import com.solrenix.util.property.writableViewScoped

internal class CheckoutFragment : Fragment(), CheckoutSummaryFragment.ResultListener,
    Marker, BackHandling {
    private var binding by writableViewScoped<FragmentCheckoutBinding>()

    private val backHandler by lazy { BackPressHandler(childFragmentManager, R.id.container) }

    override fun onPurchaseSuccess(purchaseResult: PurchaseResult) {
        // Allowing state loss lets the receipt replace the summary even if the result arrives
        // after state has been saved.
        childFragmentManager.commit(true) {
            replace(
                R.id.container,
                ReceiptFragment.create(
                    childFragmentManager,
                    purchaseResult.purchaseDTO.orderId
                )
            )
        }
    }

    override fun isBackHandled(): Boolean {
        return backHandler.handleBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A restored instance already has its child fragments back, so the summary is added only
        // on first creation.
        if (savedInstanceState == null) {
            childFragmentManager.commit(true) {
                replace(
                    R.id.container,
                    CheckoutSummaryFragment.factory.create(childFragmentManager)
                )
            }
        }
        AnalyticsUtil.segmentTrackCheckoutStepViewed(checkoutStepViewedFromStep(CheckoutStep.SELECT_PAYMENT))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentCheckoutBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    companion object {
        fun newInstance(): CheckoutFragment {
            return CheckoutFragment()
        }
    }
}
