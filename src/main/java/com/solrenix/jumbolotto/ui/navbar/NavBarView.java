/*
 * Horizontal navigation bar that turns a list of NavBarItem entries into equally weighted
 * NavBarItemView children and tracks one selected item id. setNavItems rebuilds the children only
 * when the list differs, recycling old views through a small pool. The selection methods update
 * each child's selected state and can also animate the selected child and notify the registered
 * listener. The selected id, the default id and whether the top border is hidden are saved in a
 * Bundle, while the children's own view state is neither saved nor restored.
 */
package com.solrenix.jumbolotto.ui.navbar;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.theme.NavBarStyler;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SimplePool;

import java.util.ArrayList;
import java.util.List;

public class NavBarView extends LinearLayout {

    public interface OnNavItemSelectedListener {
        void onItemSelected(int actionId);
    }

    private final int itemHeight;
    /**
     * Holds at most 5 released item views for reuse; releases beyond that are dropped and left to
     * garbage collection.
     */
    private final Pool<NavBarItemView> itemPool2 = new SimplePool<>(5);

    /**
     * -1 means no item is selected yet; setDefaultItemId relies on this to decide whether to apply
     * the default.
     */
    private int selectedItemId = -1;
    private int defaultItemId = -1;
    private NavBarItemView[] items;
    private List<NavBarItem> navItems = new ArrayList<>();
    private ColorStateList itemTint;
    private OnNavItemSelectedListener listener;

    private Drawable borderBackground;
    private Drawable plainBackground;

    private final View.OnClickListener itemClickListener = this::onItemClicked;

    public NavBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBaselineAligned(false);
        setGravity(Gravity.CENTER_VERTICAL);
        itemHeight = getResources().getDimensionPixelSize(R.dimen.navbar_item_height);
        NavBarStyler styler = NavBarStyler.from(context);

        borderBackground = styler.getBorderBackground();
        plainBackground = new ColorDrawable(styler.getBackgroundColor());

        // Starts with the bordered background; setTopBorderVisible swaps between this and
        // plainBackground by identity, which is also how onSaveInstanceState detects the hidden
        // border.
        setBackground(borderBackground);
        styler.applyTo(this);

