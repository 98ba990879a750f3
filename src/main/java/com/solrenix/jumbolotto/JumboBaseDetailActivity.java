package com.solrenix.jumbolotto;

/**
 * Base of the screens that show one detail fragment at a time (the single-fragment activities).
 * Their fragments close themselves through {@link #isBackHandled()}.
 */
public abstract class JumboBaseDetailActivity extends BaseActivity {

    /** Goes back one step, as the back key does, and reports it handled. */
    public boolean isBackHandled() {
        onBackPressed();
        return true;
    }
}
