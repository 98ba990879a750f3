/*
 * Hosts AppboyContentCardsFragment as the single root fragment of a SingleFragmentActivity.
 * createIntent builds an explicit intent for this class that callers can start.
 */
package com.solrenix.jumbolotto.components.braze

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.appboy.ui.AppboyContentCardsFragment
import com.solrenix.jumbolotto.SingleFragmentActivity

class ContentCardsActivity : SingleFragmentActivity() {

    override fun createRootFragment(): Fragment = AppboyContentCardsFragment()

    companion object {

        fun createIntent(context: Context) = Intent().setClass(context, ContentCardsActivity::class.java)
    }
}
