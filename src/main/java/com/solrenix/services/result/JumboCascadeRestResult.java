/*
 * Shared base for the response envelopes. Subclasses supply the page, server messages, per-field
 * errors, generic error and payload through abstract getters whose @Json names match the keys the
 * adapters read. getMessages folds both error forms into the message list, builds it once and
 * caches it.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.common.dto.ServiceResponseDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;

import app.lottery.MessageUtils;

import com.squareup.moshi.Json;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class JumboCascadeRestResult<T> implements Serializable, ServiceResponseDTO<T> {

  /**
   * Transient, so it is not serialized and gets rebuilt on the first call after deserialization.
   * It is volatile so the double-checked lock in getMessages publishes the finished list to other
   * threads.
   */
  private transient volatile ImmutableList<MessageDTO> cachedMessages;

  @Json(name = "errors")
  public abstract ImmutableMap<String, ImmutableList<ErrorItemDTO>> getErrors();

  @Json(name = "error")
  public abstract ErrorItemDTO getGenericError();

  @Json(name = "messages")
  public abstract ImmutableList<MessageDTO> getMessagesInternal();

  @Override
  @Json(name = "page_info")
  public abstract PageDTO getPage();

  // Lazily merges the generic error and the per-field errors after the server's own messages.
  @Override
  public ImmutableList<MessageDTO> getMessages() {
    if (cachedMessages == null) {
      synchronized (this) {
        if (cachedMessages == null) {
          List<MessageDTO> messages = new ArrayList<>();

          if (getGenericError() != null) {
            messages.add(MessageUtils.toErrorMessage(getGenericError(), null));
          }
          ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors = getErrors();
          if (errors != null) {
            // Each item in a field's list becomes one message tagged with that field's key, in the
            // map's key iteration order. Null or empty lists add nothing.
            for (String fieldName : errors.keySet()) {
              List<ErrorItemDTO> errorItems = errors.get(fieldName);

              if (errorItems != null && errorItems.size() != 0) {
                for (int i = 0; i < errorItems.size(); i++) {
                  messages.add(MessageUtils.toErrorMessage(errorItems.get(i), fieldName));
                }
              }
            }
          }
          ImmutableList<MessageDTO> messagesInternal = getMessagesInternal();
          // Example: server messages [m1], generic error g and errors {"amount": [e1]} give [m1,
          // g, e1] after conversion. With no errors the server list is cached as is; if that list
          // is null, the check runs again on the next call.
          if (messages.size() > 0) {
            if (messagesInternal == null) {
              cachedMessages = ImmutableList.copyOf(messages);
            } else {
              List<MessageDTO> list = new ArrayList<>(messagesInternal.size() + messages.size());
              list.addAll(messagesInternal);
              list.addAll(messages);
              cachedMessages = ImmutableList.copyOf(list);
            }
          } else {
            cachedMessages = getMessagesInternal();
          }
        }
      }
    }
    return cachedMessages;
  }
}
