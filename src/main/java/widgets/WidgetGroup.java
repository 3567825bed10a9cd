package widgets;

import solver.Solver;

/** A widget that places itself by the child widgets it refers to, e.g. a Barrier. */
public abstract class WidgetGroup extends Widget {

    public Widget[] widgets = new Widget[4];
    public int widgetCount;

    /** Puts this group's variables and constraints into solver. */
    public abstract void addToSolver(Solver solver);
}
