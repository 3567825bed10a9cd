package a4;

/** Builds the view-model component. */
public interface a_2 {
    b4.e_2.b_2 build();
}
