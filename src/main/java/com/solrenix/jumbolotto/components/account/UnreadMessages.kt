package com.solrenix.jumbolotto.components.account

import androidx.core.view.isVisible
import com.solrenix.jumbolottolibrary.ui.common.IconLinkView

/**
 * The messages link with its unread count beside it; hidden while the count is unknown.
 */
fun IconLinkView.bindUnreadMessageCount(count: Int?) {
    isVisible = count != null
    setSubtitleText(count?.toString())
}

@JvmName("bindUnreadMessageCountOf")
fun bindUnreadMessageCount(view: IconLinkView, count: Int?) = view.bindUnreadMessageCount(count)
