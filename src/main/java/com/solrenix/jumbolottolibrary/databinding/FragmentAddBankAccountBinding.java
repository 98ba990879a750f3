/*
 * Binds a layout whose root is a LoadingCoverLayout holding a tab strip view and a ViewPager2.
 * inflate creates the tree and hands it to bind, which checks that both children exist before
 * building the binding.
 */
package com.solrenix.jumbolottolibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;
import com.solrenix.jumbolottolibrary.R;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;

/**
 * A view binding for the fragment_add_bank_account layout.
 */
public final class FragmentAddBankAccountBinding {
    @NonNull
    private final LoadingCoverLayout rootView;

    /**
     * The same object as rootView, because bind passes the root for both; the cover therefore
     * spans the whole layout.
     */
    @NonNull
    public final LoadingCoverLayout loadingCover;

    /**
     * Typed only as View, so a caller must cast it before using any tab-specific method.
     */
    @NonNull
    public final View tablayout;

    @NonNull
    public final ViewPager2 pager;

    private FragmentAddBankAccountBinding(@NonNull LoadingCoverLayout rootView, @NonNull LoadingCoverLayout loadingCover, @NonNull View tablayout, @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.loadingCover = loadingCover;
        this.tablayout = tablayout;
        this.pager = pager;
    }

    @NonNull
    public LoadingCoverLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddBankAccountBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_add_bank_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddBankAccountBinding bind(@NonNull View rootView) {
        // id holds the last id looked up, so a missing view is reported by its resource name.
        int id;
        // Lookups stop at the first missing child. tablayout is checked before pager, so if both
        // are missing only tablayout is named.
        missingId: {
            id = R.id.tablayout;
            View tablayout = rootView.findViewById(id);
            if (tablayout == null) {
                break missingId;
            }
            id = R.id.pager;
            ViewPager2 pager = rootView.findViewById(id);
            if (pager == null) {
                break missingId;
            }
            // The root is cast twice, once for rootView and once for loadingCover; a root of any
            // other type throws ClassCastException.
            return new FragmentAddBankAccountBinding((LoadingCoverLayout) rootView, (LoadingCoverLayout) rootView, tablayout, pager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
