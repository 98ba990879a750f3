/*
 * Declares what a registration screen exposes: a consumer for registration details, a handler for
 * server messages, error clearing, and the inherited error-acknowledgement callback.
 */
package com.solrenix.jumbolotto.components.account.registration;

import com.solrenix.jumbolottolibrary.utils.messages.RemoveServerErrorTextWatcher;

public interface RegistrationView extends RemoveServerErrorTextWatcher.AcknowledgeErrorCallback {

    void setSegments(app.function.ValueConsumer<RegistrationDetails> segments);

    void setMessageHandler(MessageHandler messageHandler);

    void clearErrors();
}
