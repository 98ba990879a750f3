/*
 * Watches account segment flags and, when a required registration step newly becomes due, asks the
 * navigator to open the registration queue with those steps. The fragment has no view, and show
 * adds it by tag through the manager's fragment factory. Observation runs only between onResume
 * and onPause. lastProcessed is kept across recreation through the saved state bundle, so a value
 * already handled does not open the queue again when LiveData replays it on re-observe.
 */
package com.solrenix.jumbolotto.components.account.registration

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.core.api.Marker
import com.solrenix.jumbolotto.AppNavigator
import com.solrenix.jumbolotto.components.account.QueueFragment

class SegmentNotificationsFragment(
    private val screenLauncher: AppNavigator,
    vmFactory: ViewModelProvider.Factory,
) : Fragment(), Marker {

    companion object Navigator {
        fun show(fm: FragmentManager) {
            // The tag check keeps a second copy from being added while one is already present.
            if (fm.findFragmentByTag("SegmentNotifications") == null) {
                fm.commit {
                    // Created through the manager's factory, which supplies the constructor arguments
                    val fragment = fm.fragmentFactory.instantiate(
                        SegmentNotificationsFragment::class.java.classLoader ?: ClassLoader.getSystemClassLoader(),
                        SegmentNotificationsFragment::class.java.name
                    ) as SegmentNotificationsFragment
                    add(fragment, "SegmentNotifications")
                }
            }
        }
    }

    private val viewModel: SegmentNotificationsViewModel by viewModels { vmFactory }

    /**
     * Holds the last flag pair acted on; it is null until the first value arrives, so any first
     * value counts as a change.
     */
    private var lastProcessed: SegmentNotificationsViewModel.SegmentNotifications? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.apply {
            lastProcessed = getParcelable("LAST_PROCESSED")
        }
    }

    override fun onPause() {
        viewModel.notificationsRequired.removeObservers(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.notificationsRequired.observe(this) { result ->
            if (lastProcessed != result) {
                // Each action fires only when its flag moves to true. With lastProcessed
                // (regulations true, migration false) and result (true, true), only
                // RegistrationMigration is queued, and a flag turning false queues nothing.
                val showMigration = lastProcessed?.migration != result?.migration && result?.migration == true
                val showRegulationsAcceptance =
                    lastProcessed?.regulationsAcceptance != result?.regulationsAcceptance && true == result?.regulationsAcceptance
                lastProcessed = result
                // When both flags are false the list is empty, takeIf yields null and no queue
                // opens, although lastProcessed was still updated above.
                listOfNotNull(
                    QueueFragment.Action.RegistrationMigration.takeIf { showMigration },
                    QueueFragment.Action.RegulationsAcceptance.takeIf { showRegulationsAcceptance })
                    .takeIf { it.isNotEmpty() }
                    ?.also { actions ->
                        timber.log.Timber.d("Showing queue for %s", actions)
                        screenLauncher.openQueue(
                            actions,
                            QueueFragment.QueueTag.Registration
                        )
                    }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("LAST_PROCESSED", lastProcessed)
    }
}
