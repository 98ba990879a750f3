/*
 * Shows a horizontal image pager whose pages snap into place, with a TabLayout of captions kept in
 * step with it. The inner TabsAdapter rebuilds every tab from its items whenever its data changes,
 * tagging each tab with its page index. Selecting a tab smooth-scrolls the pager to that index,
 * and snapping to a page selects that page's tab, so each control drives the other. Image taps
 * from the page holders are forwarded to the optional PagerImageListener.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;
import com.solrenix.util.recyclerview.displayitem.DiffDisplayItemAdapter;
import com.solrenix.util.recyclerview.displayitem.ViewTypes;

import javax.inject.Provider;

public class HorizontalImagePagerTabsViewHolder extends ButterKnifeViewHolder {

    public static final int VIEW_TYPE = R.layout.viewholder_raffle_horizontal_image_pager_tabs;

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.txtTitle)
    TextView mTxtTitle;
    @BindView(R.id.tabs)
    TabLayout mTabs;

    /**
     * Created once per holder and set on the inner recycler in the constructor; the same adapter
     * drives both the pages and the tabs.
     */
    final TabsAdapter tabsAdapter;

    public interface PagerImageListener {
        void onImageClick(String imageUrl);
    }

    final Provider<ImageLoader> imageLoaderProvider;

    final PagerImageListener listener;

    HorizontalImagePagerTabsViewHolder(View itemView, Provider<ImageLoader> imageLoaderProvider,
                                       PagerImageListener listener) {
        super(itemView);
        this.imageLoaderProvider = imageLoaderProvider;
        this.listener = listener;

        this.tabsAdapter = new TabsAdapter();
        mRecycler.setAdapter(tabsAdapter);

        // Only selection is acted on; reselecting the current tab does nothing, so tapping the
        // active tab does not scroll back to its page.
        mTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabsAdapter.scrollToTab(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public static ViewTypes.ViewHolderFactory<HorizontalImagePagerTabsViewHolder> create(final Provider<ImageLoader> imageLoaderProvider, final PagerImageListener listener) {
        return new ViewTypes.ViewHolderFactory<HorizontalImagePagerTabsViewHolder>() {
            @Override
            protected HorizontalImagePagerTabsViewHolder createHolder(View view) {
                return new HorizontalImagePagerTabsViewHolder(view, imageLoaderProvider, listener);
            }
        };
    }

    private class TabsAdapter extends DiffDisplayItemAdapter {
        /**
         * Gates rebuildTabs: data changes that arrive while the adapter is not attached leave the
         * tabs untouched.
         */
        boolean attached = false;
        /**
         * Page whose tab is selected when the tabs are rebuilt: NO_POSITION until attach, then 0,
         * then the page of the latest snap.
         */
        int selectedPosition = RecyclerView.NO_POSITION;
        /**
         * Text colour for unselected tabs; selected tabs use the shade_1 colour resource.
         */
        int unselectedColor = Color.BLACK;

        /**
         * The position is recorded first, so a later rebuild reselects the same tab; for a
         * position with no tab, getTabAt returns null and only the record changes.
         */
        private void selectTab(int position) {
            this.selectedPosition = position;
            TabLayout.Tab tab = mTabs.getTabAt(position);
            if (tab != null) {
                tab.select();
            }
        }

        private TabsAdapter() {
            // Image taps from every page holder go to the outer listener, which may be null.
            registerViewHolderFactory(HorizonalImagePagerItemViewHolder.class,
                HorizonalImagePagerItemViewHolder.create(HorizontalImagePagerTabsViewHolder.this.imageLoaderProvider, new HorizonalImagePagerItemViewHolder.ImageClickListener() {
                    @Override
                    public void onImageClick(String imageUrl) {
                        if (listener != null) {
                            listener.onImageClick(imageUrl);
                        }
                    }
                }));

            // Keep the tabs in sync with the adapter contents
            registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    rebuildTabs();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    rebuildTabs();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    rebuildTabs();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    rebuildTabs();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    rebuildTabs();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    rebuildTabs();
                }
            });
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);

            // The horizontal LinearLayoutManager is set on attach, so any RecyclerView that takes
            // this adapter is laid out horizontally.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
            // Resets to page 0 on each attach, so the next rebuild selects the first tab.
            selectedPosition = 0;
            // Select the matching tab whenever the pager snaps to a page
            ui.snap.SnapTracker.attach(mRecycler, new androidx.recyclerview.widget.PagerSnapHelper(), 1, position -> selectTab(position));

            // Attaching does not rebuild the tabs itself; they appear on the next data change
            // after this flag is set.
            this.attached = true;
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            // The flag is cleared before the superclass call, so no rebuild runs while the adapter
            // is detaching.
            this.attached = false;
            super.onDetachedFromRecyclerView(recyclerView);
        }

        void rebuildTabs() {
            if (attached) {
                mTabs.removeAllTabs();
                int count = getItemCount();
                for (int i = 0; i < count; i++) {
                    // Every item is cast to HorizontalImagePagerItem, so the adapter must hold
                    // only that item type.
                    final HorizontalImagePagerItem item = (HorizontalImagePagerItem)getItem(i);

                    TabLayout.Tab tab = mTabs.newTab();
                    tab.setCustomView(R.layout.viewholder_raffle_horizontal_image_pager_tab);
                    tab.setText(item.image.getContentDescription());
                    // scrollToTab reads this page-index tag back to find the page to scroll to.
                    tab.setTag(i);

                    TextView tabTextView = (TextView)tab.getCustomView();
                    if (tabTextView != null) {
                        // Two states: selected text uses shade_1, and any other state falls back
                        // to unselectedColor; the empty state set must come last because
                        // ColorStateList uses the first set that matches.
                        ColorStateList textColor = new ColorStateList(
                            new int[][]{
                                new int[]{android.R.attr.state_selected},
                                new int[]{}
                            },
                            new int[]{
                                ContextCompat.getColor(itemView.getContext(), R.color.shade_1),
                                unselectedColor
                            }
                        );
                        tabTextView.setTextColor(textColor);
                    }

                    mTabs.addTab(tab);

                    // Reselects the remembered page's tab: with selectedPosition 2 and five items,
                    // the third tab ends up selected.
                    if (this.selectedPosition == i) {
                        tab.select();
                    }
                }
            }
        }

        /**
         * Tabs without an Integer tag are ignored; in this code only rebuildTabs sets tags.
         */
        void scrollToTab(TabLayout.Tab tab) {
            Object obj = tab.getTag();
            if (obj instanceof Integer) {
                int tabPosition = ((Integer)obj);
                mRecycler.smoothScrollToPosition(tabPosition);
            }
        }
    }

}
