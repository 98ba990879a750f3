/*
 * A fragment pager adapter backed by a replaceable list of items, each made through the nested
 * builder with an id, an optional name and title, and a required fragment factory. `setItems`
 * swaps the whole list and notifies the pager. Since `getItemPosition` always answers
 * `POSITION_NONE`, each notify makes the pager drop every page and add them again. `getItemId`
 * then decides whether an existing fragment is found again or the item's factory builds a new one.
 * Tab titles are resolved against the stored context each time one is asked for.
 */
package app.core.ui.pager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solrenix.util.misc.LocalizedText;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment pager over a list of {@link PagerItem}s; each item names its page, gives it a stable id,
 * a tab title and the factory that creates its fragment.
 */
public class PagerAdapter extends FragmentPagerAdapter {

    private final Context context;
    /**
     * Changed only through `setItems`. `getItems` hands out this same list, so edits made through
     * it skip `notifyDataSetChanged`.
     */
    private final List<PagerItem> items = new ArrayList<>();

    public PagerAdapter(@NonNull Context context, @NonNull FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    public void setItems(@NonNull List<? extends PagerItem> newItems) {
        // The new items are copied in, so later changes to the caller's list do not reach the
        // adapter. The notify comes after the copy because the pager reads `getCount` and the
        // items while handling it.
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void setPages(@NonNull List<? extends PagerItem> pages) {
        setItems(pages);
    }

    @NonNull
    public List<PagerItem> getItems() {
        return items;
    }

    @NonNull
    public PagerItem getPagerItem(int position) {
        return items.get(position);
    }

    /** Position of the first item with this name, or -1. */
    public int positionOf(@Nullable String name) {
        // Linear scan in which the first match wins. For names [a, b, a], `positionOf("a")` gives
        // 0. Items with a null name never match, so a null argument always gives -1.
        for (int i = 0; i < items.size(); i++) {
            String itemName = items.get(i).getName();
            if (itemName != null && itemName.equals(name)) {
                return i;
            }
        }
        return -1;
    }

    public int getPositionOf(@Nullable String name) {
        return positionOf(name);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // `FragmentPagerAdapter` calls `getItem` only when the fragment manager has no fragment
        // under this item's id. The factory therefore runs for a new page, not for one whose
        // fragment is still kept.
        return items.get(position).getFragmentFactory().create();
    }

    @Override
    public long getItemId(int position) {
        // `FragmentPagerAdapter` names each fragment's tag after this id, so ids must differ
        // between items. Two items with the same id would share one fragment. An unset builder id
        // is 0.
        return items.get(position).getId();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Tells the pager that no page keeps its position after a data change, so `setItems`
        // always rebuilds every page, including pages whose items did not change.
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        LocalizedText title = items.get(position).getTitle();
        // Items without a title give the tab no title.
        return title == null ? null : title.resolve(context);
    }

    public static class PagerItem {

        /** Creates the fragment for one page; called each time the pager needs a new one. */
        public interface FragmentFactory {
            @NonNull
            Fragment create();
        }

        private final long id;
        @Nullable
        private final String name;
        @Nullable
        private final LocalizedText title;
        private final FragmentFactory fragmentFactory;

        /**
         * Reached only through `Builder.build`, which has already checked that a factory is set.
         */
        PagerItem(Builder builder) {
            this.id = builder.id;
            this.name = builder.name;
            this.title = builder.title;
            this.fragmentFactory = builder.fragmentFactory;
        }

        @NonNull
        public static Builder builder() {
            return new Builder();
        }

        public long getId() {
            return id;
        }

        @Nullable
        public String getName() {
            return name;
        }

        /** The key pages are found by: the name. */
        @Nullable
        public String _getKey() {
            return name;
        }

        @Nullable
        public LocalizedText getTitle() {
            return title;
        }

        @NonNull
        public FragmentFactory getFragmentFactory() {
            return fragmentFactory;
        }

        public static class Builder {
            long id;
            String name;
            LocalizedText title;
            FragmentFactory fragmentFactory;

            public Builder id(long id) {
                this.id = id;
                return this;
            }

            public Builder setId(long id) {
                return id(id);
            }

            public Builder name(@Nullable String name) {
                this.name = name;
                return this;
            }

            public Builder setName(@Nullable String name) {
                return name(name);
            }

            public Builder tabName(@Nullable String name) {
                return name(name);
            }

            public Builder title(@Nullable LocalizedText title) {
                this.title = title;
                return this;
            }

            public Builder setTitle(@Nullable LocalizedText title) {
                return title(title);
            }

            public Builder factory(@NonNull FragmentFactory factory) {
                this.fragmentFactory = factory;
                return this;
            }

            public Builder fragmentFactory(@NonNull FragmentFactory factory) {
                return factory(factory);
            }

            public Builder setFragmentFactory(@NonNull FragmentFactory factory) {
                return factory(factory);
            }

            public Builder fragmentProvider(@NonNull FragmentFactory factory) {
                return factory(factory);
            }

            public Builder setFragmentProvider(@NonNull FragmentFactory factory) {
                return factory(factory);
            }

            /**
             * Fails at build time rather than later in `getItem`. Id, name and title may be left
             * unset, and then they are 0, null and null.
             */
            public PagerItem build() {
                if (fragmentFactory == null) {
                    throw new IllegalStateException("fragmentFactory == null");
                }
                return new PagerItem(this);
            }
        }
    }
}
