/*
 * Hosts TranslationTextFragment as the screen's only fragment and passes it either fixed content
 * or a text id to look up, each with a title resource.
 */
package com.solrenix.jumbolotto.screen

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.solrenix.jumbolotto.SingleFragmentActivity
import com.solrenix.jumbolotto.components.translationservice.TranslationTextFragment
import com.solrenix.services.dto.translate.TranslationTextDTO

class TranslationTextActivity : SingleFragmentActivity() {

    companion object {

        /**
         * Both factories store their arguments under the fragment's own argsKey, so the activity
         * only forwards them.
         */
        fun intentForContent(
            context: Context,
            content: TranslationTextDTO,
            @StringRes titleResId: Int,
            analyticsScreenName: String
        ): Intent {
            return Intent()
                .setClass(context, TranslationTextActivity::class.java)
                .putExtra(
                    TranslationTextFragment.argsKey,
                    TranslationTextFragment.Args.ByStaticContentArgs(content, titleResId, analyticsScreenName)
                )
        }

        fun intentForTextId(context: Context, id: String, @StringRes titleResId: Int): Intent {
            return Intent()
                .setClass(context, TranslationTextActivity::class.java)
                .putExtra(TranslationTextFragment.argsKey, TranslationTextFragment.Args.ByIdArgs(id, titleResId))
        }
    }

    /**
     * Expects the args extra written by one of the two factories. The non-null cast throws if that
     * extra is missing or of another type.
     */
    override fun createRootFragment(): Fragment? {
        return TranslationTextFragment.newInstance(
            supportFragmentManager,
            intent.getParcelableExtra<Parcelable>(TranslationTextFragment.argsKey) as TranslationTextFragment.Args
        )
    }
}
