package e4;

/** Something that owns a generated component and hands it out. */
public interface b_2 {
    Object f();
}
