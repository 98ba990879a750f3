// Stand-in for inflation-inject's com.squareup.inject.inflation.ViewFactory (not served by any registry):
// creates one view type, with its injected dependencies, from the inflater's context and attributes.
package com.squareup.inject.inflation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public interface ViewFactory {

    View create(Context context, AttributeSet attrs);
}
