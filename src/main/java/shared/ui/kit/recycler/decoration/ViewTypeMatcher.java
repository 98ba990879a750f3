package shared.ui.kit.recycler.decoration;

/**
 * Chooses the adapter view types an item decoration applies to.
 */
public abstract class ViewTypeMatcher {

    public abstract boolean matches(int viewType);

    /** Matches exactly the given view types. */
    public static ViewTypeMatcher of(final int... viewTypes) {
        return new ViewTypeMatcher() {
            @Override
            public boolean matches(int viewType) {
                for (int type : viewTypes) {
                    if (type == viewType) {
                        return true;
                    }
                }
                return false;
            }
        };
    }
}
