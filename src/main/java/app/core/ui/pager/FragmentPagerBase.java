/*
 * Routes the pager's `getItem` to the abstract `createFragment`, which subclasses implement to
 * build each page's fragment. `getItem` is final, so it cannot be overridden around that path.
 */
package app.core.ui.pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Pager whose subclasses build each page's fragment in {@link #createFragment(int)}.
 */
public abstract class FragmentPagerBase extends BaseFragmentPagerAdapter {

    public FragmentPagerBase(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    public abstract Fragment createFragment(int position);

    @NonNull
    @Override
    public final Fragment getItem(int position) {
        return createFragment(position);
    }
}
