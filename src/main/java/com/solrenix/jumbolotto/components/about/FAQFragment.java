/*
 * Lists every entry of one translation group as a RecyclerView of translation rows. onViewCreated
 * adds decorations, creates the adapter, starts the fetch through the fragment-scoped view model
 * and then attaches the adapter. The LiveData observer either reveals the list and hands the map
 * to the adapter, which rebuilds one row per entry, or shows a generic error whose retry repeats
 * the fetch. There is no brand switch and no product data.
 */
package com.solrenix.jumbolotto.components.about;

import android.os.Bundle;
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
import com.solrenix.jumbolottolibrary.components.translate.TranslationManager;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;
import com.solrenix.jumbolottolibrary.ui.common.DisplayItemStyle;
import com.solrenix.jumbolottolibrary.ui.common.TranslationItemDisplayItem;
import com.solrenix.jumbolottolibrary.ui.common.TranslationItemViewHolder;
import com.solrenix.jumbolottolibrary.ui.common.TranslationItemsViewModel;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.ResultOrError;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;
import com.solrenix.services.dto.translate.TranslationItemDTO;
import com.solrenix.util.misc.ObjectUtils;
import com.solrenix.util.recyclerview.displayitem.DiffDisplayItemAdapter;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import app.core.api.Labeled;
import app.recycler.decor.ListEdgeDecoration;
import app.recycler.decor.SpacingDecoration;
import app.recycler.decor.ViewTypeFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

/**
 * Shows the "internalFAQ" translations to the user.
 */
public class FAQFragment extends BaseFragment implements Labeled {

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.loadingCover)
    LoadingCoverLayout mLoadingCoverLayout;
    ImageLoader imageLoader;
    /**
     * Kept as a provider and handed to the translation row factory in the adapter's constructor.
     */
    Provider<ImageLoader> imageLoaderProvider;

    /**
     * Created in onViewCreated before loadFaqs, because the observer writes into it.
     */
    FAQDisplayItemsBase adapter;
    TranslationItemsViewModel viewModel;

    public static FAQFragment newInstance() {
        return new FAQFragment();
    }

    /**
     * On success it reveals the list, rebuilds it from the map and scrolls to the top; on error
     * the loading cover shows the generic message, and its retry calls reloadFaqs.
     */
    private void onFaqsLoaded(ResultOrError<Map<String, TranslationItemDTO>, Exception> result) {
        if (result.isResultType()) {
            mLoadingCoverLayout.showContent();
            adapter.setTranslations(result.getResult());
            mRecyclerView.scrollToPosition(0);
        } else {
            mLoadingCoverLayout.showError(getString(R.string.global_general_error_page_generic_error_message));
        }
    }

    private void loadFaqs() {
        // Tied to the view lifecycle owner, so results arriving after the view is destroyed are
        // not delivered.
        viewModel.fetchTranslations(ObjectUtils.listOf("internalFAQ"), null).observe(getViewLifecycleOwner(), this::onFaqsLoaded);
    }

    private void reloadFaqs() {
        loadFaqs();
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.FAQs_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(TranslationItemsViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the about layout, which provides the recycler and loadingCover views that
        // FAQFragment_ViewBinding requires.
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext()));
        // Both decorations apply only to translation rows; this one does not double edge spacing,
        // while the ListEdgeDecoration below does.
        mRecyclerView.addItemDecoration(new SpacingDecoration.Builder()
                .setIncludeEdges(true)
                .setDoubleEdges(false)
                .setSpacing(mRecyclerView.getResources(), R.dimen.form_card_padding)
                .setFilter(ViewTypeFilter.ofViewType(TranslationItemViewHolder.VIEW_TYPE))
                .build());
        mRecyclerView.addItemDecoration(new ListEdgeDecoration.Builder()
                .setIncludeEdges(true)
                .setDoubleEdges(true)
                .setSpacingResource(mRecyclerView.getResources(), R.dimen.form_card_padding)
                .setFilter(ViewTypeFilter.ofViewType(TranslationItemViewHolder.VIEW_TYPE))
                .build());
        adapter = new FAQDisplayItems();
        loadFaqs();
        mRecyclerView.setAdapter(adapter);
        mLoadingCoverLayout.setListener(this::reloadFaqs);
    }

    @Override
    public void injectDependencies() {
        ComponentHolder.componentFor(getActivity()).injectFaqFragment(this);
    }

    @Override
    public String getLabel() {
        return "FAQs Screen";
    }

    /**
     * Base adapter that registers the translation row factory and rebuilds the list each time new
     * translations arrive.
     */
    abstract class FAQDisplayItemsBase extends DiffDisplayItemAdapter {

        Map<String, TranslationItemDTO> translations;

        public FAQDisplayItemsBase() {
            registerViewHolderFactory(TranslationItemViewHolder.class, TranslationItemViewHolder.TranslationItemViewHolderFactory.createCreator(imageLoaderProvider));
        }

        /**
         * Stores the map and rebuilds immediately; a null map would make FAQDisplayItems fail
         * while iterating.
         */
        public void setTranslations(Map<String, TranslationItemDTO> translations) {
            this.translations = translations;
            buildItems();
        }


        abstract void buildItems();
    }

    class FAQDisplayItems extends FAQDisplayItemsBase {

        @Override
        public void buildItems() {
            List<DisplayItem<?>> displayItems = new ArrayList<>();
            // Row order follows the iteration order of the map returned by the view model; an
            // empty map gives an empty list.
            for (String group : translations.keySet()) {
                // The row key combines the group with the entry key, while the value is looked up
                // by the raw entry key.
                String key = TranslationManager.keyFor("internalFAQ", group);
                displayItems.add(new TranslationItemDisplayItem(key, translations.get(group),
                        R.style.Body_Paragraph,
                        DisplayItemStyle.builder()
                                .build()
                ));

            }
            updateItems(displayItems);
        }
    }

}
