package app.fragment;

import continuations.Resumable;

import coroutines.CoroutineDebugInfo;
import coroutines.SuspendContinuation;

/** Continuation state for {@link WorkInfoCollector#emit}. */
@CoroutineDebugInfo(c = "ru.zennetor.anonfiles.presentation.info.InfoViewModel$parseUploadResult$1$1", f = "InfoViewModel.kt", l = {137, 138, 140}, m = "emit")
public final class UploadResultEmitContinuation extends SuspendContinuation {

    public final WorkInfoCollector<Object> collector;
    public Object result;
    public int resumeState;

    public UploadResultEmitContinuation(WorkInfoCollector<Object> collector, Resumable<? super UploadResultEmitContinuation> completion) {
        super((Resumable) completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this continuation as resumed, so emit continues from resumeState.
        this.resumeState |= Integer.MIN_VALUE;
        // On resume emit restores its state from here, so null is passed.
        return this.collector.emit(null, this);
    }
}
