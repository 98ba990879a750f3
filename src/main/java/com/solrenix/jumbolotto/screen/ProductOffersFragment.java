/*
 * Resolves one product offer by title from the offers the ProductOffersManager supplies, and
 * reports the outcome to a ProductOfferListener found through FragmentLookup. onCreate checks the
 * listener and the lottery key argument, then observes the manager's offers as Loadable LiveData
 * tied to this fragment's lifecycle, sending each update to handleProductOffer. Its view is only a
 * loading layout. The manager field must be set by the injector before onCreate reaches the
 * observe call, or that call throws a NullPointerException.
 */
package com.solrenix.jumbolotto.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.utils.FragmentLookup;
import com.solrenix.jumbolottolibrary.components.ProductOffersManager;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.LiveDataTaskUtils;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.Loadable;
import com.solrenix.services.dto.ProductOfferDTO;
import com.solrenix.services.result.ProductOffersResult;

import app.core.api.Marker;

/**
 * Fragment used to retrieve a {@link ProductOfferDTO} by title from the {@link ProductOfferDTO}s cached by the {@link ProductOffersManager}
 */
public class ProductOffersFragment extends BaseFragment implements Marker {

    /**
     * The key sits in the arguments bundle, so it is restored when the system recreates the
     * fragment.
     */
    public static ProductOffersFragment newInstance(String lotteryKey) {
        Bundle arguments = new Bundle();
        arguments.putString(ARG_LOTTERY, lotteryKey);

        ProductOffersFragment fragment = new ProductOffersFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Package-private so ProductOffersFragmentInjector can assign it; null until injection runs.
     */
    ProductOffersManager productOffersManager;

    private static final String ARG_LOTTERY = "lottery_key";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The listener is looked up before anything else, so a host without one fails at once with
        // IllegalStateException.
        this.listener = FragmentLookup.get(ProductOffersFragment.ProductOfferListener.class, this);
        if (this.listener == null) {
            String listenerClass = ProductOffersFragment.ProductOfferListener.class.getSimpleName();
            throw new IllegalStateException("Fragment could not find its " + listenerClass);
        }

        if (getArguments() == null) {
            throw new IllegalStateException("Fragment arguments are required");
        }

        String lotteryKey = getArguments().getString(ARG_LOTTERY);
        if (lotteryKey == null) {
            throw new IllegalArgumentException(
                    String.format("%s not specified", ARG_LOTTERY));
        }

        // Every emitted Loadable is handled, so repeated SUCCESS or ERROR emissions call the
        // listener again; observing with this fragment as owner stops updates once it is
        // destroyed.
        LiveDataTaskUtils.toLiveLoadable(productOffersManager.getProductOffers()).observe(this,
                pProductOffer -> handleProductOffer(lotteryKey, pProductOffer));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Shows a loading layout only; the result itself reaches the host through the listener.
        return inflater.inflate(R.layout.fragment_ticket_creation_loading, container, false);
    }

    @Override
    public void injectDependencies() {
        ComponentHolder.componentFor(getActivity()).injectScreenPresenter(this);
    }

    @Nullable
    @Override
    public String getToolbarTitle() {
        return null;
    }

    ProductOffersFragment.ProductOfferListener listener;

    /**
     * pGuid carries the lottery key from the arguments and is matched against each offer's title.
     * Statuses other than SUCCESS and ERROR are ignored, so loading states produce no callback.
     */
    private void handleProductOffer(String pGuid, Loadable<ProductOffersResult> pProductOffer) {
        if (pProductOffer == null) {
            return;
        }

        switch (pProductOffer.status()) {
            case SUCCESS:
                ProductOfferDTO productOffer = null;
                ProductOffersResult value = pProductOffer.value();
                if (value != null) {
                    // The first offer whose title equals the key wins; with titles A, B, B and key
                    // B, the first B is reported. A null result value counts as no match.
                    for (ProductOfferDTO offer : value.getOffers()) {
                        if (pGuid.equals(offer.getTitle())) {
                            productOffer = offer;
                            break;
                        }
                    }
                }
                if (productOffer == null) {
                    listener.onProductOfferMissing();
                }
                else {
                    listener.onProductOfferFound(this, productOffer);
                }
                break;
            case ERROR:
                listener.onProductOfferMissing();
                break;
        }
    }

    /**
     * Callback to provide the product offer parsed from the products result.
     */
    public interface ProductOfferListener {
        void onProductOfferFound(ProductOffersFragment pFragment, ProductOfferDTO pProductOffer);

        void onProductOfferMissing();
    }
}
