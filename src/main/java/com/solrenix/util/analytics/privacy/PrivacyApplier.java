/*
 * Contract with two operations on a host View: apply a given PrivacyMode to it, and reset it.
 */
package com.solrenix.util.analytics.privacy;

import android.view.View;

public interface PrivacyApplier {

    void applyPrivacy(View hostView, PrivacyMode privacyMode);

    void resetPrivacy(View hostView);

}