        itemTint = styler.getItemColors();
    }

    /**
     * A pooled view already carries its tint, click listener, layout params and press animator
     * from when it was first built, so only a new view is configured here; the caller then binds
     * the item with setItem.
     */
    private NavBarItemView createItemView() {
        NavBarItemView view = itemPool2.acquire();
        if (view == null) {
            view = new NavBarItemView(getContext());
            view.setColorStateList(itemTint);
            view.setOnClickListener(itemClickListener);
            // A zero width with weight 1 splits the bar's width evenly, so four items each get a
            // quarter.
            LayoutParams lp = generateDefaultLayoutParams();
            lp.height = itemHeight;
            lp.width = 0;
            lp.weight = 1;
            view.setLayoutParams(lp);
            ObjectAnimator normal = app.animation.ViewPagerAnimations.scaleView(view, 1.0f);
            normal.setInterpolator(new AccelerateInterpolator());
            ObjectAnimator pressed = app.animation.ViewPagerAnimations.scaleView(view, 1.1f);
            pressed.setDuration(150);
            pressed.setInterpolator(new AccelerateInterpolator());
            StateListAnimator animator = new StateListAnimator();
            // The pressed state scales the view to 1.1 over 150 ms; the empty state set matches
            // every other state and scales it back to 1.0, so it must be added after the pressed
            // entry.
            animator.addState(new int[]{android.R.attr.state_pressed}, pressed);
            animator.addState(new int[]{}, normal);
            view.setStateListAnimator(animator);
        }
        return view;
    }

    /**
     * Releases every current child to the pool before removeAllViews, so the next loop can reuse
     * them. An empty list leaves the bar with no children and items null.
     */
    private void rebuildItems() {
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                itemPool2.release(items[i]);
            }
            items = null;
        }
        removeAllViews();
        if (navItems.size() == 0) {
            return;
        }
        items = new NavBarItemView[navItems.size()];
        for (int i = 0, size = navItems.size(); i < size; i++) {
            items[i] = createItemView();
            items[i].setItem(navItems.get(i));
            addView(items[i]);
        }
        // Marks the already selected id on the new children without animating; the listener is not
        // notified.
        updateItemStates(false);
    }

    private void onItemClicked(View v) {
        if (v instanceof NavBarItemView) {
            onItemViewClicked((NavBarItemView) v);
        }
    }

    void onItemViewClicked(final NavBarItemView v) {
        selectItemId(v.getItem().getItemId(), false);
    }

    /**
     * Restores only this view's own state and skips the children, so pooled item views never
     * receive stale per-view state.
     */
    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        super.dispatchThawSelfOnly(container);
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        super.dispatchFreezeSelfOnly(container);
    }

    void notifyListener() {
        if (listener != null) {
            listener.onItemSelected(selectedItemId);
        }
    }

    /**
     * Returns true if the new list of items is different from the current list
     *
     * @param newItems The new list of items
     * @return true if the items are different, false otherwise
     */
    public boolean itemsChanged(List<NavBarItem> newItems) {
        // A list of a different length, or a null list, counts as changed; otherwise items are
        // compared pairwise with equals, in order.
        if (newItems == null || navItems.size() != newItems.size()) {
            return true;
        }

        for (int i = 0; i < navItems.size(); i++) {
            if (!navItems.get(i).equals(newItems.get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false when no default is set or the default is already selected; otherwise it
     * animates and notifies like a tap.
     */
    public boolean selectDefaultItem() {
        if (defaultItemId != -1 && selectedItemId != defaultItemId) {
            return selectItemId(defaultItemId, false);
        }
        return false;
    }

    public boolean selectItemId(int actionId, boolean forceUpdate) {
        return selectItem(actionId, forceUpdate, true, true);
    }

    /**
     * Acts only when the id differs from the current one or forceUpdate is set, and only if some
     * item in navItems has that id. For example, with ids 1, 2 and 3, selectItem(5, true, ...)
     * changes nothing and returns false. The update path needs items to be built, which
     * setNavItems guarantees whenever navItems is non-empty.
     */
    public boolean selectItem(int actionId, boolean forceUpdate, boolean animate, boolean notify) {
        if (selectedItemId != actionId || forceUpdate) {
            for (int i = 0; i < navItems.size(); i++) {
                if (navItems.get(i).getItemId() == actionId) {
                    selectedItemId = actionId;
                    updateItemStates(animate);
                    if (notify) {
                        notifyListener();
                    }
                    return true;
                }
            }
        }
        return false;
    }

    public void setTopBorderVisible(boolean visible) {
        Drawable newBg = visible ? borderBackground : plainBackground;
        // Skips setBackground when the wanted drawable is already installed.
        if (getBackground() != newBg) {
            setBackground(newBg);
        }
    }

    /**
     * Every child gets its selected flag set, but only the child matching selectedItemId plays
     * animatePress, and only when animate is true.
     */
    void updateItemStates(boolean animate) {
        for (int i = 0; i < items.length; i++) {
            NavBarItemView item = items[i];
            item.setSelected(item.getItem().getItemId() == selectedItemId);
            if (animate && item.getItem().getItemId() == selectedItemId) {
                item.animatePress();
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Expects the Bundle written by onSaveInstanceState; the "super" entry is handed back to
        // LinearLayout.
        Bundle savedState = (Bundle) state;
        Parcelable superSavedState = savedState.getParcelable("super");
        super.onRestoreInstanceState(superSavedState);
        // The restored ids are applied without notifying the listener and without animating.
        selectedItemId = savedState.getInt("selectedItemId", -1);
        defaultItemId = savedState.getInt("defaultItemId", -1);
        if (items != null) {
            updateItemStates(false);
        }
        setTopBorderVisible(!savedState.getBoolean("hideTopBorder"));
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle savedState = new Bundle();
        savedState.putParcelable("super", super.onSaveInstanceState());
        savedState.putInt("selectedItemId", selectedItemId);
        savedState.putInt("defaultItemId", defaultItemId);
        // The border is recorded as hidden only when the plain drawable instance is the current
        // background.
        savedState.putBoolean("hideTopBorder", getBackground() == plainBackground);
        return savedState;
    }

    public void setDefaultItemId(int itemId) {
        if (defaultItemId != itemId) {
            defaultItemId = itemId;
            // Applies the default only if nothing is selected yet. If the id is not yet in
            // navItems, the selection fails and selectedItemId stays -1; setNavItems does not
            // retry it, though selectDefaultItem can.
            if (selectedItemId == -1) {
                selectItemId(itemId, false);
            }
        }
    }

    /**
     * Copies the entries into the internal list, so later changes to the caller's list are not
     * seen until setNavItems is called again.
     */
    public void setNavItems(List<NavBarItem> items) {
        if (itemsChanged(items)) {
            navItems.clear();
            navItems.addAll(items);
            rebuildItems();
        }
    }

    public void setNavigationListener(OnNavItemSelectedListener listener) {
        this.listener = listener;
    }
}
