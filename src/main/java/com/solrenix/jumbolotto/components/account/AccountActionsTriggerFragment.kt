/*
 * Adds a fragment to each qualifying activity as it is created and, while that fragment is
 * resumed, watches the view model's list of required account actions. The application callbacks
 * add at most one fragment per fragment manager. onResume attaches the observer and onPause
 * detaches it. The first non-empty list also detaches it early and hands the actions to the
 * navigator to open the account changes queue.
 */
package com.solrenix.jumbolotto.components.account

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.core.api.Marker
import com.solrenix.jumbolotto.AppNavigator
import com.solrenix.jumbolotto.BaseActivity
import timber.log.Timber

/**
Observes the required account actions while resumed. When any are required, it stops observing and uses the
launcher to open the account changes queue with them.
 */
internal class AccountActionsTriggerFragment constructor(vmFactory: ViewModelProvider.Factory,
                                                        private val launcher: AppNavigator) : Fragment(),
    Marker {

    /**
     * The viewModels delegate creates this lazily with the given factory on first access, which
     * happens in startObserving, so the view model exists only once the fragment has first
     * resumed.
     */
    private val triggerViewModel: AccountActionsTriggerViewModel by viewModels { vmFactory }

    /**
     * A single observer instance is kept so removeObserver detaches exactly what observe attached.
     * Detaching on the first non-empty list keeps later emissions from opening the queue again
     * during the same resume.
     */
    private val actionsObserver = Observer { actions: List<QueueFragment.Action> ->
        if (actions.isNotEmpty()) {
            Timber.d("Actions required: %s", actions)
            stopObserving()
            launcher.openQueueForResult(1100, actions, QueueFragment.QueueTag.AccountChanges)
        } else {
            Timber.d("Actions are empty")
        }
    }

    private fun startObserving() {
        // LiveData delivers its latest value to a newly added observer, so when the fragment
        // resumes again a list that is still non-empty opens the queue once more.
        triggerViewModel.accountActionsRequired.observe(this, actionsObserver)
    }

    private fun stopObserving() {
        triggerViewModel.accountActionsRequired.removeObserver(actionsObserver)
    }

    override fun onPause() {
        stopObserving()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        startObserving()
    }

    companion object {
        /**
         * Only onActivityCreated does any work, so activities created before this call get no
         * fragment.
         */
        fun registerCallbacks(application: Application) {
            application.registerActivityLifecycleCallbacks(ActivityCallbacks())
        }

        /**
        Instantiates the fragment using the [FragmentFactory] given by [fm].
         */
        fun instantiate(fm: FragmentManager): AccountActionsTriggerFragment {
            // The default factory needs a no-argument constructor, which this class lacks, so the
            // manager's factory must be one able to supply the view model factory and the
            // navigator.
            val factory = fm.fragmentFactory
            val fragment = factory.instantiate(
                AccountActionsTriggerFragment::class.java.classLoader ?: ClassLoader.getSystemClassLoader(),
                AccountActionsTriggerFragment::class.java.name) as AccountActionsTriggerFragment
            return fragment
        }

        class ActivityCallbacks : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (activity !is FragmentActivity) return
                if (!BaseActivity::class.java.isAssignableFrom(activity.javaClass)) return
                // Activities that carry the RuntimeTypeMarker annotation get no trigger fragment.
                if (activity.javaClass.getAnnotation(RuntimeTypeMarker::class.java) != null) return

                // On recreation the fragment manager restores the earlier fragment under this tag,
                // so this check keeps a second one from being added.
                if (activity.supportFragmentManager.findFragmentByTag("AccountActionsTrigger") != null) return

                with(activity.supportFragmentManager.beginTransaction()) {
                    add(instantiate(activity.supportFragmentManager),
                        "AccountActionsTrigger")
                    commit()
                }
            }

            override fun onActivityStarted(activity: Activity) {

            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }
        }
    }
}
