/*
 * Holds the resume state for WorkInfoCollector's emit; on resumption it stores the result, marks
 * resumeState, and calls emit again with itself.
 */
package app.fragment;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/** Continuation state for {@link WorkInfoCollector#emit}. */
@DebugMetadata(c = "ru.zennetor.anonfiles.presentation.info.InfoViewModel$parseUploadResult$1$1", f = "InfoViewModel.kt", l = {137, 138, 140}, m = "emit")
public final class UploadResultEmitContinuation extends ContinuationImpl {

    // The collector whose emit is called again each time this continuation resumes.
    public final WorkInfoCollector<Object> collector;
    public Object result;
    public int resumeState;

    public UploadResultEmitContinuation(WorkInfoCollector<Object> collector, Continuation<? super UploadResultEmitContinuation> completion) {
        super((Continuation) completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and keeps the lower bits, so 2
        // becomes 0x80000002.
        this.resumeState |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
