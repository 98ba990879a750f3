/*
 * Routes server messages to the UI elements they target. Both functions group messages by target
 * string, with untargeted ones under the empty key. They join each group with newlines and offer
 * the text to a handler. Groups nobody accepts are returned as the unmapped list for showing
 * elsewhere. Focus is requested only when focusFirst is set, and only for the first accepted
 * group.
 */
package com.solrenix.jumbolottolibrary.utils

import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.solrenix.services.common.dto.MessageDTO

fun List<MessageDTO>.mapTargets(focusFirst: Boolean, receiver: (String, String, Boolean) -> Boolean): List<MessageDTO> {
    val unmapped = arrayListOf<MessageDTO>()
    // mutableMapOf keeps insertion order, so groups follow each target's first appearance, which
    // decides who gets focus.
    val targeted = mutableMapOf<String, MutableList<MessageDTO>>()

    forEach {
        val target = it?.target ?: ""
        val messages = targeted.getOrPut(target) { arrayListOf() }
        messages.add(it)
    }

    var first = false
    targeted.forEach { (target, messages) ->
        val message = MessageHelper.concatenateMessages(messages, "\n")
        // The receiver returns true if it showed the text. If the first group is rejected, the
        // next one is still offered focus.
        if (!receiver(target, message, !first && focusFirst)) {
            unmapped.addAll(messages.filterNotNull())
        } else {
            first = true
        }
    }

    return unmapped
}

/**
 * Same mapping, but never requests focus.
 */
fun List<MessageDTO>?.mapViews(vararg views: Pair<String, View>): List<MessageDTO> {
    return this.mapViews(false, *views)
}

fun List<MessageDTO>?.mapViews(focusFirst: Boolean, vararg views: Pair<String, View>): List<MessageDTO> {

    // A null list yields no unmapped messages.
    if (this == null) {
        return emptyList()
    }

    val unmapped = arrayListOf<MessageDTO>()
    val targetedMessages = mutableMapOf<String, MutableList<MessageDTO>>()

    forEach {
        val target = it?.target ?: ""
        val messages = targetedMessages.getOrPut(target) { arrayListOf() }
        messages.add(it)
    }

    var first = false
    targetedMessages.forEach { (target, messages) ->

        val message = MessageHelper.concatenateMessages(messages, "\n")
        val focus = !first && focusFirst
        // Only the first pair whose id equals the target is used. EditText and TextInputLayout get
        // the error, while any other View or a missing pair leaves the group unmapped.
        val mapped =
            views.find { (id) -> id == target }?.second?.let { view ->
                if (view is EditText) {
                    view.error = message
                    if (focus)
                        view.requestFocus()
                    true
                } else if (view is TextInputLayout) {
                    view.error = message
                    if (focus)
                        view.requestFocus()
                    true
                } else  {
                    false
                }
            // TODO: Clear this error on 'change'
            } ?: false

        if (mapped) {
            first = true
        } else {
            unmapped.addAll(messages.filterNotNull())
        }
    }

    return unmapped
}
