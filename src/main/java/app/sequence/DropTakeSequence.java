package app.sequence;

/** A sequence that can skip its first values without adding another wrapper per call. */
public interface DropTakeSequence<T> extends Sequence<T> {
    Sequence<T> drop(int n);
}
