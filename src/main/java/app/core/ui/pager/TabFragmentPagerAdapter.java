package app.core.ui.pager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

/**
 * {@link PagerAdapter} whose page titles feed a TabLayout.
 */
public class TabFragmentPagerAdapter extends PagerAdapter {

    public TabFragmentPagerAdapter(@NonNull Context context, @NonNull FragmentManager fm) {
        super(context, fm);
    }
}
