package app.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager

/**
 * Handles back presses for the child fragments shown in one container: the shown fragment may
 * consume the press, otherwise the child back stack is popped.
 */
class BackPressHandler(
    private val fragmentManager: FragmentManager,
    @IdRes private val containerId: Int
) {

    /**
     * True when the back press was consumed by the shown child or by popping the back stack.
     */
    fun handleBack(): Boolean {
        if (fragmentManager.isStateSaved) return false
        val shown = fragmentManager.findFragmentById(containerId)
        if (shown is BackHandling && shown.isBackHandled()) return true
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
            return true
        }
        return false
    }
}
