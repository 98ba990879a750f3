/*
 * Exposes a service reply's messages, typed result and page details.
 */
package com.solrenix.services.common.dto;

import com.solrenix.util.collections.ImmutableList;

public interface ServiceResponseDTO<T> {

    ImmutableList<MessageDTO> getMessages();

    T getResult();

    PageDTO getPage();

}
