package solver;

import java.util.ArrayList;
import java.util.IdentityHashMap;

import widgets.Anchor;

/** A linear system being built: it keeps the rows and the weighted equalities it is given. */
public final class Solver {

    /** a = b + offset, to hold with the given strength (8 is a hard equality). */
    public static final class Equality {
        public final Variable a;
        public final Variable b;
        public final int offset;
        public final int strength;

        public Equality(Variable a, Variable b, int offset, int strength) {
            this.a = a;
            this.b = b;
            this.offset = offset;
            this.strength = strength;
        }
    }

    public final ArrayList<Row> rows = new ArrayList<>();
    public final ArrayList<Equality> equalities = new ArrayList<>();
    private final IdentityHashMap<Anchor, Variable> anchorVariables = new IdentityHashMap<>();

    /** Returns the variable of anchor, the same one on every call. */
    public Variable variableFor(Anchor anchor) {
        return anchorVariables.computeIfAbsent(anchor, key -> new Variable());
    }

    public Row createRow() {
        return new Row();
    }

    public Variable createSlackVariable() {
        return new Variable();
    }

    public void addRow(Row row) {
        rows.add(row);
    }

    public void addEquality(Variable a, Variable b, int offset, int strength) {
        equalities.add(new Equality(a, b, offset, strength));
    }
}
