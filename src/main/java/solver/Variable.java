package solver;

/** An unknown of the linear system; strength weighs it when it is an error or slack variable. */
public final class Variable {
    public int strength;
}
