/*
 * Turns lists of MessageDTO into text for the user and shows that text. filterForUser keeps
 * messages with no level or a level of info or above, and concatenateMessages joins what remains,
 * so every text path here drops lower-level messages. getMessagesOrDefault replaces an empty or
 * null list with one ERROR message read from a string resource before joining. setMessages reads
 * JumboMessageTarget annotations on an object's View fields by reflection, shows each field's
 * matching messages as an error on that view, and returns the messages no view took.
 */
package com.solrenix.jumbolottolibrary.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.solrenix.jumbolottolibrary.utils.messages.JumboMessageTarget;
import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.dto.MessageCode;
import com.solrenix.util.misc.ObjectUtils;
import com.solrenix.util.misc.ReflectionUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MessageHelper {

    /**
     * Joins with a single space; see the two-argument overload.
     */
    public static String concatenateMessages(Collection<MessageDTO> messages) {
        return concatenateMessages(messages, " ");
    }

    public static String concatenateMessagesWithDefault(Context context,
                                                        List<MessageDTO> messages,
                                                        String separator,
                                                        @StringRes int defaultMessageRes) {
        List<MessageDTO> targetMessages = getMessagesOrDefault(context, messages, defaultMessageRes);
        return MessageHelper.concatenateMessages(targetMessages, separator);
    }

    /**
     * Case-insensitive match between each message's target and each annotation target. Empty
     * targets and messages with a null target never match. A message that matches several targets
     * of one field is added once per match, so its text repeats.
     */
    private static Collection<MessageDTO> filterByTarget(String[] targets,
                                                         Collection<MessageDTO> messages) {
        List<MessageDTO> messageDTOs = new ArrayList<>();
        if (messages != null) {
            for (MessageDTO messageDTO : messages) {
                for (String target : targets) {
                    if (target.length() > 0 && messageDTO.getTarget() != null) {
                        if (messageDTO.getTarget().equalsIgnoreCase(target)) {
                            messageDTOs.add(messageDTO);
                        }
                    }
                }
            }
        }
        return messageDTOs;
    }

    /**
     * A null list gives an empty list, and a null level counts as shown to the user.
     */
    public static List<MessageDTO> filterForUser(Collection<MessageDTO> messages) {
        List<MessageDTO> messageDTOs = new ArrayList<>();
        if (messages != null) {
            for (MessageDTO messageDTO : messages) {
                if (messageDTO.getLevel() == null || messageDTO.getLevel().isInfoOrHigher()) {
                    messageDTOs.add(messageDTO);
                }
            }
        }
        return messageDTOs;
    }

    private static List<MessageDTO> getGenericAPIMessage(Context context,
                                                         @StringRes int resourceMessageId) {
        return getSingleAPIMessage(context.getResources().getString(resourceMessageId));
    }

    /**
     * Collects the targets of every annotated field, in the order getAllFields returns the fields,
     * keeping duplicates. Unlike setMessages, it does not require the field to be a View.
     */
    public static List<String> getMessageTargetsForClass(Class<?> aClass) {
        List<String> targets = new ArrayList<>();


        List<Field> allFields = ReflectionUtils.getAllFields(aClass);
        for (int i = 0; i < allFields.size(); i++) {
            Field field = allFields.get(i);
            Annotation annotation = field.getAnnotation(JumboMessageTarget.class);
            if (annotation != null) {
                String[] annotationTargets = ((JumboMessageTarget) annotation).value();

                for (int n = 0; n < annotationTargets.length; n++) {
                    targets.add(annotationTargets[n]);
                }
            }
        }
        return targets;
    }

    /**
     * A non-empty list is returned as given, not copied.
     */
    private static List<MessageDTO> getMessagesOrDefault(Context context,
                                                         List<MessageDTO> messages,
                                                         @StringRes int defaultMessageRes) {
        List<MessageDTO> targetMessages;

        if (messages == null || messages.size() == 0) {
            //if no message something went wrong, so show general error message
            targetMessages = getGenericAPIMessage(context, defaultMessageRes);
        } else {
            targetMessages = messages;
        }
        return targetMessages;
    }

    /**
     * Builds a one-element list with code UNKNOWN, level ERROR and no target, so filterByTarget
     * never matches it and filterForUser always keeps it.
     */
    public static List<MessageDTO> getSingleAPIMessage(String message) {
        List<MessageDTO> errorMessages = new ArrayList<>();
        errorMessages.add(MessageDTO.createFromLevelName(MessageCode.UNKNOWN.toString(),
            MessageDTO.MessageLevel.ERROR.toString(), message, null));
        return errorMessages;
    }

    /**
     * Returns true only when the error was shown: the view and message are non-null and the view
     * is a TextView (which includes EditText) or a TextInputLayout. For a TextInputLayout, focus
     * goes to its inner edit text rather than to the layout.
     */
    private static boolean setErrorForView(View view, String errorMessage, boolean requestFocus) {
        if (view != null && errorMessage != null) {
            if (view instanceof TextView) {
                ((TextView) view).setError(errorMessage);
                if (requestFocus) {
                    view.requestFocus();
                }
            } else if (view instanceof TextInputLayout) {
                ((TextInputLayout) view).setError(errorMessage);
                if (requestFocus) {
                    ((TextInputLayout) view).getEditText().requestFocus();
                }
            } else {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * A object can have multiple fields flagged with JumboMessage Target
     * and can iterate the list of messages and set the messages to the targeted views
     * when the list of messages is null the function will return NULL
     *
     * @param object         the object that contain the view(s)
     * @param messages       this are the errors that have to be display to the user
     * @param focusOnFailure whether first view should get focus when setting error message
     * @return all the messages that have not been set to a targeted view
     */
    @Deprecated
    public static List<MessageDTO> setMessages(Object object, Collection<MessageDTO> messages,
                                               boolean focusOnFailure) {
        // The returned list is a copy, so removing matched messages never changes the caller's
        // collection.
        if (messages == null) {
            return null;
        }
        List<MessageDTO> nonMatchedMessages = new ArrayList<>(messages);

        Class<?> aClass = object.getClass();

        for (Field field : ReflectionUtils.getAllFields(aClass)) {
            // Fields whose type is not a View are skipped even when annotated, so their messages
            // stay in the returned list.
            if (field.isAnnotationPresent(JumboMessageTarget.class)
                && View.class.isAssignableFrom(field.getType())) {
                JumboMessageTarget annotation =
                    field.getAnnotation(JumboMessageTarget.class);
                String[] annotationTargets = annotation.value();
                if (annotationTargets != null) {
                    if (annotationTargets.length > 0) {
                        Collection<MessageDTO> filteredMessages = filterByTarget(
                            annotationTargets, messages);
                        String errorMessage = concatenateMessages(filteredMessages);
                        // If every matching message was below info level the text is empty, and
                        // those messages are neither shown nor removed.
                        if (!ObjectUtils.isNullOrEmpty(errorMessage)) {
                            try {
                                field.setAccessible(true);
                                View fieldView = (View) field.get(object);
                                if (setErrorForView(fieldView, errorMessage, focusOnFailure)) {
                                    // Only set flag on first that succeeds
                                    focusOnFailure = false;
                                    // Removes every message that matched this field's targets,
                                    // including any below info level that were left out of the
                                    // shown text.
                                    nonMatchedMessages.removeAll(filteredMessages);
                                }
                            } catch (IllegalAccessException e) {
                                // On failure the field is skipped and its messages stay unmatched.
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
        return nonMatchedMessages;
    }


    public static void showMessageDialog(Context context, String alertTitle,
                                         List<MessageDTO> messages,
                                         @StringRes int positiveButtonText,
                                         @StringRes int defaultMessageText) {
        List<MessageDTO> targetMessages = getMessagesOrDefault(context,
            messages, defaultMessageText);

        // A blank line between messages in the dialog body.
        String bodyMessage = MessageHelper.concatenateMessages(targetMessages, "\n\n");


        showMessageDialog(context, alertTitle, bodyMessage, positiveButtonText);
    }

    /**
     * The context must be able to host a dialog, such as an activity. The positive button only
     * dismisses the dialog.
     */
    public static void showMessageDialog(Context context, String alertTitle, String bodyMessage,
                                         @StringRes int positiveButtonText) {
        AlertDialog.Builder messageDialogBuilder = new AlertDialog.Builder(context);
        messageDialogBuilder.setTitle(alertTitle);
        messageDialogBuilder.setMessage(bodyMessage);
        messageDialogBuilder.setPositiveButton(positiveButtonText, (dialog, which) -> {
            dialog.dismiss();
        });
        messageDialogBuilder.create().show();
    }

    /**
     * Appends the separator after each message, cuts off the last one, then trims. Example: "A"
     * and "B" with "\n\n" give "A\n\nB\n\n" and then "A\n\nB". A null or empty list, or one with
     * only low-level messages, gives "". A null message text is appended as "null".
     */
    public static String concatenateMessages(Collection<MessageDTO> messages, String separator) {
        StringBuilder stringBuilder = new StringBuilder();
        for (MessageDTO message : filterForUser(messages)) {
            stringBuilder.append(message.getMessage()).append(separator);
        }
        if (stringBuilder.length() > 0) {
            stringBuilder.delete(stringBuilder.length() - separator.length(),
                stringBuilder.length());
        }
        return stringBuilder.toString().trim();
    }
}
