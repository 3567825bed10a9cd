/*
 * Maps each of three view-model class names to a provider that builds that view model from the app
 * component's repositories and WorkManager. The keys are the same names that
 * ActivityRetainedComponentImpl.a publishes, so every name in that set can be looked up here.
 * Every get on a provider builds a new view model; only the dependencies come from the app
 * component's own providers.
 */
package app.di;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.ViewModel;

import app.main.MainRepository;
import app.repository.HistoryRepository;
import app.repository.InfoRepository;

import java.util.Collections;
import java.util.Map;

import ru.zennetor.anonfiles.presentation.info.HistoryViewModel;
import ru.zennetor.anonfiles.presentation.info.InfoViewModel;
import ru.zennetor.anonfiles.presentation.main.MainViewModel;

import androidx.work.WorkManager;

public final class ViewModelFactoriesImpl extends ViewModelFactoriesBase {
    public ViewModelProvider<ViewModel> historyViewModelProvider;
    public ViewModelProvider<ViewModel> infoViewModelProvider;
    public ViewModelProvider<ViewModel> mainViewModelProvider;
    /**
     * Each provider is created once per instance, and ids 0, 1 and 2 match the cases in
     * ViewModelProvider.get.
     */
    public ViewModelFactoriesImpl(AppComponentImpl appComponentImpl, SingletonComponentImpl singletonComponentImpl) {
        this.historyViewModelProvider = new ViewModelProvider<>(appComponentImpl, 0);
        this.infoViewModelProvider = new ViewModelProvider<>(appComponentImpl, 1);
        this.mainViewModelProvider = new ViewModelProvider<>(appComponentImpl, 2);
    }

    @Override
    public final Map<String, g4.a_2<ViewModel>> a() {
        // Each key is a view model's fully qualified class name, one entry per view model.
        e0_2 mapBuilder = new e0_2(3);
        mapBuilder.a.put("ru.zennetor.anonfiles.presentation.info.HistoryViewModel", this.historyViewModelProvider);
        mapBuilder.a.put("ru.zennetor.anonfiles.presentation.info.InfoViewModel", this.infoViewModelProvider);
        mapBuilder.a.put("ru.zennetor.anonfiles.presentation.main.MainViewModel", this.mainViewModelProvider);
        // With three entries the unmodifiable branch is always taken. The result is a view over
        // the builder's map rather than a copy.
        return mapBuilder.a.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(mapBuilder.a);
    }

    /**
     * Like AppComponentImpl.ProviderFactory, one class covers several bindings, and the id given
     * at construction selects which one.
     */
    public static final class ViewModelProvider<T> implements g4.a_2<T> {
        public final AppComponentImpl module;
        public final int providerId;

        public ViewModelProvider(AppComponentImpl appComponentImpl, int providerId) {
            this.module = appComponentImpl;
            this.providerId = providerId;
        }

        @Override
        public final T get() {
            // Id 0 builds HistoryViewModel, id 1 InfoViewModel and id 2 MainViewModel. Any other
            // id throws AssertionError carrying that id.
            switch (this.providerId) {
                case 0:
                    HistoryRepository repository = this.module.historyRepositoryProvider.get();
                    return (T) new HistoryViewModel(repository);
                case 1:
                    // InfoViewModel takes the WorkManager, the info repository and the history
                    // repository in that order. The history repository comes from the same
                    // provider that HistoryViewModel uses.
                    WorkManager workManager = this.module.workerDependencyProvider.get();
                    InfoRepository infoRepository = this.module.infoRepositoryProvider.get();
                    HistoryRepository historyRepository = this.module.historyRepositoryProvider.get();
                    return (T) new InfoViewModel(workManager, infoRepository, historyRepository);
                case 2:
                    MainRepository mainRepository = this.module.mainRepositoryProvider.get();
                    return (T) new MainViewModel(mainRepository);
                default:
                    throw new AssertionError(this.providerId);
            }
        }
    }

}
