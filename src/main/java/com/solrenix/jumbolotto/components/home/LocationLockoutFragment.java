/*
 * Refreshable screen that blocks cart or wallet access until the device's region checks out.
 * loadContent asks RegionalRulesManager to locate, then shows the lockout reason. When checkRegion
 * returns YES, it finishes a hosting LocationLockoutActivity and opens the destination chosen by
 * the ContinuationAction argument. Ineligible or unknown results are logged to analytics and the
 * screen stays. Try Again reruns the load as a manual refresh, and onResume redraws the message
 * from the manager's current state.
 */
package com.solrenix.jumbolotto.components.home;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.core.api.Labeled;
import app.function.ValueConsumer;

import com.solrenix.jumbolotto.JumboBaseRefreshableContentFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.wallet.WalletFragmentHelper;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.screen.LocationLockoutActivity;
import com.solrenix.jumbolotto.utils.WebUrlExtensionsKt;
import com.solrenix.jumbolottolibrary.components.RegionalRulesManager;
import com.solrenix.jumbolottolibrary.components.UrlBuilder;
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil;
import com.solrenix.services.dto.LocateDTO;

public class LocationLockoutFragment extends JumboBaseRefreshableContentFragment implements
        Labeled
{

    @BindView(R.id.txtReason)
    TextView txtReason;
    @BindView(R.id.txtWebLink)
    TextView txtWebLink;
    RegionalRulesManager regionalRulesManager;
    UrlBuilder helpLinkProvider;

    /**
     * Read from the arguments in onCreate; it decides whether a YES result opens the cart or the
     * deposit view of the wallet.
     */
    ContinuationAction continuationAction;

    public enum ContinuationAction
    {
        CART, WALLET
    }

    public static final String ARG_CONTINUE_TO = "ARG_CONTINUE_TO";

    public static LocationLockoutFragment newInstance(ContinuationAction continuationAction)
    {
        Bundle b = new Bundle();
        // Stored by ordinal: CART is 0 and WALLET is 1.
        b.putInt(ARG_CONTINUE_TO, continuationAction.ordinal());
        LocationLockoutFragment frag = new LocationLockoutFragment();
        frag.setArguments(b);
        return frag;
    }

    @Override
    protected boolean hasContent()
    {
        return false;
    }

    @Override
    protected void loadContent(LoadDataSource dataSource)
    {
        regionalRulesManager.locate(new ValueConsumer<LocateDTO>()
        {
            @Override
            public void accept(final LocateDTO dto)
            {
                // onLoadComplete is called first for every outcome, UNKNOWN included.
                onLoadComplete();
                updateLockoutMessage();
                // The region is read from the manager after locate has answered, not from dto.
                switch (regionalRulesManager.checkRegion())
                {
                    case YES:
                        // The region is eligible, so continue straight away
                        continueWithAction();
                        break;
                    case INELIGIBLE:
                        // Ineligible logs the country the manager holds; unknown passes null for
                        // the country.
                        AnalyticsUtil.INSTANCE.trackLocationLockout(AnalyticsUtil.LocationLockoutReason.LOCATION_INELIGIBLE, regionalRulesManager.getCountry());
                        break;
                    case UNKNOWN:
                        AnalyticsUtil.INSTANCE.trackLocationLockout(AnalyticsUtil.LocationLockoutReason.FAILED_TO_LOCATE, null);
                        break;
                }
            }
        });
    }

    void continueWithAction()
    {
        // The hosting lockout activity is finished before navigating, so it does not stay behind
        // the cart or wallet; any other host is left open.
        if (getActivity() instanceof LocationLockoutActivity)
            getActivity().finish();
        switch (continuationAction)
        {
            case CART:
                navigator.openCart();
                break;
            case WALLET:
                navigator.openWallet(WalletFragmentHelper.Views.DEPOSIT);
                break;
        }
    }

    void updateLockoutMessage()
    {
        // The link text is the server URL, underlined by OR-ing UNDERLINE_TEXT_FLAG into the
        // existing paint flags so that other flags are kept.
        txtWebLink.setText(helpLinkProvider.getServerUrl());
        txtWebLink.setPaintFlags(txtWebLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Only INELIGIBLE and UNKNOWN set a reason; for YES, txtReason keeps whatever it showed
        // before.
        switch (regionalRulesManager.checkRegion())
        {
            case INELIGIBLE:
                // The manager's country fills the placeholder in the ineligible message.
                txtReason.setText(getString(R.string.location_lockout_ineligible_country,
                        regionalRulesManager.getCountry()));
                break;
            case UNKNOWN:
                txtReason.setText(R.string.location_lockout_failed_to_locate);
                break;
        }
    }

    @OnClick(R.id.butTryAgain)
    protected void butTryAgainOnClick()
    {
        // Try Again asks the base class to load again, tagged as a manual refresh.
        loadData(LoadDataSource.MANUAL_REFRESH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A missing argument throws rather than quietly defaulting to CART through getInt's
        // fallback.
        if (getArguments() == null || !getArguments().containsKey(ARG_CONTINUE_TO))
        {
            throw new IllegalStateException("Fragment requires continuation argument");
        }
        continuationAction =
                ContinuationAction.values()[getArguments().getInt(ARG_CONTINUE_TO, 0)];
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Redrawn on every resume so the text follows the manager's latest region result.
        updateLockoutMessage();
    }

    @Override
    public void injectDependencies()
    {
        ComponentHolder.componentFor(getActivity()).inject(this);
    }

    @OnClick(R.id.txtWebLink)
    protected void setTxtWebLinkClick()
    {
        // Opens the URL from buildDefaultUrl in the default browser, while the text shown in the
        // link comes from getServerUrl.
        WebUrlExtensionsKt.openWebUrlInDefaultBrowser(getContext(), helpLinkProvider.buildDefaultUrl());
    }

    @Override
    protected View createContentView(SwipeRefreshLayout refreshLayout, LayoutInflater inflater)
    {
        // attachToRoot is false, so the parent's layout params apply but the caller adds the view
        // itself.
        return inflater.inflate(R.layout.fragment_location_lockout, refreshLayout, false);
    }


    @Override
    public String getLabel()
    {
        return "Location Lockout";
    }

    @Override
    public String getToolbarTitle()
    {
        return null;
    }
}
