package app.text;

import app.sequence.Sequence;

/** A sequence handed to SequenceIterable so that it can be walked with a for-each loop. */
public interface SequenceSource<T> extends Sequence<T> {
}
