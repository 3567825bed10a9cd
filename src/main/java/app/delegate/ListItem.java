package app.delegate;

/** A row of a delegate-driven list. */
public interface ListItem {
}
