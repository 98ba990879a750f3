/*
 * Shows the social home fragment in its own activity and rebuilds it when a result for request
 * code 308 comes back OK. The listener is registered with this activity as its owner in every
 * onCreate, including after recreation.
 */
package com.solrenix.jumbolotto.screen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.solrenix.jumbolotto.SingleFragmentActivity
import com.solrenix.jumbolotto.components.socialsyndicates.SocialHomeFragment
import com.solrenix.util.misc.ActivityResultNotifier

class SocialHomeActivity : SingleFragmentActivity() {

    override fun createRootFragment(): Fragment = SocialHomeFragment.factory.newInstance(true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityResultNotifier.getNotifier(this).registerRequestListener(
            308,
            this,
            object : ActivityResultNotifier.ResultListener {
                override fun onResult(`object`: ActivityResultNotifier.Result) {
                    if (`object`.isOk) {
                        // A new root fragment from the factory replaces the current one instead of
                        // reusing it.
                        setRootFragment(createRootFragment())
                    }
                }
            }
        )
    }

    companion object {

        fun newIntent(context: Context): Intent = Intent().setClass(context, SocialHomeActivity::class.java)
    }
}
