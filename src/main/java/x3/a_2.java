package x3;

/** Lifecycle of the activity-retained component. */
public interface a_2 {
}
