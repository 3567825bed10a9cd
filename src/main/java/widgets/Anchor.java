package widgets;

import java.util.ArrayList;

import solver.Variable;

/** One side of a widget; it may be connected to another widget's anchor at a margin. */
public final class Anchor {

    public final Widget owner;
    public Anchor target;
    public int margin;
    public Variable variable;
    /** The anchors connected to this one. */
    public final ArrayList<Anchor> dependents = new ArrayList<>();

    public Anchor(Widget owner) {
        this.owner = owner;
    }

    /** Connects this anchor to target at the given margin. */
    public final void connect(Anchor target, int margin) {
        this.target = target;
        this.margin = margin;
        target.dependents.add(this);
    }

    public final boolean hasDependents() {
        return !dependents.isEmpty();
    }
}
