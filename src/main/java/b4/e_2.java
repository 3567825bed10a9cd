package b4;

import androidx.lifecycle.ViewModel;

import java.util.Map;

/** Holds the view-model component's entry point. */
public final class e_2 {
    /** Maps view-model class names to the providers that build them. */
    public interface b_2 {
        Map<String, g4.a_2<ViewModel>> a();
    }
}
