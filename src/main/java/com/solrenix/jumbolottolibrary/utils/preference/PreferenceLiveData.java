package com.solrenix.jumbolottolibrary.utils.preference;

import android.content.SharedPreferences;

import androidx.core.util.ObjectsCompat;
import androidx.lifecycle.LiveData;

import app.function.Producer;

/**
 * Abstractly works with a {@link SharedPreferences#registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener)} to update the value it delivers.
 * @param <T> Type of the value to be delivered by this {@link LiveData}.
 */
public class PreferenceLiveData<T> extends LiveData<T>
{
    final SharedPreferences mPreferences;
    final String mKey;
    final Producer<T> mCurrentValue;

    /**
     * Held in a field because SharedPreferences keeps listeners only weakly, so an inline listener
     * could be collected.
     */
    final SharedPreferences.OnSharedPreferenceChangeListener mListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
        {
            // The key is null when the preferences are cleared on newer platform versions.
            if (key != null && key.equals(mKey))
            {
                setIfChanging(mCurrentValue.produce());
            }
        }
    };

    public PreferenceLiveData(SharedPreferences preferences, String key, Producer<T> currentValue)
    {
        mPreferences = preferences;
        mKey = key;
        mCurrentValue = currentValue;
        // Uses postValue so construction works off the main thread. The value arrives on a later
        // main-thread pass.
        postValue(mCurrentValue.produce());
    }

    @Override
    protected void onActive()
    {
        super.onActive();
        mPreferences.registerOnSharedPreferenceChangeListener(mListener);
        // Changes made while inactive were not observed, so the value is refreshed on activation.
        setIfChanging(mCurrentValue.produce());
    }

    @Override
    protected void onInactive()
    {
        mPreferences.unregisterOnSharedPreferenceChangeListener(mListener);
        super.onInactive();
    }

    protected void setIfChanging(T data)
    {
        // Skips setValue when the value is equal, so observers are not re-notified with the same
        // value.
        if (!ObjectsCompat.equals(getValue(), data))
        {
            setValue(data);
        }
    }
}
