/*
 * Builds styled text by appending pieces and marking span ranges with nested open and close calls
 * kept on a stack. Each span covers the text appended between its open and its close.
 */
package com.solrenix.util.text

import android.text.SpannableStringBuilder
import android.text.Spanned
import java.util.ArrayDeque
import java.util.Deque

class SpannedTextBuilder {

	private var builder = SpannableStringBuilder()
	private val spanStack: Deque<SpanMark> = ArrayDeque()

	fun append(sequence: CharSequence?): SpannedTextBuilder {
		builder.append(sequence ?: "")
		return this
	}

	fun appendString(s: String?): SpannedTextBuilder {
		builder.append(s ?: "")
		return this
	}

	fun closeSpan(): SpannedTextBuilder {
		// Closes the most recently opened span. removeLast throws NoSuchElementException when no
		// span is open.
		val mark = spanStack.removeLast()
		builder.setSpan(mark.span, mark.start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
		return this
	}

	fun openSpan(span: Any): SpannedTextBuilder {
		spanStack.addLast(SpanMark(builder.length, span))
		return this
	}

	fun build(): CharSequence {
		// Spans still open are closed at the current end of the text.
		while (spanStack.isNotEmpty()) {
			closeSpan()
		}
		return builder
	}

	fun clear() {
		// A new builder replaces the old one, so text returned earlier by build keeps its content.
		builder = SpannableStringBuilder()
		spanStack.clear()
	}

	fun text(sequence: CharSequence?): SpannedTextBuilder {
		append(sequence)
		return this
	}


	private class SpanMark(
		val start: Int,
		val span: Any
	)
}
