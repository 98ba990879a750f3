/*
 * Fragment lifecycle callback that reports a screen view through AnalyticsUtil whenever a resumed
 * fragment implements Labeled. Fragments that are not Labeled, or whose label is null or comes
 * back null from nullIfEmpty, are not tracked.
 */
package com.solrenix.jumbolottolibrary.analytics

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import app.core.api.Labeled

import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil
import com.solrenix.util.text.nullIfEmpty

class ScreenTrackingCallbacks : FragmentManager.FragmentLifecycleCallbacks()
{
    override fun onFragmentResumed(fm: FragmentManager, f: Fragment)
    {
        super.onFragmentResumed(fm, f)
        (f as? Labeled)?.let {
            val title = it.label?.nullIfEmpty()
            if (title != null)
            {
                AnalyticsUtil.trackScreen(title)
            }
        }
    }
}
