package com.solrenix.jumbolottolibrary.ui.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolottolibrary.R;

/**
 * Holds no references. The layout for R.layout.empty_item is shown as inflated.
 */
public class EmptyItemViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = R.layout.empty_item;

    public EmptyItemViewHolder(View itemView) {
        super(itemView);
    }
}
