package viewmodel;

import java.util.Set;

/** The view-model class names a component can build, with the builder that builds them. */
public class FactorySource {
    public final Set<String> viewModelKeys;
    public final a4.a_2 componentBuilder;

    public FactorySource(Set<String> viewModelKeys, a4.a_2 componentBuilder) {
        this.viewModelKeys = viewModelKeys;
        this.componentBuilder = componentBuilder;
    }
}
