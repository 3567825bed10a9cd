package g4;

/** A provider of instances. */
public interface a_2<T> extends javax.inject.Provider<T> {
}
