/*
 * Runs a queue of actions in a QueueFragment and hands the tag back to the caller when the queue
 * ends. Actions and tag cross the intent as enum ordinals: newIntent encodes them,
 * createRootFragment decodes them, and onQueueFinished returns the tag's ordinal under the same
 * tag key.
 */
package com.solrenix.jumbolotto.screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.solrenix.jumbolotto.SingleFragmentActivity
import com.solrenix.jumbolotto.components.account.QueueFragment
import com.solrenix.jumbolotto.components.account.QueueFragment.Action
import com.solrenix.jumbolotto.components.account.QueueFragment.QueueTag
import com.solrenix.jumbolotto.components.account.RuntimeTypeMarker

@RuntimeTypeMarker
class QueueActivity : SingleFragmentActivity(), QueueFragment.QueueListener {

    override fun createRootFragment(): Fragment? {
        // A root fragment is made only when the action array is present and the tag extra is not
        // -1; otherwise null is returned.
        val actions = intent.getIntArrayExtra(QueueActivity.actionsKey)
        if (actions != null) {
            val actionCount = actions.size
            val claimActions = ArrayList<Action>(actionCount)
            for (action in actions)
                // Each stored int indexes Action.values(); an ordinal outside its range throws
                // ArrayIndexOutOfBoundsException.
                claimActions.add(Action.values().get(action))
            val tagIndex = intent.getIntExtra(QueueActivity.tagKey, -1)
            val tag = if (tagIndex == -1) null else QueueTag.values().get(tagIndex)
            if (tag != null) {
                return QueueFragment.newInstance(claimActions, tag)
            }
        }
        return null
    }

    override fun shouldApplyAppTheme(): Boolean = false

    override fun onQueueFinished(tag: QueueTag?) {
        // A null tag comes back as -1, the same value createRootFragment treats as no tag.
        val result = Intent().putExtra(tagKey, tag?.ordinal ?: -1)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    companion object {

        private val actionsKey = QueueActivity::class.java.simpleName + ".ACTIONS"

        private val tagKey = QueueActivity::class.java.simpleName + ".TAG"

        // Actions and the tag are passed as enum ordinals.
        @JvmStatic
        fun newIntent(context: Context, actions: List<Action>, tag: QueueTag): Intent {
            val intent = Intent().setClass(context, QueueActivity::class.java)
            // For example, actions with ordinals 2 and 0 become the array [2, 0], in the same
            // order.
            val indexedActions = ArrayList<Int>(actions.size)
            for (action in actions) {
                indexedActions.add(action.ordinal)
            }
            return intent.putExtra(QueueActivity.actionsKey, indexedActions.toIntArray())
                .putExtra(QueueActivity.tagKey, tag.ordinal)
        }
    }
}
