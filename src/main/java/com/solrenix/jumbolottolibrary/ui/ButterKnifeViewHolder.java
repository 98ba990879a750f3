/*
 * Base RecyclerView view holder that binds a subclass's ButterKnife-annotated fields to views in
 * the item view.
 */
package com.solrenix.jumbolottolibrary.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

@Deprecated
public abstract class ButterKnifeViewHolder extends RecyclerView.ViewHolder {


    public ButterKnifeViewHolder(View itemView) {
        super(itemView);
        // This runs in the superclass constructor, so the bound fields are set before the subclass
        // constructor body executes.
        ButterKnife.bind(this, itemView);
    }
}
