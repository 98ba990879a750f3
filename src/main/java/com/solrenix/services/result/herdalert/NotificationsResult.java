/*
 * Declares the notifications response shape, with Moshi JSON names for its page, messages and
 * result, and adds a filter that drops notifications whose ids appear in a given set. The concrete
 * values come from AutoValue_NotificationsResult, which the JSON adapter builds.
 */
package com.solrenix.services.result.herdalert;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.common.dto.ServiceResponseDTO;
import com.solrenix.services.dto.herdalert.NotificationDTO;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import androidx.annotation.Nullable;
import androidx.core.util.ObjectsCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

@JsonClass(generateAdapter = true)
abstract public class NotificationsResult implements ServiceResponseDTO<ImmutableList<NotificationDTO>> {

    @Override
    @Json(name = "page")
    @Nullable
    public abstract PageDTO getPage();

    @Override
    @Json(name = "messages")
    @Nullable
    public abstract ImmutableList<MessageDTO> getMessages();

    @Nullable
    @Override
    @Json(name = "result")
    public abstract ImmutableList<NotificationDTO> getResult();

    /**
     * Returns an empty list when there is no result or it is empty. Otherwise it keeps the
     * original order and drops each notification whose id equals any entry: ids a, b, c with the
     * set {b} give a, c. A null set throws NullPointerException only when the result is non-empty.
     */
    public List<NotificationDTO> excludeIds(Set<String> excludeIds) {
        if (getResult() == null || getResult().size() == 0) {
            return Collections.emptyList();
        } else {

            ArrayList<NotificationDTO> notificationDTOS = new ArrayList<>();
            for (NotificationDTO notificationDTO : getResult()) {
                boolean exclude = false;
                // The set is scanned entry by entry with ObjectsCompat.equals rather than looked
                // up, so a null id matches a null entry.
                for (String excludeId : excludeIds) {
                    if (ObjectsCompat.equals(notificationDTO.getId(), excludeId)) {
                        exclude = true;
                        break;
                    }
                }
                if (!exclude) {
                    notificationDTOS.add(notificationDTO);
                }
            }
            return ImmutableList.copyOf(notificationDTOS);
        }
    }

}
