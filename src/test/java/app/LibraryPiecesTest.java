/*
 * Checks small library pieces directly, with no activity. It runs sequence chains over the values
 * 1 to 6 and integer ranges with their equality. It tests the string prefix helper, and a left
 * barrier whose solver rows and equalities are read back in insertion order. It also tests the
 * side-sheet state listener on a bare behavior. The two list helpers drain a sequence or an
 * iterable into a list, so results compare with Arrays.asList.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import app.range.IntProgression;
import app.range.IntRange;
import app.sequence.FilterNotSequence;
import app.sequence.FilterSequence;
import app.sequence.Sequence;
import app.sequence.SequenceCollectors;
import app.sequence.SequencesKt;
import app.sequence.TakeSequence;
import app.sequence.TransformingSequence;
import app.sidesheet.SideSheetStateListener;
import app.text.StringPrefix;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import solver.Row;
import solver.Solver;
import solver.Variable;
import widgets.Barrier;
import widgets.Widget;

/** The library pieces the app carries: sequences, ranges, text, barrier and side-sheet command. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LibraryPiecesTest {

    private static List<?> list(Sequence<?> sequence) {
        return SequenceCollectors.toArrayList(sequence);
    }

    private static List<Integer> list(Iterable<Integer> values) {
        List<Integer> list = new ArrayList<>();
        for (int value : values) list.add(value);
        return list;
    }

    @Test
    public void sequencesGenerateMapFilterDropAndPassOnce() {
        // Returning null ends the sequence, so starting from 1 it yields 1, 2, 3, 4, 5, 6.
        Function1<Integer, Integer> next = n -> n < 6 ? n + 1 : null;
        Sequence<Integer> numbers = SequencesKt.generateSequence(1, next);
        Sequence<Integer> squares = new TransformingSequence<>(numbers, (Function1<Integer, Integer>) n -> n * n);
        // 1 fails the predicate first; the values after it must still come through.
        Function1<Integer, Boolean> even = n -> n % 2 == 0;
        // The squares are 1, 4, 9, 16, 25, 36, and only the even ones, 4, 16 and 36, must pass.
        assertEquals(Arrays.asList(4, 16, 36), list(new FilterSequence<>(squares, even)));
        TransformingSequence<Integer, Integer> halves =
                new TransformingSequence<>(numbers, (Function1<Integer, Integer>) n -> n % 2 == 0 ? n / 2 : null);
        // The halving step gives null, 1, null, 2, null, 3, and dropping the nulls must leave 1,
        // 2, 3.
        assertEquals(Arrays.asList(1, 2, 3), list(new FilterNotSequence<Integer>(halves)));
        // The combined chain is expected to skip the first three of 1..6 and yield 4, 5, 6.
        assertEquals(Arrays.asList(4, 5, 6), list(new TakeSequence<>(numbers, 1).drop(2)));
        // A null seed gives an empty sequence without calling next at all.
        assertEquals(Arrays.asList(), list(SequencesKt.<Integer>generateSequence(null, next)));

        // A sequence over a single iterator can be walked once; the first list call uses it up.
        Sequence<Integer> once = SequencesKt.asSequence(Arrays.asList(1, 2).iterator());
        assertEquals(Arrays.asList(1, 2), list(once));
        // The second iterator() call must fail with exactly this message rather than yield
        // nothing.
        IllegalStateException e = assertThrows(IllegalStateException.class, once::iterator);
        assertEquals("This sequence can be consumed only once.", e.getMessage());
    }

    @Test
    public void rangesIterateAndTakeFirstClamps() {
        // Both ends of an IntRange are included, so 2 to 5 gives four values.
        assertEquals(Arrays.asList(2, 3, 4, 5), list(new IntRange(2, 5)));
        // With step 2 from 1, the last value is 5, because 7 would pass the end of 6.
        assertEquals(Arrays.asList(1, 3, 5), list(new IntProgression(1, 6, 2)));
        assertFalse(new IntRange(1, 0).iterator().hasNext());
        // Every empty range equals every other empty range, whatever its bounds, and the next line
        // checks that their hash codes agree as well.
        assertEquals(new IntRange(1, 0), new IntRange(5, 3));
        assertEquals(new IntRange(1, 0).hashCode(), new IntRange(5, 3).hashCode());
        assertNotEquals(new IntRange(1, 2), new IntRange(1, 3));

        assertEquals("ab", StringPrefix.takeFirst("abc", 2));
        // A count past the string's length is clamped and gives back the whole string, while a
        // negative count must throw.
        assertEquals("abc", StringPrefix.takeFirst("abc", 5));
        assertThrows(IllegalArgumentException.class, () -> StringPrefix.takeFirst("abc", -1));
    }

    @Test
    public void leftBarrierPutsRowsAndEqualitiesIntoSolver() {
        Solver solver = new Solver();
        Widget parent = new Widget();
        parent.left.variable = solver.variableFor(parent.left);
        parent.right.variable = solver.variableFor(parent.right);
        Widget a = new Widget();
        Widget b = new Widget();
        Barrier barrier = new Barrier();
        barrier.parent = parent;
        // Margin 8 reaches every child's constraint; a is left unconnected so its numbers show the
        // bare margin.
        barrier.margin = 8;
        barrier.widgets = new Widget[] {a, b};
        barrier.widgetCount = 2;
        // b hangs on the barrier: its margin counts, and the barrier side gains a dependent.
        b.left.connect(barrier.left, 2);

        barrier.addToSolver(solver);

        Variable bar = solver.variableFor(barrier.left);
        assertSame(bar, barrier.left.variable);
        // One row per child, in the order of the widgets array.
        assertEquals(2, solver.rows.size());
        assertRow(solver.rows.get(0), bar, solver.variableFor(a.left), 8);
        // b's own margin of 2 to the barrier is taken off the barrier margin: 8 - 2 = 6.
        assertRow(solver.rows.get(1), bar, solver.variableFor(b.left), 6);
        assertEquals(5, solver.equalities.size());
        assertEquality(solver.equalities.get(0), bar, a.left.variable, 8, 5);
        // For b the equality offset adds the two margins, 8 + 2 = 10, while a's stays at 8, both
        // with strength 5.
        assertEquality(solver.equalities.get(1), bar, b.left.variable, 10, 5);
        // The last three equalities tie the barrier's right side to its left and the left side to
        // the parent's right and left sides, with offset 0 and strengths 8, 4 and 0.
        assertEquality(solver.equalities.get(2), barrier.right.variable, bar, 0, 8);
        assertEquality(solver.equalities.get(3), bar, parent.right.variable, 0, 4);
        assertEquality(solver.equalities.get(4), bar, parent.left.variable, 0, 0);
    }

    /** bar <= child + margin, kept as bar - child + slack = margin. */
    private static void assertRow(Row row, Variable bar, Variable child, int margin) {
        // Only the first two keys are named; the third term is the slack, so values 1, -1, 1 line
        // up with bar, child and slack.
        assertEquals(Arrays.asList(bar, child), new ArrayList<>(row.terms.keySet()).subList(0, 2));
        assertEquals(Arrays.asList(1, -1, 1), new ArrayList<>(row.terms.values()));
        assertEquals(margin, row.constant);
    }

    private static void assertEquality(Solver.Equality e, Variable a, Variable b, int offset, int strength) {
        assertSame(a, e.a);
        assertSame(b, e.b);
        assertEquals(offset, e.offset);
        assertEquals(strength, e.strength);
    }

    @Test
    public void sideSheetCommandSetsOnlyStableStates() {
        SideSheetBehavior<View> behavior = new SideSheetBehavior<>();
        View sheet = new View(RuntimeEnvironment.getApplication());
        // Passing 1 or 2 makes perform throw IllegalArgumentException, and the following assert
        // shows that the behavior stays in its initial hidden state.
        assertThrows(IllegalArgumentException.class, () -> new SideSheetStateListener(behavior, 1).perform(sheet));
        assertThrows(IllegalArgumentException.class, () -> new SideSheetStateListener(behavior, 2).perform(sheet));
        assertEquals(SideSheetBehavior.STATE_HIDDEN, behavior.getState());

        assertTrue(new SideSheetStateListener(behavior, SideSheetBehavior.STATE_EXPANDED).perform(sheet));
        assertEquals(SideSheetBehavior.STATE_EXPANDED, behavior.getState());
        // Setting the hidden state works even with a null view, and perform still returns true.
        assertTrue(new SideSheetStateListener(behavior, SideSheetBehavior.STATE_HIDDEN).perform(null));
        assertEquals(SideSheetBehavior.STATE_HIDDEN, behavior.getState());
    }
}
