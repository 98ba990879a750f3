/*
 * Deprecated view model that forwards translation lookups to the TranslationManager it was
 * constructed with.
 */
package com.solrenix.jumbolottolibrary.ui.common;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.solrenix.jumbolottolibrary.components.translate.TranslationManager;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.ResultOrError;
import com.solrenix.services.dto.translate.TranslationItemDTO;

import java.util.List;
import java.util.Map;

@Deprecated
public class TranslationItemsViewModel extends ViewModel {

    TranslationManager translationManager;

    public TranslationItemsViewModel(TranslationManager translationManager) {
        this.translationManager = translationManager;
    }

    public LiveData<ResultOrError<Map<String, TranslationItemDTO>, Exception>> fetchTranslations(List<String> translationKeys, List<String> defaultsIfFailed) {
        // Returns the manager's LiveData as is; how keys map to results and when defaultsIfFailed
        // are used is decided inside translateItems.
        return translationManager.translateItems(translationKeys, defaultsIfFailed);
    }

}
