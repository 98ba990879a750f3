/*
 * Describes a generic service response whose result type T is left to the caller. The page is read
 * from the JSON key page_info rather than page, and messages and result keep their own names.
 */
package com.solrenix.services.result.social;

import androidx.annotation.Nullable;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.common.dto.ServiceResponseDTO;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
abstract public class SocialSyndicatesResult<T> implements ServiceResponseDTO<T> {

    @Override
    @Json(name = "page_info")
    @Nullable
    public abstract PageDTO getPage();

    @Override
    @Json(name = "messages")
    @Nullable
    public abstract ImmutableList<MessageDTO> getMessages();

    @Nullable
    @Override
    @Json(name = "result")
    public abstract T getResult();
}
