/*
 * Activity-retained component that reports which view models it can build and creates the factory
 * that builds them. Through a() it pairs a set of view-model class names with an
 * ActivityComponentFactory. Through c() it hands out holders for fragment-level wrappers, and
 * those wrappers point back at this component. It shares the app and singleton components it was
 * created with.
 */
package app.di;

import e.s_2;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ActivityRetainedComponentImpl extends ComponentBase {
    public final AppComponentImpl appComponent;
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl self = this;

    public ActivityRetainedComponentImpl(AppComponentImpl appComponentImpl, SingletonComponentImpl singletonComponentImpl) {
        this.appComponent = appComponentImpl;
        this.singletonComponent = singletonComponentImpl;
    }

    @Override
    public final b4.c_2 a() {
        s_2 builder = new s_2();
        builder.a("ru.zennetor.anonfiles.presentation.info.HistoryViewModel");
        builder.a("ru.zennetor.anonfiles.presentation.info.InfoViewModel");
        builder.a("ru.zennetor.anonfiles.presentation.main.MainViewModel");
        // The builder's backing list is read directly. With three names added, the HashSet branch
        // is taken, which would collapse any duplicate name to one entry.
        List names = (List) builder.a;
        // immutable set of the collected view model class names
        Set set = names.isEmpty() ? Collections.emptySet()
                : names.size() == 1 ? Collections.singleton(names.get(0)) : Collections.unmodifiableSet(new HashSet<>(names));
        return new b4.c_2(set, new ActivityComponentFactory(this.appComponent, this.singletonComponent));
    }

    @Override
    public final void b() {
    }

    @Override
    public final ViewModelComponentHolder c() {
        return new ViewModelComponentHolder(this.appComponent, this.singletonComponent, this.self);
    }
}
