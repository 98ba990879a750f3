/*
 * Immutable value holding a setting's id, whether it is changing and whether it is set; equals,
 * hashCode and toString all derive from those three fields.
 */
package com.solrenix.jumbolotto.components.account.details;

final class CommunicationsSettingValue extends CommunicationsSetting {

    private final int id;
    private final boolean isChanging;
    private final boolean isSet;

    CommunicationsSettingValue(int id, boolean isChanging, boolean isSet) {
        this.id = id;
        this.isChanging = isChanging;
        this.isSet = isSet;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public boolean isChanging() {
        return isChanging;
    }

    @Override
    public boolean isSet() {
        return isSet;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any CommunicationsSetting through its getters, not only this class, so
        // another subclass with the same id and flags counts as equal.
        if (o instanceof CommunicationsSetting) {
            CommunicationsSetting that = (CommunicationsSetting) o;
            return this.id == that.getId()
                    && this.isChanging == that.isChanging()
                    && this.isSet == that.isSet();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the fields in the fixed order id, isChanging, isSet, multiplying by 1000003 before
        // each XOR and letting int overflow wrap. Booleans use the 1231/1237 values of
        // Boolean.hashCode, so two instances of this class with equal fields always hash alike.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= id;
        h$ *= 1000003;
        h$ ^= isChanging ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= isSet ? 1231 : 1237;
        return h$;
    }

    @Override
    public String toString() {
        return "CommunicationsSetting{"
                + "id=" + id + ", "
                + "isChanging=" + isChanging + ", "
                + "isSet=" + isSet
                + "}";
    }
}
