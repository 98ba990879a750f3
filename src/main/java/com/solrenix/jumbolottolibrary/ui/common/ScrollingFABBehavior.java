/*
 * CoordinatorLayout behavior that hides a FloatingActionButton while a RecyclerView sibling
 * scrolls down and shows it again when the scroll goes up.
 */
package com.solrenix.jumbolottolibrary.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ScrollingFABBehavior extends CoordinatorLayout.Behavior<FloatingActionButton>
{

    public ScrollingFABBehavior(Context context, AttributeSet attrs)
    {
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, FloatingActionButton child,
        View dependency)
    {
        return dependency instanceof RecyclerView;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout,
        FloatingActionButton child, View directTargetChild,
        View target, int axes, int type)
    {
        // Accepts every nested scroll on any axis. Only the vertical consumed distance is acted on
        // below.
        return true;
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child,
        View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type)
    {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed,
            dyUnconsumed, type);

        // A positive dyConsumed means the content moved toward its end. The visibility checks stop
        // the button from being hidden or shown again when it is already in that state.
        if (dyConsumed > 0 && child.getVisibility() == View.VISIBLE) {
            child.hide(new FloatingActionButton.OnVisibilityChangedListener() {
                @Override
                public void onHidden(FloatingActionButton fab)
                {
                    super.onHidden(fab);
                    // CoordinatorLayout skips GONE children when it dispatches nested scrolls.
                    // Leaving the button INVISIBLE keeps this behavior receiving the upward scroll
                    // that shows it again.
                    fab.setVisibility(View.INVISIBLE);
                }
            });
        } else if (dyConsumed < 0 && child.getVisibility() != View.VISIBLE) {
            child.show();
        }
    }
}
