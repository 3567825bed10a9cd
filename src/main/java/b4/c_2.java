package b4;

import java.util.Set;

import viewmodel.FactorySource;

/** The view-model class names a component can build, with the builder that builds them. */
public final class c_2 extends FactorySource {
    public c_2(Set<String> viewModelKeys, a4.a_2 componentBuilder) {
        super(viewModelKeys, componentBuilder);
    }
}
