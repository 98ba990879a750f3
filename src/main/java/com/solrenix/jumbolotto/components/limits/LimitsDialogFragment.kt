/*
 * Shows the spend-limits screen as a dialog. show() adds it under its class's simple name.
 * onCreate puts a SpendLimitsFragment into the container on first creation, and onCreateView
 * inflates the dialog layout and sets the toolbar title. On dismissal it notifies a
 * DismissListener found through FragmentHelper before the base class handles the dismissal. For
 * view-model lookups it reports that it hosts LimitsViewModel and its subtypes.
 */
package com.solrenix.jumbolotto.components.limits

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.api.Labeled
import app.fragment.FragmentHelper
import com.appboy.ui.R
import com.solrenix.jumbolotto.BaseViewModelDialogFragment
import com.solrenix.jumbolotto.databinding.FragmentLimitsDialogBinding
import com.solrenix.util.lifecycle.viewmodel.ViewModelHost

class LimitsDialogFragment :
    BaseViewModelDialogFragment(),
    ViewModelHost,
    Labeled {

    companion object {
        fun show(fm: FragmentManager, force: Boolean) {
            // Unless force is set, nothing happens while a fragment is already registered under
            // the tag, so repeated calls don't stack copies. With force, another instance is added
            // even if one exists.
            if (force || fm.findFragmentByTag(LimitsDialogFragment::class.java.simpleName) == null) {
                LimitsDialogFragment().show(fm, LimitsDialogFragment::class.java.simpleName)
            }
        }
    }

    override fun getViewModelFactory(): ViewModelProvider.Factory
        = viewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After a restore, the child fragment manager brings back the earlier child, so replacing
        // again would create a second SpendLimitsFragment.
        if (savedInstanceState == null) {
            val parent = LimitsFragment.SpendLimitsFragment()
            childFragmentManager.beginTransaction()
                .replace(R.id.container, parent)
                .commit()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentLimitsDialogBinding.inflate(inflater, container, false)
        b.toolbar.title = getString(com.solrenix.jumbolotto.au.play.R.string.limits_spend_limit_title)

        return b.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener is looked up on every dismissal, and if none is found nothing is notified.
        // The notification runs before super.onDismiss.
        FragmentHelper.findCallback(DismissListener::class.java, this)?.onDialogDismissed()
        super.onDismiss(dialog)
    }

    override fun hasViewModel(requiredType: Class<out ViewModel>, key: String?): Boolean {
        // Returns true when the requested type is LimitsViewModel or a subtype of it. The key is
        // not consulted.
        return LimitsViewModel::class.java.isAssignableFrom(requiredType)
    }

    override fun getLabel(): String?
        {
            return "Limits Screen"
        }

    interface DismissListener {
        fun onDialogDismissed()
    }
}
