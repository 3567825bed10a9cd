package b4;

import viewmodel.FactoryEntryPoint;
import viewmodel.FactorySource;

/** Fragment entry point: the view-model keys and builder of the fragment component. */
public interface b_2 extends FactoryEntryPoint {
    c_2 a();

    @Override
    default FactorySource getFactorySource() {
        return a();
    }
}
