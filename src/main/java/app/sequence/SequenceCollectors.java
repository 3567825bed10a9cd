package app.sequence;

import java.util.ArrayList;
import java.util.Iterator;

public class SequenceCollectors extends SequenceOperations {

    /**
     * Returns an [ArrayList] with all elements of the given sequence.
     */
    public static final ArrayList toArrayList(Sequence sequence) {
        // Consumes the whole sequence in order. An empty sequence gives an empty list, and null
        // elements are kept.
        ArrayList destination = new ArrayList<>();
        for (Iterator iterator = sequence.iterator(); iterator.hasNext();) {
            Object element = iterator.next();
            destination.add(element);
        }
        return destination;
    }
}
