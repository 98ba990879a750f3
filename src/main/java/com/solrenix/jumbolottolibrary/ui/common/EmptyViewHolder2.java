package com.solrenix.jumbolottolibrary.ui.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolottolibrary.LayoutIds;

/**
 * Holds no references. The layout for LayoutIds.emptyItem is shown as inflated.
 */
public class EmptyViewHolder2 extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = LayoutIds.emptyItem;

    public EmptyViewHolder2(View itemView) {
        super(itemView);
    }
}
