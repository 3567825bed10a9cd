package i4;

/** An iterator of unboxed ints (Kotlin's IntIterator under its shrunk name). */
public abstract class q extends kotlin.collections.IntIterator {
}
