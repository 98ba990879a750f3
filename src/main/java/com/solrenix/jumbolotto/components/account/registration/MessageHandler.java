/*
 * Declares a callback that receives server messages together with the registration details they
 * belong to.
 */
package com.solrenix.jumbolotto.components.account.registration;

import com.solrenix.services.common.dto.MessageDTO;

import java.util.List;

public interface MessageHandler {
    void showMessages(RegistrationDetails registrationDetails, List<MessageDTO> messages);
}
