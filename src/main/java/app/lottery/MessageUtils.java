/*
 * Turns service messages and errors into user feedback: extractMessages pulls the message list out
 * of an HttpException body, even when it is nested as a cause; showMessages toasts the messages;
 * and toErrorMessage wraps one error item as an ERROR-level message.
 */
package app.lottery;

import android.content.Context;
import android.widget.Toast;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.ServiceResponseDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.networking.http.HttpException;

import java.util.Collection;

public class MessageUtils {
    /**
     * Toasts each message whose level is set and is not TRACE or DEBUG, skipping null messages and
     * null levels. If nothing was toasted, including for a null or empty collection, the string
     * resource noLevelResId is toasted instead when showOnNoLevel is true.
     */
    public static void showMessages(Context context, Collection<MessageDTO> messages, boolean showOnNoLevel, int noLevelResId) {
        boolean shown = false;
        if (messages != null && messages.size() > 0) {
            for (MessageDTO message : messages) {
                if (message != null && message.getLevel() != null) {
                    switch (message.getLevel()) {
                        case TRACE:
                        case DEBUG:
                            break;
                        default:
                            shown = true;
                            Toast.makeText(context, message.getMessage(), Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            }
        }

        if (!shown && showOnNoLevel) {
            Toast.makeText(context, noLevelResId, Toast.LENGTH_SHORT).show();
        }
    }

    public static MessageDTO toErrorMessage(ErrorItemDTO errorItemDTO, String code) {
        // A missing id becomes "unknown", and code is passed through unchanged.
        return MessageDTO.create(errorItemDTO.getId() != null ? errorItemDTO.getId() : "unknown",
                MessageDTO.MessageLevel.ERROR, errorItemDTO.getMessage(), code);
    }

    public static ImmutableList<MessageDTO> extractMessages(Throwable e) {
        if (e == null) {
            return ImmutableList.empty();
        } else if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            Object o = httpException.getBody();
            if (o == null || !(o instanceof ServiceResponseDTO)) {
                return ImmutableList.empty();
            }
            ImmutableList<MessageDTO> messages = ((ServiceResponseDTO) o).getMessages();
            return messages == null ? ImmutableList.empty() : messages;
        } else if (e.getCause() != null && e.getCause() instanceof Exception) {
            return extractMessages((Exception) e.getCause());
        } else {
            return ImmutableList.empty();
        }
    }
}
