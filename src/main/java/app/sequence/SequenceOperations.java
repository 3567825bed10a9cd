package app.sequence;

/** Base of SequenceCollectors: the sequence helpers are static and share no state. */
public class SequenceOperations {
}
