/*
 * Exposes the server configuration held by a ConfigManager as LiveData for the feedback screens,
 * passing the manager's live stream through with no state of its own.
 */
package com.solrenix.jumbolotto.components.feedback;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.solrenix.jumbolottolibrary.config.ConfigManager;
import com.solrenix.services.dto.ConfigurationDTO;

public class FeedbackConfigViewModel extends ViewModel {

    final ConfigManager configManager;

    /**
     * Package-private, so it is built through FeedbackConfigViewModelFactory in this package.
     */
    FeedbackConfigViewModel(ConfigManager configManager) {
        this.configManager = configManager;
    }

    public LiveData<ConfigurationDTO> getConfigurationLive() {
        return this.configManager.getServerConfigurationLive();
    }


}
