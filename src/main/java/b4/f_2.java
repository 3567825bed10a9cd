package b4;

/** The lifecycle of an activity-retained component. */
public final class f_2 implements x3.a_2 {
}
