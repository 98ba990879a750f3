/*
 * Hosts the pick-your-numbers screens in a navigation host built from the pick_your_numbers graph,
 * and hands the graph an entry-point flag taken from the launching intent. Back presses walk the
 * navigation back stack before leaving the activity. The activity supplies the app component's
 * view model factory and declares which view model types it holds.
 */
package com.solrenix.jumbolotto.screen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.solrenix.jumbolotto.SingleFragmentActivity
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.di.ComponentHolder
import com.solrenix.jumbolotto.components.common.ABTestViewModel
import com.solrenix.jumbolotto.components.play.PickYourNumbersViewModel
import com.solrenix.util.lifecycle.viewmodel.ViewModelHost

class PickYourNumbersActivity : SingleFragmentActivity(), ViewModelHost {

    override fun createRootFragment(): Fragment {
        val args = Bundle()
        // Defaults to true when the intent lacks the extra.
        args.putBoolean(PickYourNumbersActivity.isEntryPointKey, intent.getBooleanExtra(PickYourNumbersActivity.isEntryPointKey, true))
        return NavHostFragment.create(R.navigation.pick_your_numbers, args)
    }

    override fun onBackPressed() {
        // popBackStack returns false when nothing is left to pop; only then does the default back
        // handling run.
        if (!Navigation.findNavController(this, R.id.contentFrame)
                .popBackStack()
        ) {
            super.onBackPressed()
        }
    }

    override fun getViewModelFactory(): ViewModelProvider.Factory =
        ComponentHolder.getComponent().getViewModelFactory()

    // These view model types are always reported as held by this activity.
    override fun hasViewModel(requiredType: Class<out ViewModel>, key: String?): Boolean {
        // isAssignableFrom also accepts supertypes. For example, asking for ViewModel itself
        // returns true, because ViewModel is assignable from PickYourNumbersViewModel.
        return if (requiredType.isAssignableFrom(PickYourNumbersViewModel::class.java) || requiredType.isAssignableFrom(ABTestViewModel::class.java)) {
            true
        } else {
            super.hasViewModel(requiredType, key)
        }
    }

    companion object {

        /**
         * The key is built from the simple class name, and newIntent and createRootFragment must
         * share it.
         */
        val isEntryPointKey = PickYourNumbersActivity::class.java.simpleName + ".IS_ENTRY_POINT"

        fun newIntent(context: Context, isEntryPoint: Boolean): Intent {
            return Intent().setClass(context, PickYourNumbersActivity::class.java)
                .putExtra(isEntryPointKey, isEntryPoint)
        }
    }
}
