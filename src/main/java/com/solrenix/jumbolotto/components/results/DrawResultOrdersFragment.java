/*
 * Shows the orders placed for a single draw, under a header that describes that draw. newInstance
 * packs the draw id, brand key, draw number and draw date into the arguments bundle. onCreate
 * refuses to run without all four keys and, on first creation only, embeds an order-history child
 * fragment filtered to that draw id. onViewCreated then looks up the brand theme for the brand key
 * and fills the header view, using the injected branding manager and image loader.
 */
package com.solrenix.jumbolotto.components.results;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.facebook.R;
import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.components.ticket.OrderHistoryFragment;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.OrderManager;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;
import com.solrenix.services.dto.BrandTheme;

import app.core.api.Marker;

import java.util.Date;

import javax.inject.Inject;

/**
 * Fragment that shows the results of orders for a certain draw
 */
public class DrawResultOrdersFragment extends BaseFragment implements Marker {

    /**
     * Bundle keys shared by newInstance, onCreate and onViewCreated; renaming a key in only one of
     * these places makes onCreate throw.
     */
    private static final String DRAW_NUMBER = "DRAW_NUMBER";
    private static final String DRAW_DATE = "DRAW_DATE";
    private static final String DRAW_ID = "DRAW_ID";
    private static final String BRANDING_KEY = "BRANDING_KEY";

    @BindView(com.solrenix.jumbolotto.au.play.R.id.drawHeader)
    DrawHeaderView mDrawHeaderView;

    @Inject
    BrandingManager brandingManager;
    @Inject
    ImageLoader imageLoader;

    /**
     * Builds the fragment through its arguments bundle rather than through fields, because the
     * framework keeps arguments when it recreates a fragment; the date is stored as a Serializable
     * and read back with a cast.
     */
    public static DrawResultOrdersFragment newInstance(String drawId, String brandKey, String drawNumber, Date drawDate) {
        Bundle args = new Bundle();
        args.putString(DRAW_ID, drawId);
        args.putString(BRANDING_KEY, brandKey);
        args.putString(DRAW_NUMBER, drawNumber);
        args.putSerializable(DRAW_DATE, drawDate);
        DrawResultOrdersFragment instance = new DrawResultOrdersFragment();
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void injectDependencies() {
        ComponentHolder.componentFor(getActivity()).inject(this);
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        // Only checks that each key is present, so a null id, brand key, number or date passed to
        // newInstance still gets past this check.
        if (getArguments() == null
                || !getArguments().containsKey(DRAW_ID)
                || !getArguments().containsKey(BRANDING_KEY)
                || !getArguments().containsKey(DRAW_NUMBER)
                || !getArguments().containsKey(DRAW_DATE)) {

            throw new IllegalArgumentException("Missing required fragment arguments");
        }

        // On recreation the child fragment manager restores the existing child itself, so adding a
        // new one here would show a second order list.
        if (icicle == null) {
            OrderHistoryFragment.OrderHistoryFragmentBuilder builder = new OrderHistoryFragment.OrderHistoryFragmentBuilder();
            builder.setCanShowActions(true);
            builder.setTopLevel(false);
            // The filter limits the embedded history to orders for this fragment's draw id.
            builder.setFilter(new OrderManager.OrderFilter.ForDrawId(getArguments().getString(DRAW_ID)));
            OrderHistoryFragment fragment = builder.build();

            getChildFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.solrenix.jumbolotto.au.play.R.layout.fragment_draw_result_orders, container, false);
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        BrandTheme branding = brandingManager.getBranding(getArguments().getString(BRANDING_KEY));
        // The loader is handed to the header before showDraw, so the header already has it when it
        // renders the draw.
        mDrawHeaderView.setImageLoader(imageLoader);
        mDrawHeaderView.showDraw(branding, (Date) getArguments().getSerializable(DRAW_DATE), getArguments().getString(DRAW_NUMBER), false);
    }
}
