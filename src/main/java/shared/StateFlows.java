/*
 * Exposes Kotlin's MutableStateFlow factory as a plain static Java call that takes the initial
 * value.
 */
package shared;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Builds state flows. */
public final class StateFlows {
    private StateFlows() {
    }

    public static <T> MutableStateFlow<T> MutableStateFlow(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }
}
