package h6;

/** Injects MainActivity. */
public interface c_2 {
    void b();
}
