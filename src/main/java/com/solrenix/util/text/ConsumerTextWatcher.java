/*
 * Adapts a ValueConsumer to a TextWatcher. Each afterTextChanged hands the edited Editable to the
 * consumer, and the other two callbacks go to the TextWatchers notify hooks.
 */
package com.solrenix.util.text;

import android.text.Editable;

import app.function.ValueConsumer;

final class ConsumerTextWatcher implements TextChangeCallbacks {

    final ValueConsumer consumer;

    ConsumerTextWatcher(ValueConsumer consumer) {
        this.consumer = consumer;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        TextWatchers.notifyBeforeTextChanged(this, s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        TextWatchers.notifyTextChanged(this, s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The consumer receives the live Editable, so any edits it makes change the watched text.
        consumer.accept(s);
    }
}
