/*
 * Immutable value holder behind NotificationDTO, storing id, title, message, icon and a list of
 * actions. Equality and hashing compare all five fields by value and treat null as a value of its
 * own. The nested builder gathers the fields in any order and passes them to
 * AutoValue_NotificationDTO when build is called.
 */
package com.solrenix.services.dto.herdalert;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;

abstract class $AutoValue_NotificationDTO extends NotificationDTO {

    private final String id;

    private final String title;

    private final String message;

    private final NotificationIcon icon;

    /**
     * Holds the list reference as given; equals, hashCode and toString each defer to the list's
     * own methods.
     */
    private final ImmutableList<NotificationActionDTO> actions;

    $AutoValue_NotificationDTO(
            String id,
            String title,
            String message,
            NotificationIcon icon,
            ImmutableList<NotificationActionDTO> actions) {
        this.id = id;
        this.title = title;
        this.message = message;
        this.icon = icon;
        this.actions = actions;
    }

    @Json(name = "id")
    @Override
    public String getId() {
        return id;
    }

    @Json(name = "title")
    @Override
    public String getTitle() {
        return title;
    }

    @Json(name = "message")
    @Override
    public String getMessage() {
        return message;
    }

    @Json(name = "icon")
    @Override
    public NotificationIcon getIcon() {
        return icon;
    }

    @Json(name = "actions")
    @Override
    public ImmutableList<NotificationActionDTO> getActions() {
        return actions;
    }

    @Override
    public String toString() {
        // Null fields print as the text null through string concatenation, so the output never
        // fails on missing values.
        return "NotificationDTO{"
                + "id=" + id + ", "
                + "title=" + title + ", "
                + "message=" + message + ", "
                + "icon=" + icon + ", "
                + "actions=" + actions
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any NotificationDTO through its getters, field by field. Two nulls count as
        // equal. actions is compared with the list's own equals, and icon with the icon type's
        // equals.
        if (o instanceof NotificationDTO) {
            NotificationDTO that = (NotificationDTO) o;
            return ((this.id == null) ? (that.getId() == null) : this.id.equals(that.getId()))
                    && ((this.title == null) ? (that.getTitle() == null) : this.title.equals(that.getTitle()))
                    && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
                    && ((this.icon == null) ? (that.getIcon() == null) : this.icon.equals(that.getIcon()))
                    && ((this.actions == null) ? (that.getActions() == null) : this.actions.equals(that.getActions()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same scheme as the other value types: multiply by 1000003, then XOR in each field's hash
        // in declaration order. A null field contributes 0. For example, if only id were set to
        // "a", its step would turn 1000003 into 999970.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (id == null) ? 0 : this.id.hashCode();
        h$ *= 1000003;
        h$ ^= (title == null) ? 0 : this.title.hashCode();
        h$ *= 1000003;
        h$ ^= (message == null) ? 0 : this.message.hashCode();
        h$ *= 1000003;
        h$ ^= (icon == null) ? 0 : this.icon.hashCode();
        h$ *= 1000003;
        h$ ^= (actions == null) ? 0 : this.actions.hashCode();
        return h$;
    }

    /**
     * Setters overwrite and return this, so repeated calls keep the last value and unset fields
     * reach build as null.
     */
    static class NotificationAutoValueBuilder extends NotificationDTO.NotificationDTOBuilder {
        private String id;
        private String title;
        private String message;
        private NotificationIcon icon;
        private ImmutableList<NotificationActionDTO> actions;

        NotificationAutoValueBuilder() {
        }

        @Override
        public NotificationDTO.NotificationDTOBuilder setId(String id) {
            this.id = id;
            return this;
        }

        @Override
        public NotificationDTO.NotificationDTOBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        @Override
        public NotificationDTO.NotificationDTOBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        @Override
        public NotificationDTO.NotificationDTOBuilder setIcon(NotificationIcon icon) {
            this.icon = icon;
            return this;
        }

        @Override
        public NotificationDTO.NotificationDTOBuilder setActions(ImmutableList<NotificationActionDTO> actions) {
            this.actions = actions;
            return this;
        }

        @Override
        public NotificationDTO build() {
            // No field is checked before construction; an empty builder yields a notification with
            // all five fields null.
            return new AutoValue_NotificationDTO(
                    this.id,
                    this.title,
                    this.message,
                    this.icon,
                    this.actions);
        }
    }

}
