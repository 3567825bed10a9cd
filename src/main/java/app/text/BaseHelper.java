package app.text;

/** Base of StringPrefix: the string helpers are static and share no state. */
public class BaseHelper {
}
