package injection;

/** Owns a generated component. */
public interface ComponentHolder {
    Object generatedComponent();
}
