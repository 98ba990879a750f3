/*
 * Shows the about and prize-division details for one lottery offer as a scrolling list of text
 * items under a branded header. A new instance stores the offer id in its arguments. When the view
 * is created, the header is bound from the injected branding manager, a view model is asked to
 * load that id, and four of its live streams are observed for the view's lifetime. State changes
 * drive the loading cover and message events raise a failure toast. The game type and division
 * lists go to the inner adapter, which rebuilds its whole item list from both whenever either
 * changes.
 */
package com.solrenix.jumbolotto.components.ticket.creation.info;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.ui.BrandingModelHeaderView;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;
import com.solrenix.jumbolottolibrary.ui.common.DisplayItemSpacing;
import com.solrenix.jumbolottolibrary.ui.common.TextDisplayItem;
import com.solrenix.jumbolottolibrary.ui.common.TextItemViewHolder;
import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.dto.ProductPricingInfoContentDTO;
import com.solrenix.services.dto.ProductPricingInfoDivision;
import com.solrenix.services.dto.ProductPricingInfoGameTypeDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.misc.ObjectUtils;
import com.solrenix.util.recyclerview.displayitem.DiffDisplayItemAdapter;

import app.core.api.Labeled;
import app.lottery.MessageUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import static com.solrenix.util.misc.TextFactoryKt.formatText;
import static com.solrenix.util.misc.TextFactoryKt.textRes;

public class LotteryInformationFragment extends BaseFragment implements Labeled {

    /**
     * The three view fields are filled by the matching view binding class from views with these
     * ids, and nulled again by its unbind.
     */
    @BindView(R.id.header)
    BrandingModelHeaderView mHeaderView;

    @BindView(R.id.loadingCover)
    LoadingCoverLayout mLoadingCoverLayout;

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    /**
     * Set by the members injector during injectDependencies, and read in onViewCreated for the
     * header branding, so injection has to happen before the view is created.
     */
    @Inject
    BrandingManager ticketComponent;

    /**
     * Created anew in every onViewCreated, so it lives with the view rather than the fragment.
     */
    LotteryInformationAdapter adapter;

    /**
     * Fetched with this fragment as owner, so a recreated view gets the same instance and its
     * already loaded state.
     */
    LotteryInformationViewModel viewModel;

    /**
     * The id is stored under the "lottery_id" key that getLotteryId reads back. A fragment built
     * without these arguments would fail there, because getArguments would return null.
     */
    public static LotteryInformationFragment newInstance(String productOfferId) {
        Bundle args = new Bundle();
        args.putString("lottery_id", productOfferId);
        LotteryInformationFragment fragment = new LotteryInformationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Receives each message event from the view model and passes it to MessageUtils together with
     * the generic failure string.
     */
    private void showErrorToast(List<MessageDTO> messages) {
        MessageUtils.showMessages(getContext(), messages, true, R.string.global_toast_failed);
    }

    /**
     * Maps each view model state onto the loading cover; a null value is ignored.
     */
    private void updateLoadingState(LotteryInformationViewModel.State value) {
        if (value == null) {
            return;
        }

        switch (value) {
            case Loading:
                mLoadingCoverLayout.showLoading(true);
                break;

            case Failed:
                // The cover gets an empty error list because the failure's own messages reach the
                // user separately, as the toast from the messages event.
                mLoadingCoverLayout.showErrors(Collections.emptyList());
                break;

            case Loaded:
                mLoadingCoverLayout.showContent();
                break;
        }
    }

    private String getLotteryId() {
        return getArguments().getString("lottery_id");
    }

    /**
     * Each of these two binders makes the adapter rebuild the full list, not just the part that
     * changed.
     */
    private void bindGameTypes(ImmutableList<ProductPricingInfoGameTypeDTO> gameTypes) {
        adapter.setGameTypes(gameTypes);
    }

    private void bindDivisions(ImmutableList<ProductPricingInfoDivision> divisions) {
        adapter.setDivisions(divisions);
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.fragment_lottery_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext()));
        mHeaderView.bindOffer(ticketComponent.getBranding(getLotteryId()));

        // The fresh adapter starts with both lists null, and the observers below refill it from
        // the view model's current values.
        adapter = new LotteryInformationAdapter();
        mRecyclerView.setAdapter(adapter);

        // Content is shown first; the state observer then replaces this with whatever state the
        // view model holds, such as Loading after the load call below.
        mLoadingCoverLayout.showContent();

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(LotteryInformationViewModel.class);
        // load starts a request only if the view model has no state yet or its last attempt
        // failed, so a recreated view reuses data that is already loading or loaded.
        viewModel.load(getLotteryId());

