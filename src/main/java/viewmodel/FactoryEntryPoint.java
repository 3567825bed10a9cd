package viewmodel;

/** Entry point of a component that can build view models. */
public interface FactoryEntryPoint {
    FactorySource getFactorySource();
}
