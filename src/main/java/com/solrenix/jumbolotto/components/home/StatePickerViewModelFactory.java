/*
 * Dagger factory whose get() pulls a ConfigManager from the provider and passes it to newInstance.
 * newInstance constructs a PickerStateSelectionFragment, the type this factory yields, with that
 * manager.
 */
package com.solrenix.jumbolotto.components.home;

import com.solrenix.jumbolottolibrary.config.ConfigManager;

import javax.inject.Provider;

public final class StatePickerViewModelFactory implements
        dagger.internal.Factory<PickerStateSelectionFragment> {

    private final Provider<ConfigManager> configManagerProvider;

    public StatePickerViewModelFactory(Provider<ConfigManager> configManagerProvider) {
        this.configManagerProvider = configManagerProvider;
    }

    public static StatePickerViewModelFactory create(
            Provider<ConfigManager> configManagerProvider) {
        return new StatePickerViewModelFactory(configManagerProvider);
    }

    public static PickerStateSelectionFragment newInstance(ConfigManager configManager) {
        return new PickerStateSelectionFragment(configManager);
    }

    @Override
    public PickerStateSelectionFragment get() {
        // A new fragment is built on each call, and the provider is asked again each time.
        return newInstance(configManagerProvider.get());
    }
}
