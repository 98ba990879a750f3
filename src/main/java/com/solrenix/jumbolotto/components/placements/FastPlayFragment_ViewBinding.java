/*
 * Finds FastPlayFragment's header, logo, loading cover and recycler views in a root view and
 * assigns them to the fragment, then clears them on unbind. Each lookup is required and typed, so
 * a missing id or a view of the wrong class fails during construction, with the field description
 * in the error message.
 */
package com.solrenix.jumbolotto.components.placements;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;

public class FastPlayFragment_ViewBinding implements Unbinder {

    private FastPlayFragment target;

    public FastPlayFragment_ViewBinding(FastPlayFragment target, View source) {
        this.target = target;

        target.mHeader = Utils.findRequiredView(source, R.id.header, "field 'mHeader'");
        target.mImgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'mImgLogo'", ImageView.class);
        target.mLoadingCover = Utils.findRequiredViewAsType(source, R.id.loadingCover, "field 'mLoadingCover'", LoadingCoverLayout.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FastPlayFragment target = this.target;
        // Works once per binding. A second call throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeader = null;
        target.mImgLogo = null;
        target.mLoadingCover = null;
        target.mRecycler = null;
    }
}
