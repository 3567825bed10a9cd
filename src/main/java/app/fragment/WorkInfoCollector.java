package app.fragment;

import kotlinx.coroutines.flow.FlowCollector;

/** A collector of upload work states; UploadResultEmitContinuation resumes its emit. */
public interface WorkInfoCollector<T> extends FlowCollector<T> {
}
