package b4;

/** Activity entry point: the view-model keys and builder of the activity component. */
public interface a_2 {
    c_2 a();
}
