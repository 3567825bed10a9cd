/*
 * Turns a barrier into solver constraints that hold one of its edges past the matching edge of
 * each child it tracks. addToSolver registers variables for its four anchors and picks an equality
 * strength from the children and from anchor dependents. It then adds an inequality row and an
 * equality for every counted child, and finally ties its edges together and to the parent's edges.
 * The fields allowsGoneWidgets, barrierSide and margin are read throughout, and a side outside
 * 0..3 stops after the variables are registered.
 */
package widgets;

import solver.Row;
import solver.Solver;
import solver.Variable;

public final class Barrier extends WidgetGroup
{
    /**
     * When true, every child takes part. When false, only children whose countsForBarrier returns
     * true take part.
     */
    public boolean allowsGoneWidgets = true;
    /**
     * Index into anchors as filled by addToSolver: 0 left, 1 right, 2 top, 3 bottom.
     */
    public int barrierSide = 0;
    /**
     * Added to each child's offset in both the inequality row and the equality.
     */
    public int margin = 0;

    @Override
    public final void addToSolver(Solver solver) {
        // The array is refilled on each call so that barrierSide indexes it as 0 left, 1 right, 2
        // top, 3 bottom.
        final Anchor[] anchors = this.anchors;
        final Anchor left = this.left;
        anchors[0] = left;
        final Anchor top = this.top;
        anchors[2] = top;
        final Anchor right = this.right;
        anchors[1] = right;
        final Anchor bottom = this.bottom;
        anchors[3] = bottom;
        int i = 0;
        while (i < anchors.length) {
            final Anchor anchor = anchors[i];
            anchor.variable = solver.variableFor(anchor);
            ++i;
        }
        final int barrierSide = this.barrierSide;
        if (barrierSide < 0 || barrierSide >= 4) {
            return;
        }
        final Anchor barrierAnchor = anchors[barrierSide];
        final int zero = 0;
        int index = 0;
        // First holds whether a child stretches along the barrier's axis, later the equality strength.
        int strength;
        // Stops at the first counted child whose size mode on the barrier's axis is 3 and whose
        // two anchors on that axis both have targets. For example, a left barrier with a child
        // having sizeModes[0] == 3 and both left and right targets set leaves 1.
        while (true) {
            strength = zero;
            if (index >= this.widgetCount) {
                break;
            }
            final Widget widget = this.widgets[index];
            if (this.allowsGoneWidgets || widget.countsForBarrier()) {
                final int barrierSide2 = this.barrierSide;
                if (((barrierSide2 == 0 || barrierSide2 == 1) && widget.sizeModes[0] == 3 && widget.left.target != null && widget.right.target != null) || ((barrierSide2 == 2 || barrierSide2 == 3) && widget.sizeModes[1] == 3 && widget.top.target != null && widget.bottom.target != null)) {
                    strength = 1;
                    break;
                }
            }
            ++index;
        }
        // Set to 1 when the left or the right anchor has dependents. verticalDependents does the
        // same for top and bottom.
        int horizontalDependents = 0;
        horizontal: {
            if (!left.hasDependents()) {
                horizontalDependents = zero;
                if (!right.hasDependents()) {
                    break horizontal;
                }
            }
            horizontalDependents = 1;
        }
        boolean verticalDependents = false;
        vertical: {
            if (!top.hasDependents()) {
                if (!bottom.hasDependents()) {
                    verticalDependents = false;
                    break vertical;
                }
            }
            verticalDependents = true;
        }
        // Strength 5 is chosen only when no stretching child was found and an anchor on the
        // barrier's axis has dependents. For example, barrierSide 1 with dependents on right and
        // no stretching child gives 5; every other case gives 4.
        if (strength != 0 || (((barrierSide != 0 || horizontalDependents == 0) && (barrierSide != 2 || !verticalDependents) && (barrierSide != 1 || horizontalDependents == 0) && (barrierSide != 3 || !verticalDependents)))) {
            strength = 4;
        }
        else {
            strength = 5;
        }
        for (int j = 0; j < this.widgetCount; ++j) {
            final Widget widget = this.widgets[j];
            if (this.allowsGoneWidgets || widget.countsForBarrier()) {
                final Variable variable = solver.variableFor(widget.anchors[this.barrierSide]);
                final Anchor anchor = widget.anchors[this.barrierSide];
                anchor.variable = variable;
                final Anchor target = anchor.target;
                int offset;
                // The child anchor's own margin counts only when it targets this barrier. A margin
                // of 8 gives offset 8; any other target gives 0.
                if (target != null && target.owner == this) {
                    offset = anchor.margin + 0;
                }
                else {
                    offset = 0;
                }
                final int barrierSide3 = this.barrierSide;
                // Left and top barriers use lowerThan with margin minus offset, while right and
                // bottom barriers use greaterThan with margin plus offset. With margin 10 and
                // offset 4, that is 6 versus 14.
                if (barrierSide3 == 0 || barrierSide3 == 2) {
                    final Variable barrierVariable = barrierAnchor.variable;
                    final int margin = this.margin;
                    final Row row = solver.createRow();
                    final Variable slack = solver.createSlackVariable();
                    slack.strength = 0;
                    row.lowerThan(barrierVariable, variable, slack, margin - offset);
                    solver.addRow(row);
                }
                else {
                    final Variable barrierVariable = barrierAnchor.variable;
                    final int margin2 = this.margin;
                    final Row row = solver.createRow();
                    final Variable slack = solver.createSlackVariable();
                    slack.strength = 0;
                    row.greaterThan(barrierVariable, variable, slack, margin2 + offset);
                    solver.addRow(row);
                }
                // Alongside the strength-0 slack inequality, an equality at the chosen strength
                // pulls the barrier toward the child at margin plus offset.
                solver.addEquality(barrierAnchor.variable, variable, this.margin + offset, strength);
            }
        }
        // The two edges on the barrier's axis are made equal at strength 8, so the barrier has
        // zero thickness. The barrier edge is then equated with the parent's edges on that axis at
        // the weaker strengths 4 and 0.
        final int barrierSide4 = this.barrierSide;
        Variable from;
        Variable to;
        if (barrierSide4 == 0) {
            solver.addEquality(right.variable, left.variable, 0, 8);
            solver.addEquality(left.variable, this.parent.right.variable, 0, 4);
            from = left.variable;
            to = this.parent.left.variable;
        }
        else if (barrierSide4 == 1) {
            solver.addEquality(left.variable, right.variable, 0, 8);
            solver.addEquality(left.variable, this.parent.left.variable, 0, 4);
            from = left.variable;
            to = this.parent.right.variable;
        }
        else if (barrierSide4 == 2) {
            solver.addEquality(bottom.variable, top.variable, 0, 8);
            solver.addEquality(top.variable, this.parent.bottom.variable, 0, 4);
            from = top.variable;
            to = this.parent.top.variable;
        }
        else {
            if (barrierSide4 != 3) {
                return;
            }
            solver.addEquality(top.variable, bottom.variable, 0, 8);
            solver.addEquality(top.variable, this.parent.top.variable, 0, 4);
            from = top.variable;
            to = this.parent.bottom.variable;
        }
        solver.addEquality(from, to, 0, 0);
    }

    @Override
    public final boolean countsForBarrier() {
        return true;
    }

    @Override
    public final String toString() {
        // Produces "[Barrier] name {a, b}", with the children's debug names joined by ", ".
        String s = "[Barrier] " + this.debugName + " {";
        for (int i = 0; i < this.widgetCount; ++i) {
            final Widget widget = this.widgets[i];
            if (i > 0) {
                s = s + ", ";
            }
            s = s + widget.debugName;
        }
        return s + "}";
    }
}
