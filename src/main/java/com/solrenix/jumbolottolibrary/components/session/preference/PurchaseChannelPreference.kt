/*
 * Keeps the purchase channel as a string preference under PURCHASE_CHANNEL, defaulting to null.
 */
package com.solrenix.jumbolottolibrary.components.session.preference

import android.content.SharedPreferences
import com.solrenix.jumbolottolibrary.utils.preference.StringPreference

class PurchaseChannelPreference(preferences: SharedPreferences) : StringPreference(preferences, "PURCHASE_CHANNEL", null)
