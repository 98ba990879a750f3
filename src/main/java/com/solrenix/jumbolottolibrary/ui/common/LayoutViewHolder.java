/*
 * View holder whose root view is a container into which bindLayout inflates a given layout. It
 * reuses the inflated child while the same layout is bound again, then hands the child to an
 * optional LayoutBinder. creator builds a factory that gives every holder it makes the same
 * binder.
 */
package com.solrenix.jumbolottolibrary.ui.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolottolibrary.R;
import com.solrenix.util.recyclerview.displayitem.ViewTypes;

public class LayoutViewHolder extends RecyclerView.ViewHolder {

    public static int VIEW_TYPE = R.layout.layout_container;

    final ViewGroup container;
    final LayoutBinder binder;
    /**
     * Starts at 0, so the first bind with any nonzero layout id inflates.
     */
    int currentLayoutRes;

    public LayoutViewHolder(View itemView) {
        this(itemView, null);
    }

    public static ViewTypes.ViewHolderFactory<LayoutViewHolder> creator(final LayoutBinder binder) {
        return new ViewTypes.ViewHolderFactory<LayoutViewHolder>() {
            @Override
            protected LayoutViewHolder createHolder(@NonNull View itemView) {
                return new LayoutViewHolder(itemView, binder);
            }
        };
    }

    public void bindLayout(@LayoutRes int layoutResId) {
        View v;
        // Inflating replaces all children, so the container holds a single child, and child 0 is
        // the current layout view when nothing changed.
        if (currentLayoutRes != layoutResId) {
            currentLayoutRes = layoutResId;
            LayoutInflater inflater = LayoutInflater.from(container.getContext());
            v = inflater.inflate(layoutResId, container, false);
            container.removeAllViews();
            container.addView(v);
        } else {
            v = container.getChildAt(0);
        }
        // Runs on every bind, whether inflated or reused, so per-item values must be set here each
        // time.
        if (binder != null) {
            binder.onBind(this, v, layoutResId);
        }
    }
    public LayoutViewHolder(View itemView, LayoutBinder binder) {
        super(itemView);
        // The item view must be a ViewGroup, or this cast throws ClassCastException.
        this.container = (ViewGroup) itemView;
        this.binder = binder;
    }

    public interface LayoutBinder {

        void onBind(LayoutViewHolder holder, View view, @LayoutRes int layoutResId);

    }
}
