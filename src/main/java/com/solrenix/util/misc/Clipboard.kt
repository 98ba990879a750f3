/*
 * Puts plain text on the system clipboard as the primary clip, replacing the previous one; the two
 * copy functions behave the same and differ only in parameter types.
 */
package com.solrenix.util.misc

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

fun getClipboardManager(context: Context): ClipboardManager {
    return context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
}

fun copyToClipboard(context: Context, label: CharSequence, text: CharSequence) {
    getClipboardManager(context).setPrimaryClip(ClipData.newPlainText(label, text))
}

fun copyStringToClipboard(context: Context, label: String, value: String) {
    val clipboard = getClipboardManager(context)
    val clip = ClipData.newPlainText(label, value)
    clipboard.setPrimaryClip(clip)
}
