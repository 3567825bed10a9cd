/*
 * Decides, per requested view-model class, who builds it: a class whose name is in viewModelKeys
 * is built through componentBuilder, and every other class goes to the delegate factory, with or
 * without creation extras. build asks componentBuilder.build().a() for a provider under the class
 * name. It throws IllegalStateException when none comes back, and otherwise casts the provider's
 * object to the requested class.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.y0_2;

import java.util.Set;

/**
 * Builds the view models whose class names are in the key set through a new view-model component,
 * and hands every other class to the delegate factory.
 */
public final class KeyedViewModelFactory implements y0_2.b_2 {
    public final Set<String> viewModelKeys;
    public final ViewModelProvider.Factory delegate;
    public final a4.a_2 componentBuilder;

    public KeyedViewModelFactory(Set<String> viewModelKeys, ViewModelProvider.Factory delegate, a4.a_2 componentBuilder) {
        this.viewModelKeys = viewModelKeys;
        this.delegate = delegate;
        this.componentBuilder = componentBuilder;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return viewModelKeys.contains(modelClass.getName()) ? build(modelClass) : delegate.create(modelClass);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        return viewModelKeys.contains(modelClass.getName()) ? build(modelClass) : delegate.create(modelClass, extras);
    }

    private <T extends ViewModel> T build(Class<T> modelClass) {
        // componentBuilder.build() runs again on every request and this class caches nothing, so
        // the same class asked for twice is built twice.
        g4.a_2<ViewModel> provider = componentBuilder.build().a().get(modelClass.getName());
        if (provider == null) {
            throw new IllegalStateException("Expected the @HiltViewModel-annotated class " + modelClass.getName() + " to be available in the multi-binding of the component.");
        }
        return modelClass.cast(provider.get());
    }
}
