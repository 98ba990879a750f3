package com.solrenix.jumbolotto.components.account.details;

/**
* A communications setting item
*/
public abstract class CommunicationsSetting {

    /**
     * The only way to build a setting from this package. The result equals any setting with the
     * same three values.
     */
    static CommunicationsSetting create(int id, boolean isChanging, boolean isSet) {
        return new CommunicationsSettingValue(id, isChanging, isSet);
    }

    /**
    * The setting's ID
    */
    abstract public int getId();

    /**
    * Whether this setting is being changed
    */
    abstract public boolean isChanging();

    /**
    * The setting's current value
    */
    abstract public boolean isSet();

}
