package e4;

/** Marks a generated component. */
public interface a_2 {
}
