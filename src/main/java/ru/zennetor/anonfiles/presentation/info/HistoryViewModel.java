/*
 * View model that holds a HistoryRepository and calls its clear when the view model is cleared, at
 * the end of its owner's lifetime.
 */
package ru.zennetor.anonfiles.presentation.info;

import androidx.lifecycle.ViewModel;

import app.repository.HistoryRepository;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryViewModel extends ViewModel {
    public final HistoryRepository repository;

    public HistoryViewModel(HistoryRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    public final void onCleared() {
        this.repository.clear();
    }
}