        // The observers are bound to the view lifecycle, so they are dropped when the view is
        // destroyed and are not registered twice when it is recreated.
        viewModel.getState().observe(getViewLifecycleOwner(), this::updateLoadingState);
        viewModel.getMessages().observe(getViewLifecycleOwner(), this::showErrorToast);
        viewModel.getGameTypes().observe(getViewLifecycleOwner(), this::bindGameTypes);
        viewModel.getDivisions().observe(getViewLifecycleOwner(), this::bindDivisions);

    }

    @Override
    public void injectDependencies() {
        // Fills the @Inject fields from the component that belongs to the host activity.
        ComponentHolder.componentFor(getActivity()).inject(this);
    }

    @Override
    public String getLabel() {
        return "Product Offer Info Screen";
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

    /**
     * Holds the latest game types and divisions, either of which may still be null, and turns them
     * into one flat list of text display items handed to the diffing base adapter.
     */
    class LotteryInformationAdapter extends DiffDisplayItemAdapter {

        ImmutableList<ProductPricingInfoGameTypeDTO> gameTypes;
        ImmutableList<ProductPricingInfoDivision> divisions;

        public LotteryInformationAdapter() {
            // Registers the view holder that renders the TextDisplayItem rows built below.
            TextItemViewHolder.registerDefault(this);
        }

        public void setDivisions(ImmutableList<ProductPricingInfoDivision> divisions) {
            this.divisions = divisions;
            rebuildItems();
        }

        public void setGameTypes(ImmutableList<ProductPricingInfoGameTypeDTO> gameTypes) {
            this.gameTypes = gameTypes;
            rebuildItems();
        }

        /**
         * Example: one game type has two content entries, one with a title and description and one
         * with only a description, and there are two divisions, one with odds. That gives 1 about
         * header + 3 content rows + 1 division header + 4 title and description rows + 1 odds row
         * = 10 items.
         */
        public void rebuildItems() {
            List items = new ArrayList<>();

            // Divisions may arrive without any game types
            if (gameTypes != null) {
                for (ProductPricingInfoGameTypeDTO gameType : gameTypes) {
                    // A game type without content adds nothing, not even a header. The about
                    // header is added once per game type that has content, so two such game types
                    // give two headers.
                    if (gameType.getContent().size() > 0) {
                        items.add(TextDisplayItem.createWithBackground("lotto_info_title", textRes(R.string.ticket_creation_lottery_info_title_about), DisplayItemSpacing.NO_BOTTOM, Gravity.CENTER, Color.WHITE, Color.TRANSPARENT));

                        for (ProductPricingInfoContentDTO content : gameType.getContent()) {
                            String contentTitle = content.getTitle();
                            String description = content.getDescription();

                            // Title and description are each skipped on their own when null or
                            // empty, so an entry can add zero, one or two rows.
                            if (!ObjectUtils.isNullOrEmpty(contentTitle)) {
                                items.add(TextDisplayItem.createCentered("lotto_info_title", formatText(contentTitle), DisplayItemSpacing.HALF_TOP_NO_BOTTOM, Gravity.START, -1));
                            }

                            if (!ObjectUtils.isNullOrEmpty(description)) {
                                items.add(TextDisplayItem.createSpaced("lotto_info_description", formatText(content.getDescription()), DisplayItemSpacing.HALF_TOP_NO_BOTTOM, Gravity.START, -1));
                            }
                        }
                    }
                }
            }

            // The division header appears only when at least one division exists.
            if (divisions != null && divisions.size() > 0) {
                items.add(TextDisplayItem.createWithBackground("lotto_info_title", textRes(R.string.ticket_creation_lottery_info_title_division), DisplayItemSpacing.HALF_BOTTOM, Gravity.CENTER, Color.WHITE, Color.TRANSPARENT));

                for (ProductPricingInfoDivision division : divisions) {
                    // Every division adds its title and description rows without an empty check,
                    // unlike the content entries above.
                    items.add(TextDisplayItem.createCentered("lotto_info_division_title", formatText(division.getTitle()), DisplayItemSpacing.NO_TOP_NO_BOTTOM, Gravity.START, -1));
                    items.add(TextDisplayItem.createSpaced("lotto_info_division_description", formatText(division.getDescription()), DisplayItemSpacing.NO_TOP_NO_BOTTOM, Gravity.START, -1));

                    // The odds row is added only for non-empty odds, with the odds filled into the
                    // odds string resource.
                    if (division.getOdds() != null && division.getOdds().length() > 0) {
                        items.add(TextDisplayItem.createSpaced("lotto_info_division_odds", formatText(getString(R.string.ticket_creation_lottery_info_title_odds, division.getOdds())), DisplayItemSpacing.NO_TOP_HALF_BOTTOM, Gravity.START, -1));
                    }
                }
            }

            // The complete new list is passed every time, and the base adapter works out the
            // changes.
            updateItems(items);
        }
    }
}
