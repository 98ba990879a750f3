/*
 * Pager adapter with exactly one page, a SuspendedOfferFragment for the offer passed at
 * construction, titled with the suspended-tab string read once from resources.
 */
package com.solrenix.jumbolotto.components.ticket.creation;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.core.ui.pager.BaseFragmentPagerAdapter;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.services.dto.ProductOfferDTO;

public class SuspendedOfferPagerAdapter extends BaseFragmentPagerAdapter
{
    final CharSequence tabTitle;
    final ProductOfferDTO productOffer;

    public SuspendedOfferPagerAdapter(FragmentManager fm, @NonNull Resources resources,
            @NonNull ProductOfferDTO productOffer )
    {
        super(fm);
        this.tabTitle = resources.getString(R.string.suspended_tab_title);
        this.productOffer = productOffer;
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        return tabTitle;
    }

    @Override
    public Fragment getItem(int position)
    {
        // Each call builds a new fragment from the same offer, and position is ignored because
        // getCount returns 1.
        return SuspendedOfferFragment.newInstance(productOffer);
    }

    @Override
    public int getCount()
    {
        return 1;
    }
}
