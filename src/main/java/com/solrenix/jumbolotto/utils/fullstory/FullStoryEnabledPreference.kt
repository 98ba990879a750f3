/*
 * Boolean flag in SharedPreferences, read and written by PreferenceFullStory; false until set.
 */
package com.solrenix.jumbolotto.utils.fullstory

import android.content.SharedPreferences
import com.solrenix.jumbolottolibrary.utils.preference.BooleanPreference

class FullStoryEnabledPreference(sp: SharedPreferences) :
    BooleanPreference(sp, "fullstory_enabled_in_development", false)
