package com.solrenix.jumbolotto.components.account.details;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.solrenix.jumbolottolibrary.config.ConfigManager;
import com.solrenix.services.dto.ConfigurationDTO;

/**
 * A {@link ViewModel} that exposes the server configuration from {@link ConfigManager}
 */
public class ConfigViewModel extends ViewModel {
    /**
     * This is the only state. Every read is forwarded, so no copy of the configuration is kept
     * here.
     */
    private final ConfigManager configManager;

    /**
     * Constructs a new {@link ConfigViewModel}
     * @param configManager The manager providing the server configuration
     */
    ConfigViewModel(ConfigManager configManager) {
        this.configManager = configManager;
    }

    /**
     * Gets the live server configuration
     *
     * @return The live server configuration
     */
    public LiveData<ConfigurationDTO> getServerConfigurationLive() {
        // Returns the manager's LiveData directly, so observers see the manager's updates rather
        // than a snapshot.
        return configManager.getServerConfigurationLive();
    }
}
